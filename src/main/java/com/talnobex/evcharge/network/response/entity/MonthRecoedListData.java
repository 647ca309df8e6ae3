/*
 * Serializable pair of a date string and a float amount; its fields and JSON keys match
 * MonthRecoedDayListData one for one.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MonthRecoedListData implements Serializable {
    @SerializedName("date")
    private String date;
    @SerializedName("amount")
    private float amount;

    public String getDate() {
        return date;
    }

    public float getAmount() {
        return amount;
    }
}
