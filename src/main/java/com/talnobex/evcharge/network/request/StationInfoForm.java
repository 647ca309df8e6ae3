/*
 * Request body for one station's detail view: station and user ids, OS type, an image size hint,
 * the caller's coordinates and a third-party flag. Every field is a String with a @SerializedName
 * key equal to its own name, so the JSON keys stay fixed even if a field is renamed.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 站点详情
 */
public class StationInfoForm extends BaseForm {
    @SerializedName("stationId")
    private String stationId;
    /**
     * 用户ID
     */
    @SerializedName("userId")
    private String userId;
    /**
     * 操作系统
     */
    @SerializedName("osType")
    private String osType;
    /**
     * 站点图片尺寸（备用）
     */
    @SerializedName("sizeType")
    private String sizeType;
    /**
     * Longitude and latitude are plain strings, so their precision and format are whatever the
     * caller sets; setLon and setLat are separate and nothing makes sure both are set.
     */
    @SerializedName("lon")
    private String lon;
    @SerializedName("lat")
    private String lat;
    @SerializedName("isThirdParty")
    private String isThirdParty;

    public String getIsThirdParty() {
        return isThirdParty;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getOsType() {
        return osType;
    }

    public String getSizeType() {
        return sizeType;
    }

    public String getStationId() {
        return stationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setIsThirdParty(String isThirdParty) {
        this.isThirdParty = isThirdParty;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists all seven fields in declaration order.
        return "StationInfoForm{" +
                "stationId='" + stationId + '\'' +
                ", userId='" + userId + '\'' +
                ", osType='" + osType + '\'' +
                ", sizeType='" + sizeType + '\'' +
                ", lon='" + lon + '\'' +
                ", lat='" + lat + '\'' +
                ", isThirdParty='" + isThirdParty + '\'' +
                '}';
    }
}
