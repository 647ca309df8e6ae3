/*
 * Carries an amount, a body text, a client IP, a serial number and a user id for a payment order
 * request. Each is written under a Gson key equal to its quoted name, and toString prints all
 * five.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * 银联订单请求参数
 *
 */
public class UnionPayOrderForm extends BaseForm {
    /**
     * Version number that Java serialization checks when the class is serializable; the same value
     * is declared in the other forms here.
     */
    private static final long serialVersionUID = 6149894949426897725L;
    /**
     * An int, so it holds whole units only and reads 0 until set; no sign or range check is made
     * here.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("body")
    private String body;
    /**
     * The snake-case key "client_ip" matches the field name, so the getter and setter carry the
     * underscore too.
     */
    @SerializedName("client_ip")
    private String client_ip;
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("userId")
    private String userId;

    public UnionPayOrderForm() {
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
        // Null strings print as 'null', and the amount prints as a bare number.
        return "UnionPayOrderForm{" +
                "userId='" + userId + '\'' +
                ", body='" + body + '\'' +
                ", amount=" + amount +
                ", client_ip='" + client_ip + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                '}';
    }
}
