package com.talnobex.evcharge.presenter;

/**
 * Callback that gets the lock result for a gun string.
 */
public interface LockCallback {
    public void onLockResult(String gunStr, String result);
}
