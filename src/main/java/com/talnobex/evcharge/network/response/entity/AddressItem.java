/*
 * Serializable address entry whose name, address, lon, lat and distance are all strings as read by
 * Gson. Any numeric use of lon, lat or distance needs parsing first, and a missing key leaves its
 * field null.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AddressItem implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("lon")
    private String lon;
    @SerializedName("lat")
    private String lat;
    @SerializedName("distance")
    private String distance;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getDistance() {
        return distance;
    }
}
