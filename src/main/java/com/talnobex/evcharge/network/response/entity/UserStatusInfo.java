/*
 * Describes the user's current charging session as the server reports it. A userStatus code says
 * whether a charge, a reservation, or an unpaid or paid order is in progress, and the other fields
 * give the station, gun, plate, order and timing data for it. Gson fills each field from the key
 * in its annotation: durations arrive as int milliseconds, while startTime, power and the
 * coordinates arrive as Strings. Only lockState has a non-default starting value, -1, which lets a
 * missing key be told apart from a real 0. The accessors just read and write fields, and toString
 * lists all of them.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*****
 * 用户状态
 */
public class UserStatusInfo implements Serializable {


    /**
     * @userStatus 用户状态：1、充电中   2、预约充电中   3、订单待支付 4 订单已支付
     * @power  充电电量
     * @serialInStation  start1中该值：当前枪的序列号 start2中该值：是否多枪，0：单枪，1多枪
     * @durationAppointment 预约剩余时间(毫秒)
     * @durationCharge 充电累计时间(毫秒)
     * @durationRemain 充电剩余时间(毫秒)
     * @durationOcuupy 充电占位剩余时间(毫秒)
     * @startTime 交易开始时间(毫秒)
     * @stationId 站点id
     * @stationName 站点名称
     * @platNum 车牌号
     * @serialNumber 订单号
     * @chargeTypeName 充电类型名称
     * @latitude 站点纬度
     * @longitude 站点经度
     * @lastTime 占位处理时间
     * @appointmentStartStatus  预约充电开始状态（充电开始后，该字段字段为2）
     * @gunNum     从站点信息接口获取
     * @lockState        锁状态（0正常 1 锁定订单）
     * @orderPayStatus 支付状态
     * 0.已支付
     * 1.未支付
     * 2.支付中
     * 3.未生成订单
     */

    @SerializedName("userStatus")
    private int userStatus;

    /**
     * A String field, so Gson accepts either a JSON string or a JSON number here and keeps it as
     * text; parse it before doing any arithmetic.
     */
    @SerializedName("power")
    private String power;

    /**
     * One key carries two meanings, depending on which response filled this object, so code
     * reading it must know which request produced the object.
     */
    @SerializedName("serialInStation")
    private String serialInStation;

    /**
     * The duration fields are int milliseconds, so the largest value, 2147483647, is about 24.8
     * days; a 90-minute charge, for example, arrives as 5400000.
     */
    @SerializedName("durationAppointment")
    private int durationAppointment;

    @SerializedName("durationCharge")
    private int durationCharge;

    @SerializedName("durationRemain")
    private int durationRemain;

    /**
     * The key and the field share the spelling durationOcuupy, which Gson needs to match exactly.
     */
    @SerializedName("durationOcuupy")
    private int durationOcuupy;

    /**
     * Although given in milliseconds, it is stored as a String; parse it, for example with
     * Long.parseLong, before computing elapsed time. That call throws NumberFormatException on
     * null or non-numeric text.
     */
    @SerializedName("startTime")
    private String startTime;

    @SerializedName("stationId")
    private String stationId;

    @SerializedName("stationName")
    private String stationName;

    @SerializedName("platNum")
    private String  platNum;

    @SerializedName("serialNumber")
    private String  serialNumber;

    @SerializedName("chargeTypeName")
    private String  chargeTypeName;

    /**
     * Coordinates stay as text; convert them with Double.parseDouble before numeric use, which
     * throws on null or empty input.
     */
    @SerializedName("latitude")
    private String  latitude;

    @SerializedName("longitude")
    private String  longitude;

    /**
     * An int, so unlike startTime it is read as a number; an absent key leaves 0.
     */
    @SerializedName("lastTime")
    private int  lastTime;

    /**
     * Per the field notes, 2 means the reserved charge has begun; an absent key leaves 0, which is
     * not 2.
     */
    @SerializedName("appointmentStartStatus")
    private int appointmentStartStatus;

