/*
 * Gson-mapped model of one red packet coupon as the server sends it: ids, a coupon number, a start
 * and end time, a participation limit and two double amounts. Fields are filled from the annotated
 * JSON keys, and Serializable lets a whole object be stored or handed on as one value.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedPacketInfo implements Serializable {
    @SerializedName("activityCouponId")
    private String activityCouponId;

    @SerializedName("activityId")
    private String activityId;

    @SerializedName("couponNo")
    private String couponNo;

    /**
     * A missing key leaves the long at 0, so callers can't tell an absent end time from an
     * explicit zero.
     */
    @SerializedName("endTime")
    private long endTime;

    /**
     * The JSON key is snake_case unlike its neighbours, so renaming the field is harmless but
     * changing the annotation string breaks the mapping.
     */
    @SerializedName("partake_limit")
    private int partake_limit;

    @SerializedName("startTime")
    private long startTime;

    @SerializedName("useAchieveFee")
    private double useAchieveFee;

    @SerializedName("val")
    private double val;

    public String getActivityCouponId() {
        return activityCouponId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPartake_limit() {
        return partake_limit;
    }

    public long getStartTime() {
        return startTime;
    }

    public double getUseAchieveFee() {
        return useAchieveFee;
    }

    public double getVal() {
        return val;
    }

    public void setActivityCouponId(String activityCouponId) {
        this.activityCouponId = activityCouponId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPartake_limit(int partake_limit) {
        this.partake_limit = partake_limit;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUseAchieveFee(double useAchieveFee) {
        this.useAchieveFee = useAchieveFee;
    }

    public void setVal(double val) {
        this.val = val;
    }
}
