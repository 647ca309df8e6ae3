package com.talnobex.evcharge.presenter;

/**
 * Loads the user's charge list in one charge state.
 */
public interface StringPairCallback {
    void loadChargeList(String userId, String chargeState);
}
