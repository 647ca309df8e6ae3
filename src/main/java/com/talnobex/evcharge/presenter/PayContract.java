package com.talnobex.evcharge.presenter;

/**
 * This starts a payment and then checks the order status.
 */
public interface PayContract {

    void requestPayment(double amount, String userId, String currency, int type, boolean invoice, String invoiceType);

    void queryPayStatus(String orderSN, String userId);
}
