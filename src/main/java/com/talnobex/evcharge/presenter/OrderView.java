package com.talnobex.evcharge.presenter;

/**
 * The free-parking screen's requests: applying for parking relief and querying an order's
 * parking info.
 */
public interface OrderView {

    void applyRelief(String userId, String orderNo, String plateNum, int type);
    void queryParkingInfo(String userId,String orderNo);
}
