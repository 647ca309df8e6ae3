/*
 * Carries a gunStr and an orderNo parsed by Gson from a JSON response. Both are Strings and stay
 * null when their key is absent.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PileInfo implements Serializable {
    @SerializedName("gunStr")
    private String gunStr;
    @SerializedName("orderNo")
    private String orderNo;

    public String getGunStr() {
        return gunStr;
    }

    public String getOrderNo(){
        return orderNo;
    }

    public void setGunStr(String gunStr) {
        this.gunStr = gunStr;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Prints only gunStr; orderNo never appears in this output.
     */
    @Override
    public String toString() {
        return "PileInfo{" +
                "gunStr ='" + gunStr + '\'' +
                '}';
    }
}
