/*
 * Declares the charge-record screen's two requests: loading one record's detail and submitting its
 * evaluation.
 */
package com.talnobex.evcharge.presenter;

public interface ChargeRecordActions {
    void loadChargeRecordDetail(String userId, String serialNumber);
    void submitEvaluation(String userId, String serialNumber, String evaluation, String star, String pictures);
}
