/*
 * Request body for changing a charging-gun reservation. Callers fill the fields through the
 * setters, and Gson writes each one under the JSON key named in its @SerializedName. The form does
 * no checking of its own, so the type code, the client code and the minute values go out exactly
 * as set. Primitive int fields go out as 0 when never set.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class ModifyResForm extends BaseForm {

    /**
     * 用户id
     */
    @SerializedName("userId")
    private String userId;

    /**
     * 操作类型 0:预约 1:取消预约 2:延长预约
     */
    @SerializedName("type")
    private int type;

    /**
     * 客户端类型，0:苹果，1:安卓 2，微信小程序
     */
    @SerializedName("clientType")
    private int clientType;

    /**
     * 交流枪是普通枪1，还是慢充枪2
     */
    @SerializedName("gunNum")
    private String gunNum;

    /**
     * 提前预约时间，单位min
     */
    @SerializedName("advance")
    private int advance;

    /**
     * 预约枪口延长时间，单位min，最大值是20
     */
    @SerializedName("durationAppointment")
    private int durationAppointment;

    //二维码
    @SerializedName("qrCode")
    private String qrCode;

    /**
     * Static, so Gson skips it and it never appears in the JSON; it only matters to Java
     * serialization of the object.
     */
    private static final long serialVersionUID = 6149894949426897725L;
    //订单编号
    @SerializedName("orderNo")
    private String orderNo;

    public int getAdvance() {
        return advance;
    }

    public int getClientType() {
        return clientType;
    }

    /**
     * Returns the stored minutes as given; setDurationAppointment does not cap them at 20, so a
     * caller that sets 30 sends 30.
     */
    public int getDurationAppointment() {
        return durationAppointment;
    }

    public String getGunNum() {
        return gunNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    /**
     * An unset type reads 0, which the field note lists as making a reservation, so cancel and
     * extend requests must set 1 or 2 explicitly.
     */
    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setDurationAppointment(int durationAppointment) {
        this.durationAppointment = durationAppointment;
    }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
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
        // Covers seven fields for logging; orderNo is not included, so an order number set on the
        // form does not show in this text.
        return "ModifyResForm{" +
                "gunNum='" + gunNum + '\'' +
                ", advance=" + advance +
                ", durationAppointment=" + durationAppointment +
                ", userId='" + userId + '\'' +
                ", type=" + type +
                ", clientType=" + clientType +
                ", qrCode='" + qrCode + '\'' +
                '}';
    }
}
