package com.talnobex.evcharge.presenter;

public interface PayCallback {

    /**
     * Reports a payment result with a delete flag, a pay type and an integer price.
     */
    void onResult(boolean deleteFlag, String payType, int price);

}
