/*
 * Request body asking for a station's piles: station id, user id and a start time string, each
 * under a @SerializedName key equal to its field name.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class StationPilesForm extends BaseForm {
    /**
     * 站点id
     */
    @SerializedName("stationId")
    private String stationId;
    /**
     * 搜索开始时间 格式：yyyyMMddHHmm
     * 为后台提供，主要用于动态计算未来10分钟时间段具体时间范围
     */
    @SerializedName("startTime")
    private String startTime;

    /**
     * 用户id
     */
    @SerializedName("userId")
    private String userId;

    public String getStartTime() {
        return startTime;
    }

    public String getStationId() {
        return stationId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Expects text in yyyyMMddHHmm form, twelve digits from year to minute; the setter takes any
     * string and does not check the length or format.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Covers all three fields.
        return "StationPilesForm{" +
                "stationId='" + stationId + '\'' +
                ", startTime='" + startTime + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
