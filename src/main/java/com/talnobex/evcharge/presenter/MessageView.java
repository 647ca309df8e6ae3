package com.talnobex.evcharge.presenter;

/**
 * View callback that displays a single message string.
 */
public interface MessageView {
    public void showMessage(String message);
}
