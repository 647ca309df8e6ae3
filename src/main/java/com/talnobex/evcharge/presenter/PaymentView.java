package com.talnobex.evcharge.presenter;

/**
 * Callbacks for each stage of a payment flow.
 */
public interface PaymentView {
    void showPaymentUrl(String url);
    void showPaymentResult(String orderId);
    void showPaymentError(String msg);
    void showPaymentStatus(String result,String context);
    void hidePaymentDialog();
}
