package com.talnobex.evcharge.presenter;

/**
 * This starts a payment and loads the charge record detail.
 */
public interface PayContract {

    void requestPayment(double payMoney, String channel, String userId, int payWay, boolean isBillPay, String serialNumber);

    void queryChargeRecordDetail(String serialNumber, String userId);
}
