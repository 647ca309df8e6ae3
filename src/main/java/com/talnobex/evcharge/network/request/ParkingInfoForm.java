/*
 * Request form naming a user and an order for a parking info query; the field orderNum is sent
 * under the JSON key orderNo.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class ParkingInfoForm extends BaseForm {


    /**
     * 用户id
     */
    @SerializedName("userId")
    private String userId;

    /**
     * 订单编号
     */
    @SerializedName("orderNo")
    private String orderNum;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
