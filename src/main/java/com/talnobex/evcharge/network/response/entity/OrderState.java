/*
 * Pairs an order number with an int userState, both filled by Gson from the JSON keys orderNo and
 * userState.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe
 *         扫码订单对象
 */

public class OrderState implements Serializable {
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("userState")
    private int userState;

    public String getOrderNo() {
        return orderNo;
    }

    public int getUserState() {
        return userState;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    @Override
    public String toString() {
        // Only orderNo is printed, so an order "A1" shows as OrderState{orderNo ='A1'} whatever
        // its userState.
        return "OrderState{" +
                "orderNo ='" + orderNo + "'" +
                '}';
    }
}
