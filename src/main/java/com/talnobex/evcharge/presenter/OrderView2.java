package com.talnobex.evcharge.presenter;

/**
 * Refund requests for a user: apply for a refund, check a refund amount, or load the refund info.
 */
public interface OrderView2 {

    void submitRefund(String userId, String refundAmount, String alipayNumber, String realName, String reason);

    void checkRefund(String userId, String refundAmount);

    void loadRefundInfo(String userId);
}
