/*
 * Holds one user's discount record as Gson decodes it: activity id and title, a status code, an
 * amount, a type code, start and end times, a currTime value and three counts. Fields are declared
 * in two groups with accessors between them; source order does not matter to Gson, which binds
 * each field by its annotated key. Every value is kept as received, and nothing ties isUse, unUse
 * and total together.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 返回的用户的优惠信息
 */
public class ActivityUser implements Serializable {

    /**
     * 活动id
     */
    @SerializedName("activityId")
    private String activityId;
    /**
     * 活动标题
     */
    @SerializedName("title")
    private String title;
    /**
     * 优惠状态  "auStatus": 0, 0 未绑定车辆 1 未使用 2活动未发布 3 活动已结束 4 已完成扣费
     */
    @SerializedName("auStatus")
    private int auStatus;
    /**
     * 优惠金额 "fee": 5,
     */
    @SerializedName("fee")
    private double fee;
    /**
     * 过期时间
     */
    @SerializedName("endTime")
    private long endTime;

    /**
     * 优惠券类型 "type": 1,
     */
    @SerializedName("type")
    private int type;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Integer code straight from auStatus; a missing key gives 0, the same as a sent 0.
     */
    public int getAuStatus() {
        return auStatus;
    }

    public double getFee() {
        return fee;
    }

    /**
     * Raw long; no time unit or conversion is applied here.
     */
    public long getEndTime() {
        return endTime;
    }
    public int getType() {
        return type;
    }

    public void setAuStatus(int auStatus) {
        this.auStatus = auStatus;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * 使用个数
     * isUse : 0
     */
    @SerializedName("isUse")
    private int isUse;

    /**
     * 剩余个数(0表示他是不过期的代金券)
     * unUse : 1
     */
    @SerializedName("unUse")
    private int unUse;

    /**
     * 代金券起始时间
     */
    @SerializedName("startTime")
    private long startTime;
    /**
     * 合法期限
     * currTime : 30
     */
    @SerializedName("currTime")
    private long currTime;

    /**
     * 使用总次数
     * total : 3
     */
    @SerializedName("total")
    private int total;

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    /**
     * 0 when the key is missing, the same as a sent 0.
     */
    public int getUnUse() {
        return unUse;
    }

    public void setUnUse(int unUse) {
        this.unUse = unUse;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returned unchanged from the currTime key; it is not derived from startTime or endTime.
     */
    public long getCurrTime() {
        return currTime;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // unUse is the only number printed in quotes, so a JSON unUse of 1 logs as unUse='1' while
        // isUse=0 stays bare.
        return "ActivityUser{" +
                "activityId='" + activityId + '\'' +
                ", title='" + title + '\'' +
                ", auStatus=" + auStatus +
                ", fee=" + fee +
                ", endTime=" + endTime +
                ", type=" + type +
                ", startTime=" + startTime +
                ", currTime=" + currTime +
                ", total=" + total +
                ", isUse=" + isUse +
                ", unUse='" + unUse + '\'' +
                '}';
    }
}
