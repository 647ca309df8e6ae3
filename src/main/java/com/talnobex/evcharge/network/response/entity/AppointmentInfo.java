/*
 * Carries one charging reservation as parsed from JSON: the station and pile it is on, the booked
 * gun, its location, and when and for how long it is held. Gson fills the fields by their
 * serialized keys, and the getters and setters are plain pass-throughs, with no validation or
 * derived value. The pile id and gun number are the pair the class header ties to a charge
 * request, so both should come from the same instance.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 预约的信息
 * "serialNumber": "001-230-0",        序列号（站点内唯一）
 "pileId": "02003",
 "pileNumber": "30456",                桩号
 "gunNum": 1,                           枪号  使用此枪号和pileId桩Id请求充电。
 "gunNo": "001-230-1-0",              枪编号
 "gunName": "002枪",                    枪名称
 "address": "沈阳市",                    地址信息
 "chargeTypeName": "快充",              充电类型
 "latitude": 23.58811,                 纬度
 "longitude": 114.58811,               经度
 "collectionStatus": "闲置",            集槽状态
 "lockState": "0",                     锁状态
 "stationId": "01002",                 场站id
 "stationName": "不知道",             场站名称
 "startTimeAppointment": "2015-10-08 17:00:00",  预约开始时间，格式：yyyy-MM-dd HH:mm:ss
 "durationAppointment": 30,             预约时长
 "maxPower": 50                        功率
 */
public class AppointmentInfo implements Serializable {

    /**
     * 充电类型
     */
    @SerializedName("chargeTypeName")
    private String chargeTypeName;
    /**"collectionStatus": "未知", 集槽状态 : 空闲，占用，脱机，故障，未知*/
    @SerializedName("collectionStatus")
    private String collectionStatus;
    /**
     * Reservation length as an int, 30 in the header sample; a missing key reads as 0.
     */
    @SerializedName("durationAppointment")
    private int durationAppointment;
    @SerializedName("gunName")
    private String gunName;
    @SerializedName("gunNo")
    private String gunNo;

    /**
     * Declared as String although the header sample sends a number. Gson's String adapter turns
     * the JSON number 1 into the text "1", so callers must parse it before doing arithmetic.
     */
    @SerializedName("gunNum")
    private String gunNum;
    /**
     * "latitude": 41.791588,
     */
    @SerializedName("latitude")
    private BigDecimal latitude;

    /**
     * 锁状态，未下发时为 -1
     */
    @SerializedName("lockState")
    private int lockState = -1;
    /**
     * "longitude": 123.408102
     */
    @SerializedName("longitude")
    private BigDecimal longitude;
    /**
     * "pileId": "34360154356580352",
     */
    @SerializedName("pileId")
    private String pileId;
    /**
     * "pileNumber": "30456",
     */
    @SerializedName("pileNumber")
    private String pileNumber;
    /**
     * Bound to the JSON key maxPower but exposed as getPower/setPower, so the header's "maxPower":
     * 50 comes back as getPower() == 50.
     */
    @SerializedName("maxPower")
    private int power;
    /**
     * "serialNumber": "001-230-0",
     */
    @SerializedName("serialNumber")
    private String serialNumber;

    /**
     * "startTimeAppointment": "2016-10-18 09:30:00"
     */
    @SerializedName("startTimeAppointment")
    private String startTimeAppointment;
    /**
     * "stationId": "2016082201",
     */
    @SerializedName("stationId")
    private String stationId;
    /**
     * 场站名称
     */
    @SerializedName("stationName")
    private String stationName;

    /**
     * Free-text address as sent; it is not derived from latitude or longitude.
     */
    @SerializedName("address")
    private String address;

    public String getAddress() {
        return address;
    }

    public String getChargeTypeName() {
        return chargeTypeName;
    }

    /**
     * Returns the status word untranslated, so comparisons must use the server's exact wording.
     */
    public String getCollectionStatus() {
        return collectionStatus;
    }

    public int getDurationAppointment() {
        return durationAppointment;
    }

    public String getGunName() {
        return gunName;
    }

    public String getGunNo() {
        return gunNo;
    }

    public String getGunNum() {
        return gunNum;
    }

    /**
     * BigDecimal keeps the digits as sent, so 41.791588 returns all six fraction digits rather
     * than a nearest double. The value is null when the key is absent.
     */
    public BigDecimal getLatitude() {
        return latitude;
    }

    /**
     * Returns -1 when the response has no lockState key, because Gson builds the object through
     * the implicit no-arg constructor, which runs the field initializer. A JSON null also leaves
     * the -1 in place.
     */
    public int getLockState() {
        return lockState;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public String getPileId() {
        return pileId;
    }

    public String getPileNumber() {
        return pileNumber;
    }

    public int getPower() {
        return power;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Raw string in the yyyy-MM-dd HH:mm:ss form the header describes; nothing here parses it or
     * applies a time zone.
     */
    public String getStartTimeAppointment() {
        return startTimeAppointment;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChargeTypeName(String chargeTypeName) {
        this.chargeTypeName = chargeTypeName;
    }

    public void setCollectionStatus(String collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public void setDurationAppointment(int durationAppointment) {
        this.durationAppointment = durationAppointment;
    }

    public void setGunName(String gunName) {
        this.gunName = gunName;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public void setPileId(String pileId) {
        this.pileId = pileId;
    }

    public void setPileNumber(String pileNumber) {
        this.pileNumber = pileNumber;
    }

    public void setPower(int power) {
        this.power = power;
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

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

}
