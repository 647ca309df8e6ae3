/*
 * Carries every field of an invoice application: title and taxpayer data, bank details, mailing
 * contact, content, amount, the serial numbers it covers and an update flag. None of its fields
 * has @SerializedName. If it is read or written with Gson's default naming, as the annotated
 * classes here are, JSON keys match the field names exactly as spelled, and renaming a field
 * changes its wire key. The class only stores values and runs no checks, so empty, null or
 * out-of-range values pass through unchanged.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape. Adding, removing or
 * retyping a field makes copies serialized earlier fail to load with InvalidClassException.
 */
public class InvoiceInfo implements Serializable {

    private String address;
    private String bankAccount;
    private String bankName;
    private String email;
    /**
     * A boxed Double, so it stays null until it is set or filled. Unlike the int fields, which
     * default to 0, this lets a reader tell a value that was never given from a zero.
     */
    private Double invoiceAccount;
    private String invoiceContent;
    private String invoiceId;
    private String invoiceTitle;
    /**
     * A primitive int, so an absent value reads as 0 and cannot be told apart from a 0 that was
     * sent.
     */
    private int invoiceType;
    private String name;
    private String phone;
    private int postage;
    private String ratepayerNum;
    private String registerAddress;
    private String registerCall;
    private String remark;
    /**
     * Null until set. The setter keeps the caller's list reference as given, so later changes to
     * that list show through getSerialnums and toString.
     */
    private List<String> serialnums;
    private int titleType;
    /**
     * Read through isUpdateFlag, the JavaBean form for boolean getters; it is false until set.
     */
    private boolean updateFlag;
    private String userInfoId;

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

    public Double getInvoiceAccount() {
        return invoiceAccount;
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

    public String getRegisterAddress() {
        return registerAddress;
    }

    public String getRegisterCall() {
        return registerCall;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getSerialnums() {
        return serialnums;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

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

    public void setInvoiceAccount(Double invoiceAccount) {
        this.invoiceAccount = invoiceAccount;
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

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public void setRegisterCall(String registerCall) {
        this.registerCall = registerCall;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerialnums(List<String> serialnums) {
        this.serialnums = serialnums;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    /**
     * Prints eighteen of the twenty fields in an order of its own and leaves out registerAddress
     * and registerCall. String fields are wrapped in single quotes except invoiceId, which prints
     * bare; nulls print as null, and serialnums prints in List form such as [a, b].
     */
    @Override
    public String toString() {
        return "InvoiceInfo{" +
                "invoiceType=" + invoiceType +
                ", invoiceId=" + invoiceId +
                ", titleType=" + titleType +
                ", invoiceTitle='" + invoiceTitle + '\'' +
                ", ratepayerNum='" + ratepayerNum + '\'' +
                ", invoiceContent='" + invoiceContent + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankAccount='" + bankAccount + '\'' +
                ", remark='" + remark + '\'' +
                ", address='" + address + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", updateFlag=" + updateFlag +
                ", userInfoId='" + userInfoId + '\'' +
                ", serialnums=" + serialnums +
                ", postage=" + postage +
                ", invoiceAccount=" + invoiceAccount +
                '}';
    }
}
