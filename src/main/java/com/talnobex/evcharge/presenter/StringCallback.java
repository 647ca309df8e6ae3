package com.talnobex.evcharge.presenter;

/**
 * Callback that gets a message for a gun string.
 */
public interface StringCallback {
    public void onResult(String gunStr, String msg);
}
