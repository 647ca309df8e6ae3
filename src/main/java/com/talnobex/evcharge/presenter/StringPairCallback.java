package com.talnobex.evcharge.presenter;

/**
 * Delivers two strings together in one call.
 */
public interface StringPairCallback {
    void onStringPair(String first, String second);
}
