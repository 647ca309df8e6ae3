package com.talnobex.evcharge.presenter;

/**
 * View contract for submitting or cancelling an order by parent order id.
 */
public interface OrderView2 {

    void submitOrder(String parentOrderId, String token, String oderState, String hasContinue, String price);

    void cancelOrder(String parentOrderId, String msg);

    void showTip(String errMsg);
}
