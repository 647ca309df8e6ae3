/*
 * Describes one pricing period, from begin to end, as deserialized by Gson from the JSON keys
 * named in its annotations. Each price comes in a pair, such as rate and rateReal, ele and
 * eleReal, and ser and serReal, and now is a flag read from the same JSON. The class performs no
 * calculation between the members of a pair.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe 下一策略的价格信息
 */

public class NextStrategyInfo implements Serializable {
    @SerializedName("begin")
    private String begin;
    @SerializedName("end")
    private String end;
    /**
     * The prices are boxed Double, so a missing key leaves null, and unboxing that into a double
     * throws NullPointerException; check for null before any arithmetic.
     */
    @SerializedName("rate")
    private Double rate;
    @SerializedName("ele")
    private Double ele;
    @SerializedName("ser")
    private Double ser;
    @SerializedName("rateReal")
    private Double rateReal;
    @SerializedName("eleReal")
    private Double eleReal;
    @SerializedName("serReal")
    private Double serReal;
    /**
     * Unlike the prices, now is a primitive boolean and reads false when its key is absent.
     */
    @SerializedName("now")
    private boolean now;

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
        // Prices print without quotes, so a rate of 1.2 shows as rate=1.2 and a missing one as
        // rate=null.
        return "NextStrategyInfo{" +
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
