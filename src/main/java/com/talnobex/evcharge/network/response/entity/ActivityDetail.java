/*
 * Carries one discount activity as Gson decodes it: title and content text, an integer type code,
 * an amount, a charge mode with its text form, a start and end time and a status flag. Each
 * annotated field takes the JSON key of the same name, and a missing key leaves null, 0 or false.
 * Implementing Serializable lets an instance go through Java serialization. Accessors only read or
 * write fields and hold no logic.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 返回的优惠活动详情
 */
public class ActivityDetail implements Serializable {

    /**
     * 活动标题 "activityTitle": "小黄车免费骑",
     */
    @SerializedName("activityTitle")
    private String activityTitle;
    /**
     * 活动内容
     */
    @SerializedName("activityContent")
    private String activityContent;
    /**
     * 服务类型 "activityType": 8,  1充电2停车3消费4优惠券8其他
     */
    @SerializedName("activityType")
    private int activityType;
    /**
     * 减免金额 (元) "fee": 5,
     */
    @SerializedName("fee")
    private double fee;
    /**
     * 收费方式 "rType": 1,
     */
    @SerializedName("rType")
    private int rType;
    /**
     * 收费方式详情 "rInfo": "每度0.5元",
     */
    @SerializedName("rInfo")
    private String rInfo;
    /**
     * 开始时间
     */
    @SerializedName("sTime")
    private long sTime;
    /**
     * 结束时间
     */
    @SerializedName("eTime")
    private long eTime;
    /**
     * 是否生效
     */
    @SerializedName("activityStatus")
    private boolean activityStatus;

    //活动独立详情列表，存储代金券，优惠券详情
    private ArrayList<String> itemList;

    public String getActivityContent() {
        return activityContent;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public int getActivityType() {
        return activityType;
    }

    /**
     * 0.0 when the key is absent, the same as a sent zero.
     */
    public double getFee() {
        return fee;
    }

    public ArrayList<String> getItemList() {
        return itemList;
    }

    /**
     * Gson reads fields directly, so accessor names such as geteTime and getrInfo never affect the
     * JSON keys.
     */
    public long geteTime() {
        return eTime;
    }

    public String getrInfo() {
        return rInfo;
    }

    public int getrType() {
        return rType;
    }

    /**
     * Raw long from the JSON; no unit conversion is applied here.
     */
    public long getsTime() {
        return sTime;
    }

    /**
     * false when the key is absent, which reads the same as an explicit false.
     */
    public boolean isActivityStatus() {
        return activityStatus;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public void setActivityStatus(boolean activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setItemList(ArrayList<String> itemList) {
        this.itemList = itemList;
    }

    public void seteTime(long eTime) {
        this.eTime = eTime;
    }

    public void setrInfo(String rInfo) {
        this.rInfo = rInfo;
    }

    public void setrType(int rType) {
        this.rType = rType;
    }

    public void setsTime(long sTime) {
        this.sTime = sTime;
    }

    @Override
    public String toString() {
        // The times and the status flag print inside quotes, so an absent sTime logs as sTime='0';
        // itemList is left out.
        return "ActivityDetail{" +
                "activityTitle='" + activityTitle + '\'' +
                ", activityContent=" + activityContent +
                ", activityType=" + activityType +
                ", fee=" + fee +
                ", rType=" + rType +
                ", rInfo='" + rInfo + '\'' +
                ", sTime='" + sTime + '\'' +
                ", eTime='" + eTime + '\'' +
                ", activityStatus='" + activityStatus + '\'' +
                '}';
    }
}
