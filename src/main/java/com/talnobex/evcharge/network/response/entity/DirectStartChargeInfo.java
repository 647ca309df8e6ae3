/*
 * Wraps the single isRelief integer from a response; Gson leaves it at 0 when the key is absent.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 拉起电枪response信息
 */
public class DirectStartChargeInfo implements Serializable {

    @SerializedName("isRelief")
    private int isRelief;

    public int getIsRelief() {
        return isRelief;
    }

    public void setIsRelief(int isRelief) {
        this.isRelief = isRelief;
    }

}
