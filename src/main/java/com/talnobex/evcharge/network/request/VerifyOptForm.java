/*
 * Carries a gun number, an order number, a user id, QR code text, a type, a client type and a
 * maxduration value for a request. Each is written under a Gson key with the same name as its
 * field, and toString prints all seven. The three int fields read 0 when never set, and the four
 * string fields stay null.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * 扫码充电桩请求参数
 *
 */
public class VerifyOptForm extends BaseForm {
    private static final long serialVersionUID = 6149894949426897725L;
    /**
     * Kept as text, so no numeric parsing or range check applies to the gun number.
     */
    @SerializedName("gunNum")
    private String gunNum;
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("userId")
    private String userId;
    /**
     * type and clientType are plain ints with no range check; an unset one is indistinguishable
     * from an explicit 0.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("clientType")
    private int clientType;
    @SerializedName("qrCode")
    private String qrCode;
    /**
     * The key is all lower case, matching the field. Nothing here limits the value to positive
     * numbers or fixes its unit.
     */
    @SerializedName("maxduration")
    private int maxduration;


    public VerifyOptForm() {
    }

    public int getClientType() {
        return clientType;
    }

    public String getGunNum() {
        return gunNum;
    }

    public int getMaxduration() {
        return maxduration;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
    }

    public void setMaxduration(int maxduration) {
        this.maxduration = maxduration;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Ints print bare, strings print in quotes, and unset strings print as 'null'.
        return "VerifyOptForm{" +
                "gunNum='" + gunNum + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", userId='" + userId + '\'' +
                ", type=" + type +
                ", clientType=" + clientType +
                ", qrCode='" + qrCode + '\'' +
                ", maxduration=" + maxduration +
                '}';
    }
}
