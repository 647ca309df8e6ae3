/*
 * Maps one station entry in JSON: Gson binds nine string fields, from address to stationName, each
 * to the key named in its annotation, with getters and setters and no further logic. Every value,
 * counts and coordinates included, is held as text exactly as received, so a missing key leaves
 * null rather than 0. It shares its serialVersionUID value with other entities here, which is
 * allowed because the ID is checked per class.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoCollectionInfoItem implements Serializable {

    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName("address")
    private String address;
    /**
     * freeCount, maxDuration and pileCount are text, so numeric use needs Integer.parseInt or
     * similar. That throws NumberFormatException on null, empty or non-digit input, so check
     * before parsing.
     */
    @SerializedName("freeCount")
    private String freeCount;
    /**
     * latitude and longitude are strings too. Double.parseDouble accepts input such as "31.23" but
     * throws on null or blank text, so guard both values before parsing.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("maxDuration")
    private String maxDuration;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("pileCount")
    private String pileCount;
    @SerializedName("stationId")
    private String stationId;
    @SerializedName("stationName")
    private String stationName;

    public String getAddress() {
        return address;
    }

    public String getFreeCount() {
        return freeCount;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPileCount() {
        return pileCount;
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

    public void setFreeCount(String freeCount) {
        this.freeCount = freeCount;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPileCount(String pileCount) {
        this.pileCount = pileCount;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
