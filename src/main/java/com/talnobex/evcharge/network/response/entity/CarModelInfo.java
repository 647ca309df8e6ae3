/*
 * Models one vehicle model entry from a JSON array: brand and battery type ids, seat count, charge
 * type, battery capacity, voltage and current ranges, bms code, audit fields and range. Gson fills
 * each field by its serialized key. The getters and setters are pass-throughs, and toString prints
 * every field in declaration order. No value is computed from another, so agreement between fields
 * such as brand id and model name depends entirely on the response.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * data2=[  {
 * "id": "s0000001",
 * "vehicleBrandId": "p0000001",
 * "batteryTypeId": "b0000001",
 * "vehicleModel": "北京E200",
 * "seatnum": "2",
 * "chargeType": "1",
 * "batteryCapacity": "30",
 * "voltageRange": "40-70",
 * "currentRange": "40-70",
 * "bms": "Q/0020FDJ",
 * "updateBy": null,
 * "updateTime": null,
 * "createTime": 1470889530500,
 * "createBy": null,
 * "datalevel": "0",
 * "enduranceMileage": 180
 * }]
 */
public class CarModelInfo implements Serializable {
    /**
     * id : s0000001
     * vehicleBrandId : p0000001
     * batteryTypeId : b0000001
     * vehicleModel : 北京E200
     * seatnum : 2
     * chargeType : 1
     * batteryCapacity : 30
     * voltageRange : 40-70
     * currentRange : 40-70
     * bms : Q/0020FDJ
     * updateBy : null
     * updateTime : null
     * createTime : 1470889530500
     * createBy : null
     * datalevel : 0
     * enduranceMileage : 180
     */
    @SerializedName("id")
    private String id;
    @SerializedName("vehicleBrandId")
    private String vehicleBrandId;
    @SerializedName("batteryTypeId")
    private String batteryTypeId;
    @SerializedName("vehicleModel")
    private String vehicleModel;
    /**
     * The sample sends seatnum, chargeType, batteryCapacity and datalevel as quoted strings such
     * as "2". Gson's int adapter parses a quoted number, so "2" becomes 2, but text that is not a
     * whole number makes parsing fail with an exception.
     */
    @SerializedName("seatnum")
    private int seatnum;
    /**
     * Int code passed through unchanged; its meanings are not defined here, and the sample value
     * is 1.
     */
    @SerializedName("chargeType")
    private int chargeType;
    @SerializedName("batteryCapacity")
    private int batteryCapacity;
    /**
     * Kept as the text "40-70" rather than split into bounds; callers who need the low and high
     * values must split on the hyphen themselves.
     */
    @SerializedName("voltageRange")
    private String voltageRange;
    @SerializedName("currentRange")
    private String currentRange;
    @SerializedName("bms")
    private String bms;
    @SerializedName("updateBy")
    private String updateBy;
    /**
     * The sample sends updateTime as null. Gson leaves a primitive long at its default in that
     * case, so it reads 0.
     */
    @SerializedName("updateTime")
    private long updateTime;
    /**
     * Raw long from the response with no conversion to a date here.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("createBy")
    private String createBy;
    @SerializedName("datalevel")
    private int datalevel;
    /**
     * Whole-number int, 180 in the sample; a fractional value in the response makes parsing fail.
     */
    @SerializedName("enduranceMileage")
    private int enduranceMileage;

    public int getBatteryCapacity() {
        return batteryCapacity;
    }

    public String getBatteryTypeId() {
        return batteryTypeId;
    }

    public String getBms() {
        return bms;
    }

    public int getChargeType() {
        return chargeType;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrentRange() {
        return currentRange;
    }

    public int getDatalevel() {
        return datalevel;
    }

    public int getEnduranceMileage() {
        return enduranceMileage;
    }

    public String getId() {
        return id;
    }

    public int getSeatnum() {
        return seatnum;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVehicleBrandId() {
        return vehicleBrandId;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVoltageRange() {
        return voltageRange;
    }

    public void setBatteryCapacity(int batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public void setBatteryTypeId(String batteryTypeId) {
        this.batteryTypeId = batteryTypeId;
    }

    public void setBms(String bms) {
        this.bms = bms;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrentRange(String currentRange) {
        this.currentRange = currentRange;
    }

    public void setDatalevel(int datalevel) {
        this.datalevel = datalevel;
    }

    public void setEnduranceMileage(int enduranceMileage) {
        this.enduranceMileage = enduranceMileage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSeatnum(int seatnum) {
        this.seatnum = seatnum;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVehicleBrandId(String vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVoltageRange(String voltageRange) {
        this.voltageRange = voltageRange;
    }

    /**
     * Strings are wrapped in single quotes and numbers are not, so for the sample the output
     * contains seatnum=2 and voltageRange='40-70'. A null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "CarModelInfo{" +
                "id='" + id + '\'' +
                ", vehicleBrandId='" + vehicleBrandId + '\'' +
                ", batteryTypeId='" + batteryTypeId + '\'' +
                ", vehicleModel='" + vehicleModel + '\'' +
                ", seatnum=" + seatnum +
                ", chargeType=" + chargeType +
                ", batteryCapacity=" + batteryCapacity +
                ", voltageRange='" + voltageRange + '\'' +
                ", currentRange='" + currentRange + '\'' +
                ", bms='" + bms + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime=" + updateTime +
                ", createTime=" + createTime +
                ", createBy='" + createBy + '\'' +
                ", datalevel=" + datalevel +
                ", enduranceMileage=" + enduranceMileage +
                '}';
    }

}
