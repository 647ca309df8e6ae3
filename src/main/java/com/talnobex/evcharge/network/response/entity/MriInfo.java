/*
 * Carries one record deserialized by Gson, mixing text fields with int flags and long times, each
 * mapped to the JSON key named in its SerializedName annotation. It is a plain holder with getters
 * and setters and no logic of its own.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MriInfo implements Serializable {
    /**
     * Primitive fields such as this one read 0 when their key is missing from the JSON, so a
     * missing value cannot be told apart from a sent 0.
     */
    @SerializedName("activeStatus")
    private int activeStatus;
    @SerializedName("content")
    private String content;
    /**
     * startTime and endTime are kept as the raw long numbers received, with no ordering between
     * them enforced by this class.
     */
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("id")
    private String id;
    @SerializedName("isReplay")
    private int isReplay;
    @SerializedName("promotionMerchant")
    private String promotionMerchant;
    @SerializedName("promotionUrl")
    private String promotionUrl;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("title")
    private String title;

    public int getActiveStatus() {
        return activeStatus;
    }

    public String getContent() {
        return content;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getIsReplay() {
        return isReplay;
    }

    public String getPromotionMerchant() {
        return promotionMerchant;
    }

    public String getPromotionUrl() {
        return promotionUrl;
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

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsReplay(int isReplay) {
        this.isReplay = isReplay;
    }

    public void setPromotionMerchant(String promotionMerchant) {
        this.promotionMerchant = promotionMerchant;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
