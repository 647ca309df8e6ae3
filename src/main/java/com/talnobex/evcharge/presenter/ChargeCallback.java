package com.talnobex.evcharge.presenter;

/**
 * Callback that reports a status code as an int.
 */
public interface ChargeCallback {
    public void onStatus(int type);
}
