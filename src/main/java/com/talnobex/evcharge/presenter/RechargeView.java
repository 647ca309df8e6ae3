package com.talnobex.evcharge.presenter;

/**
 * The charging screen's requests: start, stop and verify a charge, the charge record detail, the
 * appointment info, the charge list and websocket messages.
 */
public interface RechargeView {

    void startCharge(String userId, String gunNum, String qrCode, String orderNo);

    void verifyOpt(String userId, String gunNum, String orderNo);

    void queryAppointmentInfo(String userId, String orderNo);

    void stopCharge(String userId, String gunNum, String qrCode);

    void queryChargeRecordDetail(String userId, String serialNumber);

    void loadChargeList(String giftStatus);

    void sendSocketMessage(String request);
}
