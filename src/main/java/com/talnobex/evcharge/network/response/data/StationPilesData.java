/*
 * Carries the piles of a station together with three int settings for booked charging, all read by
 * Gson from JSON keys named like the fields. The ints have no fallback here, so any of them
 * missing from the reply reads as 0.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.StationPile;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StationPilesData extends BaseDataResp {

    /**
     * Writing value = "piles" is the same as the short annotation form, and the key equals the
     * field name.
     */
    @SerializedName(value = "piles")
    private ArrayList<StationPile> piles;

    //预约充电最小时长
    @SerializedName("minDuration")
    private int minDuration;

    //预约充电默认时长
    @SerializedName("defaultDuration")
    private int defaultDuration;

    /**
     * Kept as the raw int from the reply; nothing here checks it against the two duration fields.
     */
    @SerializedName("normalToAppointment")
    private int normalToAppointment;


    public int getDefaultDuration() {
        return defaultDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public int getNormalToAppointment() {
        return normalToAppointment;
    }

    public ArrayList<StationPile> getPiles() {
        return piles;
    }

    public void setDefaultDuration(int defaultDuration) {
        this.defaultDuration = defaultDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public void setNormalToAppointment(int normalToAppointment) {
        this.normalToAppointment = normalToAppointment;
    }

    public void setPiles(ArrayList<StationPile> piles) {
        this.piles = piles;
    }

    /**
     * Prints all four fields in declaration order, with the piles list first.
     */
    @Override
    public String toString() {
        return "StationPilesData{" + "piles=" + piles + ", minDuration=" + minDuration + ", defaultDuration=" + defaultDuration + ", normalToAppointment=" + normalToAppointment + '}';
    }
}
