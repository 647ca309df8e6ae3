package com.talnobex.evcharge.presenter;

/**
 * Activity detail requests: create a pay order, and query the activity (MRI) detail.
 */
public interface LocationView {
    void submitPayment(double price, String recordId, String rechargeType, int isOpenLocation);
    void queryMriDetail(String id, String osType, String sizeType);
}
