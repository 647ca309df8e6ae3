/*
 * One time slot of a price table read from JSON: begin and end bound the slot as strings, now
 * flags whether it is current, and rate, ele and ser each come as a listed value and a Real value.
 * Gson fills the fields by key. The class does not derive any of these values from the others, and
 * it checks none of them.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 电价服务费 Info
 */
public class EleSerRateInfo implements Serializable {
    /**
     * 开始时间
     */
    @SerializedName("begin")
    private String begin;
    /**
     * 电费
     */
    @SerializedName("ele")
    private double ele;
    /**
     * 电费(实际)
     */
    @SerializedName("eleReal")
    private double eleReal;
    /**
     * 结束时间
     */
    @SerializedName("end")
    private String end;
    /**
     * 是否进行中
     */
    @SerializedName("now")
    private boolean now;
    /**
     * 电价
     */
    @SerializedName("rate")
    private double rate;
    /**
     * 电价（实际）
     */
    @SerializedName("rateReal")
    private double rateReal;
    /**
     * 服务费
     */
    @SerializedName("ser")
    private double ser;
    /**
     * 服务费(实际)
     */
    @SerializedName("serReal")
    private double serReal;

    /**
     * begin and end are plain strings with no parsing here, and they stay null when the response
     * omits them, so callers that parse them must handle null first.
     */
    public String getBegin() {
        return begin;
    }

    public double getEle() {
        return ele;
    }

    public double getEleReal() {
        return eleReal;
    }

    public String getEnd() {
        return end;
    }

    public double getRate() {
        return rate;
    }

    public double getRateReal() {
        return rateReal;
    }


    public double getSer() {
        return ser;
    }

    public double getSerReal() {
        return serReal;
    }

    public boolean isNow() {
        return now;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEle(double ele) {
        this.ele = ele;
    }

    public void setEleReal(double eleReal) {
        this.eleReal = eleReal;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setNow(boolean now) {
        this.now = now;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setRateReal(double rateReal) {
        this.rateReal = rateReal;
    }


    public void setSer(double ser) {
        this.ser = ser;
    }

    public void setSerReal(double serReal) {
        this.serReal = serReal;
    }

    /**
     * Prints the listed values first and the Real values after them, in a different order from the
     * field declarations, so that each pair can be compared in a log line.
     */
    @Override
    public String toString() {
        return "EleSerRateInfo{" +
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
