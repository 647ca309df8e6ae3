package com.talnobex.evcharge.presenter;

/**
 * Contract for showing a toast message.
 */
public interface ToastContract {
    void showToast(String toastMessage);
}
