/*
 * Carries the parameters for invoice requests in one object of 24 Gson-mapped fields: Strings,
 * ints (including currentPage and pageSize) and one boolean. A caller sets the subset its call
 * needs; the class has no logic beyond get and set, so it never validates values or fills in
 * defaults. Gson writes each field under the key in its annotation, which always equals the field
 * name. With default settings, unset Strings are omitted, while ints and the boolean are always
 * written, as 0 or false.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class InvoiceForm extends BaseForm {
    /**
     * Static, so Gson leaves it out of the JSON; it matters only to Java serialization.
     */
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * 参数列表：{
     * userId :         // String,
     * invoiceId：      // String,
     * currentPage：    // int
     * pageSize：       // int
     * settingId：      // String,
     * startDate：      // String,
     * endDate：        // String,
     * status：         // int
     * invoiceType：    // int,
     * titleType：      // int
     * invoiceTitle：   // String,
     * ratepayerNum：   // String,
     * bankName：       // String,
     * invoiceContent： // String,
     * bankAccount：    // String,
     * remark：         // String,
     * address：        // String,
     * name：           // String,
     * email：          // String,
     * phone：          // String
     * }
     */

    @SerializedName("userId")
    private String userId;

    /**
     * Every key below matches its field name, so renaming a field while keeping its annotation
     * leaves the request body unchanged.
     */
    @SerializedName("invoiceId")
    private String invoiceId;

    /**
     * currentPage and pageSize have no bounds check. An unset form sends 0 for both, and a value
     * such as setPageSize(-1) is stored and sent as is.
     */
    @SerializedName("currentPage")
    private int currentPage;

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("settingId")
    private String settingId;

    /**
     * startDate and endDate are plain Strings; no date format is parsed or checked here, so the
     * caller's text is sent verbatim.
     */
    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    /**
     * status, invoiceType and titleType are ints whose default is 0. Because 0 is also a value a
     * caller can set, the form cannot show whether these were chosen.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("invoiceType")
    private int invoiceType;

    @SerializedName("titleType")
    private int titleType;

    /**
     * The title, ratepayer, bank and content fields are Strings held exactly as given, with no
     * trimming, length limit or empty check.
     */
    @SerializedName("invoiceTitle")
    private String invoiceTitle;

    @SerializedName("ratepayerNum")
    private String ratepayerNum;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("invoiceContent")
    private String invoiceContent;

    @SerializedName("bankAccount")
    private String bankAccount;

    @SerializedName("remark")
    private String remark;

    @SerializedName("address")
    private String address;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    /**
     * updateFlag is a primitive boolean, so it is false until set. With Gson's default settings it
     * is written as false even when never touched.
     */
    @SerializedName("updateFlag")
    private boolean updateFlag;

    /**
     * userInfoId, serialnums and postage come after the parameter list in the comment above, but
     * they are serialized the same way as the listed fields.
     */
    @SerializedName("userInfoId")
    private String userInfoId;

    /**
     * serialnums is one String. Any group of serial numbers has to be joined into it by the
     * caller, since nothing here splits it.
     */
    @SerializedName("serialnums")
    private String serialnums;

    /**
     * postage is an int, so it cannot hold a fractional amount, and this class attaches no unit to
     * it.
     */
    @SerializedName("postage")
    private int postage;

    public String getAddress() {
        return address;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getEmail() {
        return email;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getName() {
        return name;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPhone() {
        return phone;
    }

    public int getPostage() {
        return postage;
    }

    public String getRatepayerNum() {
        return ratepayerNum;
    }

    public String getRemark() {
        return remark;
    }

    public String getSerialnums() {
        return serialnums;
    }

    public String getSettingId() {
        return settingId;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    /**
     * The boolean getter uses the is prefix, so code looking for getUpdateFlag will not find it.
     */
    public boolean isUpdateFlag() {
        return updateFlag;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public void setRatepayerNum(String ratepayerNum) {
        this.ratepayerNum = ratepayerNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerialnums(String serialnums) {
        this.serialnums = serialnums;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    /**
     * Prints all 24 fields in declaration order. Strings appear quoted and ints and the boolean
     * bare, and a null String prints as null.
     */
    @Override
    public String toString() {
        return "InvoiceForm{" +
                "userId='" + userId + '\'' +
                ", invoiceId='" + invoiceId + '\'' +
                ", currentPage=" + currentPage +
                ", pageSize=" + pageSize +
                ", settingId='" + settingId + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", status=" + status +
                ", invoiceType=" + invoiceType +
                ", titleType=" + titleType +
                ", invoiceTitle='" + invoiceTitle + '\'' +
                ", ratepayerNum='" + ratepayerNum + '\'' +
                ", bankName='" + bankName + '\'' +
                ", invoiceContent='" + invoiceContent + '\'' +
                ", bankAccount='" + bankAccount + '\'' +
                ", remark='" + remark + '\'' +
                ", address='" + address + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", updateFlag=" + updateFlag +
                ", userInfoId='" + userInfoId + '\'' +
                ", serialnums='" + serialnums + '\'' +
                ", postage=" + postage +
                '}';
    }
}
