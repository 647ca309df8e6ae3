package com.talnobex.evcharge.presenter;

/**
 * Callbacks for a resolved location or a location failure.
 */
public interface LocationView {
    void submitPayment(double latitude, String province, String address, int code);
    void queryCharge(String title, String detail, String address);
}
