package com.talnobex.evcharge.presenter;

/**
 * Loads the charge list for a user, filtered by a search key.
 */
public interface StringCallback {
    public void loadChargeList(String userId, String searchKey);
}
