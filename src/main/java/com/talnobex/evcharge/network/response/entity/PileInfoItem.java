/*
 * Holds one charge point entry as Gson maps it from JSON: gun, pile and station identifiers and
 * names, charge type, power, duration limits, status and a message. Gson writes the private fields
 * by reflection through the @SerializedName keys, so the accessors matter only to callers.
 * Fourteen values arrive as Strings kept verbatim, and three are primitive ints.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so changing the set of fields changes the computed id,
 * and copies serialized earlier stop loading.
 */
public class PileInfoItem implements Serializable {

    @SerializedName("chargePort")
    private String chargePort;
    @SerializedName("chargeType")
    private String chargeType;
    @SerializedName("chargeTypeName")
    private String chargeTypeName;
    @SerializedName("gunName")
    private String gunName;
    @SerializedName("gunNo")
    private String gunNo;
    /**
     * maxDuration and maxDurationForNow are primitive ints, so a missing key reads as 0, the same
     * as an explicit zero. A JSON value with a fraction or outside the int range makes Gson fail
     * the whole parse.
     */
    @SerializedName("maxDuration")
    private int maxDuration;
    @SerializedName("maxDurationForNow")
    private int maxDurationForNow;
    /**
     * maxPower is a String, so any numeric use needs parsing by the caller, which must handle null
     * and non-numeric text.
     */
    @SerializedName("maxPower")
    private String maxPower;
    @SerializedName("message")
    private String message;
    /**
     * onLine is kept as text, not a boolean, so checks against it must match the exact string the
     * server sends.
     */
    @SerializedName("onLine")
    private String onLine;
    @SerializedName("pileId")
    private String pileId;
    /**
     * pileStatus is an int that reads as 0 when the key is missing, so 0 cannot mark an absent
     * status.
     */
    @SerializedName("pileStatus")
    private int pileStatus;
    @SerializedName("pileTypeName")
    private String pileTypeName;
    @SerializedName("platNum")
    private String platNum;
    @SerializedName("platNumStr")
    private String platNumStr;
    @SerializedName("serialInStation")
    private String serialInStation;
    @SerializedName("stationName")
    private String stationName;

    public String getChargePort() {
        return chargePort;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getChargeTypeName() {
        return chargeTypeName;
    }

    public String getGunName() {
        return gunName;
    }

    public String getGunNo() {
        return gunNo;
    }

    /**
     * Returns 0 both when the key was missing and when the server sent zero.
     */
    public int getMaxDuration() {
        return maxDuration;
    }

    public int getMaxDurationForNow() {
        return maxDurationForNow;
    }

    public String getMaxPower() {
        return maxPower;
    }

    public String getMessage() {
        return message;
    }

    public String getOnLine() {
        return onLine;
    }

    public String getPileId() {
        return pileId;
    }

    public int getPileStatus() {
        return pileStatus;
    }

    public String getPileTypeName() {
        return pileTypeName;
    }

    public String getPlatNum() {
        return platNum;
    }

    public String getPlatNumStr() {
        return platNumStr;
    }

    public String getSerialInStation() {
        return serialInStation;
    }

    public String getStationName() {
        return stationName;
    }

    public void setChargePort(String chargePort) {
        this.chargePort = chargePort;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setChargeTypeName(String chargeTypeName) {
        this.chargeTypeName = chargeTypeName;
    }

    public void setGunName(String gunName) {
        this.gunName = gunName;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMaxDurationForNow(int maxDurationForNow) {
        this.maxDurationForNow = maxDurationForNow;
    }

    public void setMaxPower(String maxPower) {
        this.maxPower = maxPower;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnLine(String onLine) {
        this.onLine = onLine;
    }

    public void setPileId(String pileId) {
        this.pileId = pileId;
    }

    /**
     * Stores any int with no range check.
     */
    public void setPileStatus(int pileStatus) {
        this.pileStatus = pileStatus;
    }

    public void setPileTypeName(String pileTypeName) {
        this.pileTypeName = pileTypeName;
    }

    public void setPlatNum(String platNum) {
        this.platNum = platNum;
    }

    public void setPlatNumStr(String platNumStr) {
        this.platNumStr = platNumStr;
    }

    public void setSerialInStation(String serialInStation) {
        this.serialInStation = serialInStation;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
