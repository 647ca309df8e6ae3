package com.talnobex.evcharge.presenter;

/**
 * Loads the activity users for a user.
 */
public interface ValueCallback {
    public void loadActivityUsers(String userId);
}
