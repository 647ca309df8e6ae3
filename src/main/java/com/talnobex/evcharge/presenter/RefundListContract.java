package com.talnobex.evcharge.presenter;

/**
 * Requests the activity refund list of a user.
 */
public interface RefundListContract {
    /**
     * Returns void, so the refund list cannot come back through this call.
     */
    void loadRefundList(String userId);
}
