package com.talnobex.evcharge.presenter;

/**
 * Station detail requests: the station's piles, its open status for the user, and the charge types.
 */
public interface SimpleActionView {
    void requestStationPiles(String stationId);
    void requestStationStatus(String userId, String stationId);
    void requestChargeTypes();
}
