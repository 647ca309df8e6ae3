/*
 * Serializable period entry with begin and end strings and two doubles, rate and realRate, read
 * from keys of the same names. A missing rate or realRate reads as 0.0, just like a zero value.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PileStayInfoItem implements Serializable {
    @SerializedName("begin")
    private String begin;
    @SerializedName("end")
    private String end;
    @SerializedName("rate")
    private double rate;
    @SerializedName("realRate")
    private double realRate;

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public double getRate() {
        return rate;
    }

    public double getRealRate() {
        return realRate;
    }
}
