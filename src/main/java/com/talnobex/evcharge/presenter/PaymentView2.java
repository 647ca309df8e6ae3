package com.talnobex.evcharge.presenter;

/**
 * View contract that shows refund or payment fee and time strings.
 */
public interface PaymentView2 {

    void showRefund(String fee, String time);

    void showPayment(String fee, String time);
}
