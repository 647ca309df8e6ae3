package com.talnobex.evcharge.presenter;

/**
 * Loads a charge record's detail and submits an evaluation for an order.
 */
public interface ChargeRecordActions {
    void loadChargeRecordDetail(String token, String orderNo);
    void submitChargeRecord(String token, String orderNo, String score, String content, String user_img);
}
