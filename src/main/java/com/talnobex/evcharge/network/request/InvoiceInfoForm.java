/*
 * Holds the same invoice detail fields as InvoiceForm, with two additions, registAddr and
 * registPhone. It drops the paging, date-range, status and settingId fields. It is a plain
 * Gson-mapped holder: callers fill it through setters, and Gson writes each value under the key in
 * its annotation. No value is checked or defaulted beyond Java's own zero, false and null.
 * toString prints all 22 fields, but in its own order.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class InvoiceInfoForm extends BaseForm {
    /**
     * Static, so Gson ignores it when building the request JSON.
     */
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * 参数列表：{
     * userId：
     * invoiceId:
     * invoiceType：
     * titleType：
     * invoiceTitle：
     * ratepayerNum：
     * bankName：
     * invoiceContent：
     * bankAccount：
     * remark：
     * address：
     * name：
     * email：
     * phone
     * }
     */

    @SerializedName("userId")
    private String userId;

    /**
     * invoiceId is a String with no null check. Under Gson's default settings, a form without it
     * is sent with the key absent.
     */
    @SerializedName("invoiceId")
    private String invoiceId;

    /**
     * invoiceType and titleType are ints whose default is 0, so an unset value is
     * indistinguishable from an explicit 0 once serialized.
     */
    @SerializedName("invoiceType")
    private int invoiceType;

    @SerializedName("titleType")
    private int titleType;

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
     * updateFlag defaults to false and, with Gson's default settings, is always written, even on a
     * form that never set it.
     */
    @SerializedName("updateFlag")
    private boolean updateFlag;

    @SerializedName("userInfoId")
    private String userInfoId;

    /**
     * serialnums is a single String, so any list of serial numbers must be combined into it before
     * setSerialnums is called.
     */
    @SerializedName("serialnums")
    private String serialnums;

    /**
     * postage is an int and carries no unit here. An unset form sends 0.
     */
    @SerializedName("postage")
    private int postage;

    /**
     * registAddr and registPhone exist only in this form among the invoice holders shown. Both are
     * sent under keys equal to their field names.
     */
    @SerializedName("registAddr")
    private String registAddr;

    @SerializedName("registPhone")
    private String registPhone;

    public String getAddress() {
        return address;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getEmail() {
        return email;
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

    public String getPhone() {
        return phone;
    }

    public int getPostage() {
        return postage;
    }

    public String getRatepayerNum() {
        return ratepayerNum;
    }

    public String getRegistAddr() {
        return registAddr;
    }

    public String getRegistPhone() {
        return registPhone;
    }

    public String getRemark() {
        return remark;
    }

    public String getSerialnums() {
        return serialnums;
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
     * The boolean accessor is isUpdateFlag rather than getUpdateFlag, following the JavaBeans
     * naming for boolean properties.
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

    public void setEmail(String email) {
        this.email = email;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public void setRatepayerNum(String ratepayerNum) {
        this.ratepayerNum = ratepayerNum;
    }

    public void setRegistAddr(String registAddr) {
        this.registAddr = registAddr;
    }

    public void setRegistPhone(String registPhone) {
        this.registPhone = registPhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerialnums(String serialnums) {
        this.serialnums = serialnums;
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
     * invoiceId appears after postage near the end rather than second, so a logged form lists
     * fields in a different order from the declarations.
     */
    @Override
    public String toString() {
        return "InvoiceInfoForm{" +
                "userId='" + userId + '\'' +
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
                ", invoiceId='" + invoiceId + '\'' +
                ", registAddr='" + registAddr + '\'' +
                ", registPhone='" + registPhone + '\'' +
                '}';
    }
}
