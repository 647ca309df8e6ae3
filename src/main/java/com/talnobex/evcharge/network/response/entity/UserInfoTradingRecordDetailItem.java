/*
 * Holds one recharge or refund record from a server response: an amount, a state, a record id, a
 * transaction serial, a payment method and a time, each filled by Gson from the key in its
 * annotation. Every field except money is a String, so the time and state arrive as text and are
 * not parsed here.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*****
 * 交易详情
 */
public class UserInfoTradingRecordDetailItem implements Serializable {


    private static final long serialVersionUID = 6149894949426897725L;
    /**
     * @money 金额
     * @rechargeState 充值状态(充值 退款)
     * @recordId 充值记录主键id
     * @serialNumber 充值交易流水
     * @style 充值方式(微信、支付宝)
     * @time 充值时间
     */


    @SerializedName("money")
    private float money;

    @SerializedName("rechargeState")
    private String rechargeState;

    /**
     * The JSON key recordId feeds a field and accessors spelled recodeId, so callers reach it
     * through getRecodeId and setRecodeId.
     */
    @SerializedName("recordId")
    private String recodeId;


    @SerializedName("serialNumber")
    private String serialNumber;

    @SerializedName("style")
    private String style;
    @SerializedName("time")
    private String time;

    /**
     * money is a float with only about seven significant digits; 12345.67, for example, is stored
     * as 12345.669921875, so round explicitly when displaying it.
     */
    public float getMoney() {
        return money;
    }

    public String getRechargeState() {
        return rechargeState;
    }

    public String getRecodeId() {
        return recodeId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStyle() {
        return style;
    }

    public String getTime() {
        return time;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setRechargeState(String rechargeState) {
        this.rechargeState = rechargeState;
    }

    public void setRecodeId(String recodeId) {
        this.recodeId = recodeId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
