/*
 * Time-slot entry of startTime, endTime and rate strings. Only endTime can be changed after
 * construction, rate is read-only, and startTime has no getter.
 */
package com.talnobex.evcharge.network.response.entity;

public class EleStrategyItem {
    private String startTime;
    private String endTime;
    private String rate;

    public EleStrategyItem(String startTime, String endTime, String rate) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.rate = rate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRate() {
        return rate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
