/*
 * Holds the same five values, under the same Gson keys, as UnionPayOrderForm: amount, body,
 * client_ip, serialNumber and userId. Each value is set and read through plain accessors.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付生成订单参数
 *
 */
public class WeiXinPayOrderForm extends BaseForm {
    /**
     * Version value used by Java serialization when the class is serializable; it is shared with
     * the other forms here.
     */
    private static final long serialVersionUID = 6149894949426897725L;
    /**
     * Whole-number amount that reads 0 until set; no sign or range check happens here.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("body")
    private String body;
    @SerializedName("client_ip")
    private String client_ip;
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("userId")
    private String userId;

    /**
     * A no-argument constructor, which lets Gson create instances without extra setup.
     */
    public WeiXinPayOrderForm() {
    }

    public int getAmount() {
        return amount;
    }

    public String getBody() {
        return body;
    }

    public String getClient_ip() {
        return client_ip;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Unset strings print as 'null' and the amount prints as a bare number, in the same order
        // as UnionPayOrderForm.
        return "WeiXinPayOrderForm{" +
                "userId='" + userId + '\'' +
                ", body='" + body + '\'' +
                ", amount=" + amount +
                ", client_ip='" + client_ip + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                '}';
    }
}
