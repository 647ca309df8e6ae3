/*
 * Describes one charging reservation from a JSON list: station, gun, start time, length, and a
 * status code plus its display name. Gson fills every field from its serialized key. Nothing here
 * interprets the status code, so mapping codes to meaning is left to callers.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 预约充电记录
 */
public class BookingRecord implements Serializable {
    /**
     * Stream version; it only has to stay stable for this class, even though AreaList uses the
     * same value.
     */
    private static final long serialVersionUID = -2546411986569427597L;

    /**
     * "stationName": 场站名称,
     * "gunNo": "0235214",
     * "gunName": "0枪",
     * "serialInStation": "",
     * "address": 地址,
     * "status": 2 ,预约状态（0 预约中/待充电;   1系统取消,  2预约成功/预约中,  3预约时间已到,  4预约失败,5已预约 6预约已到,开始充电,  7预约时间已到/无效预约,  501黑名单用户,预约失败）
     * "orderStartTime": "2015-12-16 12:00:00" , //开始时间
     * "orderMins": 30 , //预约时长
     * "createTime": "2015-10-10 10:10:10" 预约时间
     */
    @SerializedName("address")
    private String address;
    /**
     * createTime and orderStartTime are kept as raw date-time strings, unlike the long timestamps
     * in other entities here.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("gunName")
    private String gunName;
    @SerializedName("gunNo")
    private String gunNo;
    /**
     * Reservation length as an int, 30 in the header sample; an absent key leaves 0.
     */
    @SerializedName("orderMins")
    private int orderMins;
    @SerializedName("orderStartTime")
    private String orderStartTime;
    @SerializedName("serialInStation")
    private String serialInStation;
    @SerializedName("stationName")
    private String stationName;
    /**
     * A missing status reads as 0, which the header's code list labels pending, so an incomplete
     * response looks like an active booking.
     */
    @SerializedName("status")
    private int status;
    /**
     * Display text sent next to status; nothing here derives it from the code.
     */
    @SerializedName("statusName")
    private String statusName;

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGunName() {
        return gunName;
    }

    public String getGunNo() {
        return gunNo;
    }

    public int getOrderMins() {
        return orderMins;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public String getSerialInStation() {
        return serialInStation;
    }

    public String getStationName() {
        return stationName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGunName(String gunName) {
        this.gunName = gunName;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public void setOrderMins(int orderMins) {
        this.orderMins = orderMins;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public void setSerialInStation(String serialInStation) {
        this.serialInStation = serialInStation;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

}
