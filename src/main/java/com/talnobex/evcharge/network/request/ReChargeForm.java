/*
 * Request body for a top-up payment: the caller sets amount, channel, currency, subject and user
 * details, and Gson writes each field under its @SerializedName key, which for total_amount and
 * client_ip matches the underscored field name. Six of the ten fields are declared below the
 * accessors, which Java allows, and the setters store values unchecked.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class ReChargeForm extends BaseForm {
    /**
     * 充值金额
     */
    @SerializedName("total_amount")
    private String total_amount;
    /**
     * 支付渠道，苹果：apple；安卓：ali
     */
    @SerializedName("channel")
    private String channel;
    /**
     * 客户端扫描二维码的get请求带过来的ip
     */
    @SerializedName("client_ip")
    private String client_ip;

    /**
     * Static, so Gson leaves it out of the body; it only versions the class for Java
     * serialization.
     */
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * 人民币：rmb
     * 美元：usd
     */
    @SerializedName("currency")
    private String currency;

    /**
     * appId is a primitive int, so an unset form returns 0, which matches neither listed app id (1
     * or 2) and is still written to the JSON because Gson does not skip primitives.
     */
    public int getAppId() {
        return appId;
    }

    /**
     * Same default rule as appId: 0 until setApplicationType is called, while the field note gives
     * 2 for the two-wheeler case.
     */
    public int getApplicationType() {
        return applicationType;
    }

    public String getBody() {
        return body;
    }

    public String getChannel() {
        return channel;
    }

    public String getClient_ip() {
        return client_ip;
    }

    public String getCurrency() {
        return currency;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * The amount travels as a string, so its format, such as "10.00" versus "10", is whatever the
     * caller passed to setTotal_amount.
     */
    public String getTotal_amount() {
        return total_amount;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setApplicationType(int applicationType) {
        this.applicationType = applicationType;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 客户端的业务类型。二轮充电的业务类型为2。
     */
    @SerializedName("applicationType")
    private int applicationType;
    /**
     * 充值菜单中的subjectId
     */
    @SerializedName("subjectId")
    private String subjectId;
    /**
     * 应用id。 车主端为1。车企端为2。
     */
    @SerializedName("appId")
    private int appId;
    /**
     * 二轮充电的详细描述。
     */
    @SerializedName("body")
    private String body;
    /**
     * 支付订单序列号（字符串类型，非商家生成）
     */
    @SerializedName("serialNumber")
    private String serialNumber;
    /**
     * 充值用户的ID
     */
    @SerializedName("userId")
    private String userId;


    @Override
    public String toString() {
        // Lists all ten instance fields, userId first, and leaves out the static serialVersionUID.
        return "ReChargeForm{" +
                "userId='" + userId + '\'' +
                ", total_amount='" + total_amount + '\'' +
                ", channel='" + channel + '\'' +
                ", client_ip='" + client_ip + '\'' +
                ", currency='" + currency + '\'' +
                ", applicationType=" + applicationType +
                ", subjectId='" + subjectId + '\'' +
                ", appId=" + appId +
                ", body='" + body + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                '}';
    }
}
