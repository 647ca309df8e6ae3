package com.talnobex.evcharge.presenter;

/**
 * Requests the activity promotions for an obtain type.
 */
public interface ChargeCallback {
    public void queryPromotions(int obtainType);
}
