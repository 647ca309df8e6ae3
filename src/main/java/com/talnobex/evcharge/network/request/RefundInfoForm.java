/*
 * Request body for a refund application: userId, the refund amount, a reason and the payee's
 * account and name. Gson writes each one under its snake_case @SerializedName key, such as
 * refund_amount, while the Java fields use camelCase.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class RefundInfoForm extends BaseForm {
    /**
     * 用户id
     */
    @SerializedName("userId")
    private String userId;
    /**
     * 退款金额
     */
    @SerializedName("refund_amount")
    private String refundAmount;
    /**
     * 申请原因（4位即以上）
     */
    @SerializedName("reason")
    private String reason;
    /**
     * 支付宝账号：手机号/邮箱
     */
    @SerializedName("alipay_number")
    private String alipayNumber;
    /**
     *真实姓名
     */
    @SerializedName("real_name")
    private String realName;

    /**
     * Static, so it is not part of the JSON body.
     */
    private static final long serialVersionUID = 6149894949426897725L;

    public String getAlipayNumber() {
        return alipayNumber;
    }

    public String getRealName() {
        return realName;
    }

    public String getReason() {
        return reason;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setAlipayNumber(String alipayNumber) {
        this.alipayNumber = alipayNumber;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Stores the reason unchecked; the four-character minimum from the field note is not tested
     * here, so "ab" would be sent as is.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // The label for alipayNumber is spelled alipyNumber in this text, so search logs for that
        // spelling.
        return "RefundInfoForm{" +
                "userId='" + userId + '\'' +
                ", refundAmount='" + refundAmount + '\'' +
                ", reason='" + reason + '\'' +
                ", alipyNumber='" + alipayNumber + '\'' +
                ", realName='" + realName + '\'' +
                '}';
    }
}
