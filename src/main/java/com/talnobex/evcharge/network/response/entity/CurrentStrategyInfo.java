/*
 * Describes one pricing time slot parsed by Gson from JSON: its begin and end times as text, three
 * rate values paired with three Real counterparts, and a flag telling whether the slot applies
 * now. The class only stores and returns these values and computes no price from them.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrentStrategyInfo implements Serializable {

    /**
     * With the fixed-width format in the comment, string order equals time order, so compareTo
     * works directly: for the same date prefix, 08:00:00 sorts before 17:30:00. A missing key
     * gives null, and calling compareTo on null throws.
     */
    @SerializedName("begin")
    private String begin;           //起始时间 %Y-%m-%d %H:%M:%S
    @SerializedName("end")
    private String end;             //截止时间 %Y-%m-%d %H:%M:%S
    /**
     * All six rates are boxed Doubles, null when absent, and unboxing a null into a double throws
     * NullPointerException.
     */
    @SerializedName("rate")
    private Double rate;            //电费收费费率
    @SerializedName("ele")
    private Double ele;
    @SerializedName("ser")
    private Double ser;
    @SerializedName("rateReal")
    private Double rateReal;        // 电费收费费率
    @SerializedName("eleReal")
    private Double eleReal;
    @SerializedName("serReal")
    private Double serReal;
    /**
     * A primitive boolean, so a missing key reads as false, the same as a slot that is not
     * current.
     */
    @SerializedName("now")
    private boolean now;            // 为true这个时间段是当前策略，否者是预约充电的策略


    public String getBegin() {
        return begin;
    }

    public Double getEle() {
        return ele;
    }

    public Double getEleReal() {
        return eleReal;
    }

    public String getEnd() {
        return end;
    }

    public Double getRate() {
        return rate;
    }

    public Double getRateReal() {
        return rateReal;
    }

    public Double getSer() {
        return ser;
    }

    public Double getSerReal() {
        return serReal;
    }

    public boolean isNow() {
        return now;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEle(Double ele) {
        this.ele = ele;
    }

    public void setEleReal(Double eleReal) {
        this.eleReal = eleReal;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setNow(boolean now) {
        this.now = now;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public void setRateReal(Double rateReal) {
        this.rateReal = rateReal;
    }

    public void setSer(Double ser) {
        this.ser = ser;
    }

    public void setSerReal(Double serReal) {
        this.serReal = serReal;
    }

    @Override
    public String toString() {
        // Prints all nine fields, and null rates show as the text null.
        return "CurrentStrategyInfo{" +
                "begin='" + begin + '\'' +
                ", end='" + end + '\'' +
                ", rate=" + rate +
                ", ele=" + ele +
                ", ser=" + ser +
                ", rateReal=" + rateReal +
                ", eleReal=" + eleReal +
                ", serReal=" + serReal +
                ", now=" + now +
                '}';
    }
}
