package com.talnobex.evcharge.presenter;

/**
 * Show a short text message to the user.
 */
public interface ToastView {
    void requestInvoiceSetting(String message);
}
