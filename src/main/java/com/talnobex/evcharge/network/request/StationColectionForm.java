/*
 * Request form pairing a user id with a station id.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class StationColectionForm extends BaseForm {
    /**
     * The Java field is named userI but is sent as userId, so code reading the JSON must use
     * userId.
     */
    @SerializedName("userId")
    private String userI;
    @SerializedName("stationId")
    private String stationId;

    public String getStationId() {
        return stationId;
    }

    public String getUserI() {
        return userI;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setUserI(String userI) {
        this.userI = userI;
    }

    @Override
    public String toString() {
        // Labels the user value as userI, the field name, not the JSON key.
        return "StationColectionForm{" +
                "userI='" + userI + '\'' +
                ", stationId='" + stationId + '\'' +
                '}';
    }
}
