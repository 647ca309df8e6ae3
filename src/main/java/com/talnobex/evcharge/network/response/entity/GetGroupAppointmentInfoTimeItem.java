/*
 * Holds one appointment slot, a start time and an orderMins count, read from JSON.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 充电预约 Item
 */
public class GetGroupAppointmentInfoTimeItem implements Serializable {


    /**
     * serialVersionUID : 396671024447430623
     */
    private static final long serialVersionUID = 396671024447430623L;
    /**
     * startTime is a boxed Long, so it is null when the key is missing, and unboxing it to long
     * then throws NullPointerException; orderMins is a primitive and falls back to 0.
     */
    @SerializedName("startTime")
    private Long startTime;
    @SerializedName("orderMins")
    private int orderMins;

    public int getOrderMins() {
        return orderMins;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setOrderMins(int orderMins) {
        this.orderMins = orderMins;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "GetGroupAppointmentInfoTimeItem{" +
                "startTime=" + startTime +
                ", orderMins=" + orderMins +
                '}';
    }
}
