/*
 * Holds one promotion as Gson decodes it: title, id, text, an optional picture URL, a time window,
 * a merchant, status and flag integers, a minimum amount and a local res value. Every field except
 * res is annotated with its JSON key; res is set through setRes or, lacking an annotation, from
 * whatever key Gson's naming policy gives it. Data sits in plain fields behind getters and
 * setters, and toString lists all thirteen.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 文字/图片/文字+图片
 */
public class ActivityPromotions implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("id")
    private String id;
    @SerializedName("content")
    private String content;//活动简介
    //背景图，图片优惠才有此字段
    @SerializedName("promotionUrl")
    private String promotionUrl;
    /**
     * Start and end are raw longs; nothing here checks that startTime precedes endTime.
     */
    @SerializedName("startTime")
    private long startTime;

    @SerializedName("endTime")
    private long endTime;
    @SerializedName("promotionMerchant")
    private String promotionMerchant;

    /**
     * activeStatus, isRecharge and isReplay are integer codes, not booleans, so each stays 0 when
     * its key is missing.
     */
    @SerializedName("activeStatus")
    private int activeStatus;
    @SerializedName("isRecharge")
    private int isRecharge;
    @SerializedName("description")
    private String description;
    /**
     * 0.0 when the key is absent.
     */
    @SerializedName("minRecharge")
    private double minRecharge;
    @SerializedName("isReplay")
    private int isReplay;
    //是否已领取:1:可领取 0:不可以领取
    private int res = 0;

    public int getActiveStatus() {
        return activeStatus;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getIsRecharge() {
        return isRecharge;
    }

    public int getIsReplay() {
        return isReplay;
    }

    public double getMinRecharge() {
        return minRecharge;
    }

    public String getPromotionMerchant() {
        return promotionMerchant;
    }

    /**
     * Null when the response has no promotionUrl key.
     */
    public String getPromotionUrl() {
        return promotionUrl;
    }

    /**
     * Starts at 0 from its initializer; with Gson's default naming, a res key in the JSON would
     * overwrite it.
     */
    public int getRes() {
        return res;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRecharge(int isRecharge) {
        this.isRecharge = isRecharge;
    }

    public void setIsReplay(int isReplay) {
        this.isReplay = isReplay;
    }

    public void setMinRecharge(double minRecharge) {
        this.minRecharge = minRecharge;
    }

    public void setPromotionMerchant(String promotionMerchant) {
        this.promotionMerchant = promotionMerchant;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Strings print quoted and numbers bare, so a missing promotionUrl logs as
        // promotionUrl='null'.
        return "ActivityPromotions{" +
                "title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", promotionUrl='" + promotionUrl + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", promotionMerchant='" + promotionMerchant + '\'' +
                ", activeStatus=" + activeStatus +
                ", isRecharge=" + isRecharge +
                ", description='" + description + '\'' +
                ", minRecharge=" + minRecharge +
                ", isReplay=" + isReplay +
                ", res=" + res +
                '}';
    }
}
