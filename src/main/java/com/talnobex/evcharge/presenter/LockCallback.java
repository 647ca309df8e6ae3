package com.talnobex.evcharge.presenter;

/**
 * Asks the backend for one activity's info for the user.
 */
public interface LockCallback {
    public void queryActivityInfo(String activityId, String userId);
}
