/*
 * Holds one month's charging totals as parsed from JSON by Gson, which matches each field to the
 * key in its SerializedName annotation and fills it by reflection. Every value, counts and amounts
 * included, stays a String, so callers parse it before doing arithmetic. The class is
 * Serializable, so an instance can be passed whole between components.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe 月充电详情
 */

public class MonthChargeData implements Serializable {
    /**
     * A key absent from the JSON leaves the field null rather than zero, and the same holds for
     * every field in this class.
     */
    @SerializedName("chargeCount")
    private String chargeCount;
    @SerializedName("discountCount")
    private String discountCount;
    @SerializedName("actualAmount")
    private String actualAmount;
    @SerializedName("discountAmount")
    private String discountAmount;
    @SerializedName("chargeElctricity")
    private String chargeElctricity;
    @SerializedName("duration")
    private String duration;

    public String getActualAmount() {
        return actualAmount;
    }

    public String getChargeCount() {
        return chargeCount;
    }

    public String getChargeElctricity() {
        return chargeElctricity;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountCount() {
        return discountCount;
    }

    public String getDuration() {
        return duration;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setChargeCount(String chargeCount) {
        this.chargeCount = chargeCount;
    }

    public void setChargeElctricity(String chargeElctricity) {
        this.chargeElctricity = chargeElctricity;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountCount(String discountCount) {
        this.discountCount = discountCount;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a chargeCount of "3" prints as
        // chargeCount='3', while a null field prints as 'null', which reads the same as the text
        // null.
        return "MonthChargeData{" +
                "chargeCount='" + chargeCount + '\'' +
                ", discountCount='" + discountCount + '\'' +
                ", actualAmount='" + actualAmount + '\'' +
                ", discountAmount='" + discountAmount + '\'' +
                ", chargeElctricity='" + chargeElctricity + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
