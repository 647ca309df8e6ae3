package com.talnobex.evcharge.presenter;

/**
 * Reports a result flag, a value and a pile type in a single call.
 */
public interface ResultCallback2 {
    void onResult(boolean result, String value, int pileType);
}
