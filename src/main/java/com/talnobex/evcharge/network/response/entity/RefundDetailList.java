/*
 * Gson-mapped record of one refund step: its type, review status, result and reason, amount and
 * time, all kept as the strings the server sends, with toString for logging.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java computes one from the class shape, so adding or
 * removing a field makes older serialized copies unreadable.
 */
public class RefundDetailList implements Serializable{
    @SerializedName("check_result")
    private String checkResult;

    /**
     * The JSON key is plain status; the field name differs, so only the annotation string ties it
     * to the payload.
     */
    @SerializedName("status")
    private String checkStatus;

    /**
     * Held as a string, so any sum or comparison needs parsing first, and a missing value stays
     * null rather than 0.
     */
    @SerializedName("refund_amount")
    private String refundAmount;

    @SerializedName("refund_time")
    private String refundTime;

    @SerializedName("check_reason")
    private String check_reason;

    @SerializedName("type")
    private String type;

    public String getCheckResult() {
        return checkResult;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCheck_reason() {
        return check_reason;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getType() {
        return type;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCheck_reason(String check_reason) {
        this.check_reason = check_reason;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "RefundDetailList{" +
                "type='" + type + '\'' +
                ", checkStatus='" + checkStatus + '\'' +
                ", refundAmount='" + refundAmount + '\'' +
                ", refundTime='" + refundTime + '\'' +
                ", check_reason='" + check_reason + '\'' +
                ", checkResult='" + checkResult + '\'' +
                '}';
    }

}
