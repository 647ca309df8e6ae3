/*
 * Carries one gun entry as Gson reads it from JSON: name, number and status, each kept as a String
 * exactly as received and null when its key is missing. The getters and setters only read and
 * replace these fields.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PileGunInfoItem implements Serializable {
    @SerializedName("gunName")
    private String gunName;
    @SerializedName("gunNum")
    private String gunNum;
    @SerializedName("status")
    private String status;

    public String getGunName() {
        return gunName;
    }

    public String getGunNum() {
        return gunNum;
    }

    public String getStatus() {
        return status;
    }

    public void setGunName(String gunName) {
        this.gunName = gunName;
    }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
