package com.talnobex.evcharge.presenter;

/**
 * The station screen's requests: collecting or uncollecting the station, and its station info.
 */
public interface PaymentCallback {
    public void toggleCollect(boolean favorite, String stationId);
    public void queryStationInfo(String stationId);
}
