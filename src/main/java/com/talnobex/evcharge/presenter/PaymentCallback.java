package com.talnobex.evcharge.presenter;

/**
 * Callback for a payment result, or an error text on failure.
 */
public interface PaymentCallback {
    public void onPaymentResult(boolean hasPayment, String orderNo);
    public void onError(String errorInfo);
}
