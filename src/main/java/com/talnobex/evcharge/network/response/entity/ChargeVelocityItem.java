/*
 * Serializable entry pairing an id and a desc text with an int velocity. Gson maps each from the
 * key of the same name, and a missing velocity reads as 0.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ChargeVelocityItem implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("desc")
    private String desc;
    @SerializedName("velocity")
    private int velocity;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public int getVelocity() {
        return velocity;
    }
}
