package com.talnobex.evcharge.presenter;

/**
 * View contract for showing a single text message.
 */
public interface SingleMessageView {
    void showMessage(String message);
}
