/*
 * Gson-mapped summary of a refund request: balance, refundable and frozen amounts as strings, a
 * child flag as a string, and a list of reason texts.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RefundInfo implements Serializable{


    @SerializedName("balance_amount")
    private String balanceAmount;

    /**
     * Declared as ArrayList rather than List so the field type itself is Serializable; Gson builds
     * one from the JSON array, and it stays null, not empty, when the key is missing.
     */
    @SerializedName("reasons")
    private ArrayList<String> reasons;

    @SerializedName("refund_amount")
    private String refundAmount;

    @SerializedName("frozen_amount")
    private String frozenAmount;

    /**
     * Kept as a string, so a check compares text, not a boolean.
     */
    @SerializedName("isChild")
    private String isChild;

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public String getIsChild() {
        return isChild;
    }

    public ArrayList<String> getReasons() {
        return reasons;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public void setIsChild(String isChild) {
        this.isChild = isChild;
    }

    public void setReasons(ArrayList<String> reasons) {
        this.reasons = reasons;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    @Override
    public String toString() {
        // reasons prints through ArrayList.toString, such as [a, b], or as null when absent.
        return "RefundInfo{" +
                "balanceAmount='" + balanceAmount + '\'' +
                ", reasons=" + reasons +
                ", refundAmount='" + refundAmount + '\'' +
                ", frozenAmount='" + frozenAmount + '\'' +
                ", isChild='" + isChild + '\'' +
                '}';
    }

}