    @SerializedName("gunNum")
    private String gunNum;

    /**
     *   此字段仅限订单状态为3（待支付）才有意义
     *   锁状态（0正常 1 锁定订单）
     */
    @SerializedName("lockState")
    private int lockState = -1;

    /**
     * 支付状态
     * 0.已支付
     * 1.未支付
     * 2.支付中
     * 3.未生成订单
     */
    @SerializedName("orderPayStatus")
    private int orderPayStatus;

    /**
     * 是否是多枪状态
     * 0.单枪
     * 1.多枪
     */
    @SerializedName("isMultipe")
    private String isMultipe;



    public int getAppointmentStartStatus() {
        return appointmentStartStatus;
    }

    public String getChargeTypeName() {
        return chargeTypeName;
    }

    public int getDurationAppointment() {
        return durationAppointment;
    }

    public int getDurationCharge() {
        return durationCharge;
    }

    public int getDurationOcuupy() {
        return durationOcuupy;
    }

    public int getDurationRemain() {
        return durationRemain;
    }

    public String getGunNum() {
        return gunNum;
    }

    /**
     * Returns the multi-gun flag as text rather than an int, so compare it with "1".equals(...)
     * rather than ==.
     */
    public String getIsMultipe() {
        return isMultipe;
    }

    public int getLastTime() {
        return lastTime;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Returns -1 when the response had no lockState key, because Gson builds this class through
     * its no-argument constructor and so keeps the field initializer; otherwise it returns the
     * server's 0 or 1.
     */
    public int getLockState() {
        return lockState;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * An absent orderPayStatus key leaves 0, the value listed as paid, so a missing key and a paid
     * order read the same.
     */
    public int getOrderPayStatus() {
        return orderPayStatus;
    }

    public String getPlatNum() {
        return platNum;
    }

    public String getPower() {
        return power;
    }

    public String getSerialInStation() {
        return serialInStation;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setAppointmentStartStatus(int appointmentStartStatus) {
        this.appointmentStartStatus = appointmentStartStatus;
    }

    public void setChargeTypeName(String chargeTypeName) {
        this.chargeTypeName = chargeTypeName;
    }

    public void setDurationAppointment(int durationAppointment) {
        this.durationAppointment = durationAppointment;
    }

    public void setDurationCharge(int durationCharge) {
        this.durationCharge = durationCharge;
    }

    public void setDurationOcuupy(int durationOcuupy) {
        this.durationOcuupy = durationOcuupy;
    }

    public void setDurationRemain(int durationRemain) {
        this.durationRemain = durationRemain;
    }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
    }

    public void setIsMultipe(String isMultipe) {
        this.isMultipe = isMultipe;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOrderPayStatus(int orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public void setPlatNum(String platNum) {
        this.platNum = platNum;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setSerialInStation(String serialInStation) {
        this.serialInStation = serialInStation;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    @Override
    public String toString() {
        // Lists all 21 fields in declaration order, which gives a whole status response on one
        // line for logging.
        return "UserStatusInfo{" +
                "userStatus=" + userStatus +
                ", power='" + power + '\'' +
                ", serialInStation='" + serialInStation + '\'' +
                ", durationAppointment=" + durationAppointment +
                ", durationCharge=" + durationCharge +
                ", durationRemain=" + durationRemain +
                ", durationOcuupy=" + durationOcuupy +
                ", startTime='" + startTime + '\'' +
                ", stationId='" + stationId + '\'' +
                ", stationName='" + stationName + '\'' +
                ", platNum='" + platNum + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", chargeTypeName='" + chargeTypeName + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", lastTime=" + lastTime +
                ", appointmentStartStatus=" + appointmentStartStatus +
                ", gunNum='" + gunNum + '\'' +
                ", lockState=" + lockState +
                ", orderPayStatus=" + orderPayStatus +
                ", isMultipe=" + isMultipe +
                '}';
    }
}
