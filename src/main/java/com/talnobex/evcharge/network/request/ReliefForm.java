/*
 * Setter-only request form carrying a user id, plate number, action type and payment order number,
 * each sent under its @SerializedName key.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class ReliefForm extends BaseForm{


    /**
     * 用户id
     */
    @SerializedName("userId")
    private String userId;

    /**
     *车牌号
     */
    @SerializedName("plateNum")
    private String plateNum;

    /**
     *0通知缴费，1解绑车牌
     */
    @SerializedName("type")
    private int type;

    /**
     * 缴费订单号
     */

    @SerializedName("orderNo")
    private String orderNo;

    private static final long serialVersionUID = 6149894949426897725L;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    /**
     * type is a primitive int, so a form whose type is never set sends 0, the payment-notice
     * action.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
