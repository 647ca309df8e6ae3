/*
 * Carries the parameters of a charging request as thirteen Gson-mapped fields, eleven Strings and
 * two ints (duration and loginType). A caller sets the subset a given call needs through the
 * setters, and Gson writes each value under the key named in its annotation. The class holds no
 * logic beyond get and set, so it never validates values or fills in defaults. With Gson's default
 * settings, unset Strings are omitted from the JSON, while the two ints always go out, as 0 when
 * never set.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class ChargeForm extends BaseForm {

    /**
     * params:
     * userId:String
     * platNumStr:String
     * serialNumber:String
     * stationId:String
     * gunNum:String
     * platNum:String
     * startTimeAppointment:String
     * duration:int
     * ignorePileStyle:String
     * loginType:int
     */
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * Every key equals its field name, so the getter and setter names match the JSON keys as well.
     */
    @SerializedName("userId")
    private String userId;

    @SerializedName("platNumStr")
    private String platNumStr;

    @SerializedName("serialNumber")
    private String serialNumber;

    @SerializedName("stationId")
    private String stationId;

    @SerializedName("platNum")
    private String platNum;

    /**
     * startTimeAppointment is a plain String; no date or time format is parsed or checked here, so
     * the caller's text is sent exactly as given.
     */
    @SerializedName("startTimeAppointment")
    private String startTimeAppointment;

    /**
     * duration and loginType cannot be null. The receiver therefore cannot tell a deliberate 0
     * from a field that was never set, since both serialize as 0.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("ignorePileStyle")
    private String ignorePileStyle;

    @SerializedName("loginType")
    private int loginType;

    @SerializedName("gunNum")
    private String gunNum;

    /**
     * qrCode, orderNo and type are missing from the parameter list in the comment above, yet Gson
     * serializes them like the other fields whenever they hold a value.
     */
    @SerializedName("qrCode")
    private String qrCode;

    @SerializedName("orderNo")
    private String orderNo;

    @SerializedName("type")
    private String type;


    public int getDuration() {
        return duration;
    }

    public String getGunNum() {
        return gunNum;
    }

    public String getIgnorePileStyle() {
        return ignorePileStyle;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPlatNum() {
        return platNum;
    }

    public String getPlatNumStr() {
        return platNumStr;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStartTimeAppointment() {
        return startTimeAppointment;
    }

    public String getStationId() {
        return stationId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
    }

    public void setIgnorePileStyle(String ignorePileStyle) {
        this.ignorePileStyle = ignorePileStyle;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPlatNum(String platNum) {
        this.platNum = platNum;
    }

    public void setPlatNumStr(String platNumStr) {
        this.platNumStr = platNumStr;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStartTimeAppointment(String startTimeAppointment) {
        this.startTimeAppointment = startTimeAppointment;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints userId through qrCode in declaration order, quoting Strings and leaving the ints
     * unquoted, so a logged form shows no orderNo or type value.
     */
    @Override
    public String toString() {
        return "ChargeForm{" +
                "userId='" + userId + '\'' +
                ", platNumStr='" + platNumStr + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", stationId='" + stationId + '\'' +
                ", platNum='" + platNum + '\'' +
                ", startTimeAppointment='" + startTimeAppointment + '\'' +
                ", duration=" + duration +
                ", ignorePileStyle='" + ignorePileStyle + '\'' +
                ", loginType=" + loginType +
                ", gunNum='" + gunNum + '\'' +
                ", qrCode='" + qrCode + '\'' +
                '}';
    }
}
