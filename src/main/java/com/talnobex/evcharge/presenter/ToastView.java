package com.talnobex.evcharge.presenter;

/**
 * Requests the invoice settings of a user.
 */
public interface ToastView {
    void requestInvoiceSetting(String userId);
}
