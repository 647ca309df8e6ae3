package com.talnobex.evcharge.presenter;

/**
 * Callback that hands back one string value.
 */
public interface ValueCallback {
    public void onValue(String val);
}
