/*
 * Describes one selectable charging mode parsed by Gson from JSON: an int mode code, its
 * description, an id and a maximum value, with plain accessors and no checks.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargeTypeItem implements Serializable {

    /**
     * A missing key leaves chargeType at 0, the same as the first listed mode, and maxDuration at
     * 0 too.
     */
    @SerializedName("chargeType")   // 充电方式 0:充满自停, 1:按时间，2:按电量
    private int chargeType;
    @SerializedName("desc")         //充电方式描述
    private String desc;
    @SerializedName("id")
    private String id;              //充电方式
    @SerializedName("maxDuration")  //充电方式最大值
    private int maxDuration;

    public int getChargeType() {
        return chargeType;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }
}
