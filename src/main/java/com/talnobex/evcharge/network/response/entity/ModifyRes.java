/*
 * Holds an order number and a gun number, both Strings that Gson fills from the orderNo and gunNum
 * keys. ModifyResInfo nests one of these as its chargeInfo.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModifyRes implements Serializable {

    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("gunNum")
    private String gunNum;


    public String getGunNum() {
        return gunNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Quotes both values, so a null field prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ModifyRes{" +
                "orderNo='" + orderNo + '\'' +
                ", gunNum='" + gunNum + '\'' +
                '}';
    }
}
