/*
 * Wraps a ModifyRes chargeInfo alongside its own orderNo, gunNum and an int isRelief, all filled
 * by Gson from matching keys. The top-level orderNo and gunNum are separate fields from the ones
 * inside chargeInfo, so the two pairs may differ, or either may be null.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModifyResInfo implements Serializable {

    @SerializedName("chargeInfo")
    private ModifyRes chargeInfo;
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("gunNum")
    private String gunNum;
    /**
     * A primitive int, so a missing isRelief key reads as 0.
     */
    @SerializedName("isRelief")
    private int isRelief;

    public ModifyResInfo() {
    }

    public ModifyRes getChargeInfo() {
        return chargeInfo;
    }

    public String getGunNum() {
        return gunNum;
    }

    public int getIsRelief() {
        return isRelief;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setChargeInfo(ModifyRes chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
    }

    public void setIsRelief(int isRelief) {
        this.isRelief = isRelief;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Leaves isRelief out of the output and prints chargeInfo through ModifyRes.toString, or as
     * null when it is absent.
     */
    @Override
    public String toString() {
        return "ModifyResInfo{" +
                "chargeInfo=" + chargeInfo +
                ", orderNo='" + orderNo + '\'' +
                ", gunNum='" + gunNum + '\'' +
                '}';
    }
}
