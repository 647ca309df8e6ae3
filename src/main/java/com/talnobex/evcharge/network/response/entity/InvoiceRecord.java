/*
 * Mirrors one invoice application record from the server: who applied and when, the order and
 * query ids it ties to, amount and currency, status and type codes, and audit fields for creation
 * and update. Gson maps each JSON key named in @SerializedName onto its field. The getters and
 * setters only read and write those fields, with no checks. There is no toString, so logging an
 * instance prints the default class name and hash.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoiceRecord implements Serializable {

    @SerializedName("applyTime")
    private String applyTime;
    @SerializedName("channel")
    private String channel;
    @SerializedName("clientIp")
    private String clientIp;
    @SerializedName("createBy")
    private String createBy;
    /**
     * createTime and updateTime are longs, while applyTime is a String. Gson must therefore find a
     * JSON number for these two, and a non-numeric value makes parsing of the whole record fail.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("currency")
    private String currency;
    @SerializedName("id")
    private String id;
    /**
     * A primitive double, so a missing invoiceAmount key leaves 0.0. A zero here can mean either
     * no amount or an amount of zero.
     */
    @SerializedName("invoiceAmount")
    private double invoiceAmount;
    @SerializedName("invoiceId")
    private String invoiceId;
    /**
     * Status and type are raw int codes with no names defined in this class; an absent key yields
     * 0.
     */
    @SerializedName("invoiceStatus")
    private int invoiceStatus;
    @SerializedName("invoiceType")
    private int invoiceType;
    @SerializedName("media")
    private int media;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("queryId")
    private String queryId;
    /**
     * The key is the all-lower-case subjectid, unlike the camel-case keys around it. The
     * annotation string must match the server's key exactly for Gson to fill this field.
     */
    @SerializedName("subjectid")
    private int subjectid;
    @SerializedName("typeName")
    private String typeName;
    @SerializedName("updateBy")
    private String updateBy;
    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("userId")
    private String userId;

    /**
     * Gson uses this no-argument constructor to create the instance before it sets fields, so
     * untouched fields keep 0, 0.0 or null.
     */
    public InvoiceRecord() {
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public int getMedia() {
        return media;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getQueryId() {
        return queryId;
    }

    public int getSubjectid() {
        return subjectid;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setMedia(int media) {
        this.media = media;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
