package com.talnobex.evcharge.presenter;

/**
 * View contract for submitting or cancelling an order by parent order id.
 */
public interface OrderView2 {

    void submitRefund(String parentOrderId, String token, String oderState, String hasContinue, String price);

    void checkRefund(String parentOrderId, String msg);

    void loadRefundInfo(String errMsg);
}
