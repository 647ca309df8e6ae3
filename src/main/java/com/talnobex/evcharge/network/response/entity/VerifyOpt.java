/*
 * Carries the server's answer to a reservation check for a charging gun. It gives how far ahead
 * and for how long a booking may be made, whether a temporary booking or a renewal is in progress,
 * the gun id and an order number. Gson fills each field from the key in its annotation, and the
 * class only stores and returns the values.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyOpt implements Serializable {

    private static final long serialVersionUID = 6149894949426897725L;
    /**
     * @advance  提前预约时间
     * @flagDuration  临时预约标识(0:无临时预约标识 1：有临时预约标识)
     * @gunNum  获取成功则：此处为：主键、枪号码。
     * @isRelief 是否续单中（0：非续单，1：续单中，同一个桩，不续单不可再次预约）
     * @maxduration 最长预约时间（秒）
     * @minDuration 最短预约时间（秒）
     */


    @SerializedName("advance")
    private int advance;

    @SerializedName("flagDuration")
    private int flagDuration;

    @SerializedName("gunNum")
    private String gunNum;

    /**
     * An absent key leaves 0, the non-renewal value.
     */
    @SerializedName("isRelief")
    private int isRelief;

    /**
     * The key maxduration is all lower case while minDuration is camel case; Gson matches the
     * annotation value exactly, so each must keep its own case.
     */
    @SerializedName("maxduration")
    private int maxduration;

    /**
     * Both bounds are in seconds; a minimum of 1800 and a maximum of 7200, for example, allow
     * bookings from 30 minutes to 2 hours. An absent key leaves 0.
     */
    @SerializedName("minDuration")
    private int minDuration;

    /**
     * Not listed in the field notes above; a String that stays null when the response carries no
     * orderNo.
     */
    @SerializedName("orderNo")
    private String orderNo;

    public int getAdvance() {
        return advance;
    }

    public int getFlagDuration() {
        return flagDuration;
    }

    public String getGunNum() {
        return gunNum;
    }

    public int getIsRelief() {
        return isRelief;
    }

    public int getMaxduration() {
        return maxduration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public void setFlagDuration(int flagDuration) {
        this.flagDuration = flagDuration;
    }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
    }

    public void setIsRelief(int isRelief) {
        this.isRelief = isRelief;
    }

    public void setMaxduration(int maxduration) {
        this.maxduration = maxduration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
