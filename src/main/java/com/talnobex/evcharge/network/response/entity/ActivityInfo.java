/*
 * Describes one voucher or coupon offer as Gson decodes it: display names, amounts, a range code
 * with two text forms, a validity window as two longs, a type code, a content text and a nested
 * list of ActivityItemInfo entries. Most keys match their fields, but use_range and range_info are
 * snake_case keys mapped onto camelCase fields, while rangeInfoBuf keeps its own name. It defines
 * no toString, so logging it prints only the class name and hash code.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 代金券/优惠券属性
 */
public class ActivityInfo implements Serializable {
    /**
     * activityTypeName : 代金券
     * title : 新用户代金券
     */

    @SerializedName("activityTypeName")
    private String activityTypeName;
    /**
     * Pinned to the key title; a missing key leaves null, as with every reference field here.
     */
    @SerializedName("title")
    private String title;

    //使用金额
    @SerializedName("useFee")
    private double useFee;
    //详情的服务类型或场站类型 0场站 1充电2停车3消费4优惠券
    @SerializedName("use_range")
    private int useRange;
    //详情的服务类型或场站描述
    @SerializedName("range_info")
    private String rangeInfo;
    //详情的服务类型或场站
    @SerializedName("rangeInfoBuf")
    private String rangeInfoBuf;
    //代金券开始时间
    @SerializedName("useStartTime")
    private long useStartTime;
    //代金券结束时间
    @SerializedName("useEndTime")
    private long useEndTime;

    //代金券类型--1：代金券，2：优惠券
    @SerializedName("activityType")
    private int activityType;
    //使用提醒--例如：满XX使用
    @SerializedName("useAchieveFee")
    private double useAchieveFee;
    //优惠券名称
    @SerializedName("couponTypeName")
    private String couponTypeName;
    //代金券描述
    @SerializedName("content")
    private String content;
    //列表详情
    @SerializedName("list")
    private ArrayList<ActivityItemInfo> list;

    public int getActivityType() {
        return activityType;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public String getContent() {
        return content;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    /**
     * Returns the nested list itself, or null when list is absent; its elements are Serializable,
     * as are the other field types, so the whole object can go through Java serialization.
     */
    public ArrayList<ActivityItemInfo> getList() {
        return list;
    }

    /**
     * Read from the key range_info, not rangeInfo.
     */
    public String getRangeInfo() {
        return rangeInfo;
    }

    public String getRangeInfoBuf() {
        return rangeInfoBuf;
    }

    public String getTitle() {
        return title;
    }

    public double getUseAchieveFee() {
        return useAchieveFee;
    }

    /**
     * Returned as received; nothing checks it against useStartTime.
     */
    public long getUseEndTime() {
        return useEndTime;
    }

    public double getUseFee() {
        return useFee;
    }

    /**
     * Read from use_range; it is 0 both when the server sends 0 and when the key is missing, so
     * the two cannot be told apart here.
     */
    public int getUseRange() {
        return useRange;
    }

    public long getUseStartTime() {
        return useStartTime;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public void setList(ArrayList<ActivityItemInfo> list) {
        this.list = list;
    }

    public void setRangeInfo(String rangeInfo) {
        this.rangeInfo = rangeInfo;
    }

    public void setRangeInfoBuf(String rangeInfoBuf) {
        this.rangeInfoBuf = rangeInfoBuf;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseAchieveFee(double useAchieveFee) {
        this.useAchieveFee = useAchieveFee;
    }

    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUseFee(double useFee) {
        this.useFee = useFee;
    }

    public void setUseRange(int useRange) {
        this.useRange = useRange;
    }

    public void setUseStartTime(long useStartTime) {
        this.useStartTime = useStartTime;
    }
}
