package com.talnobex.evcharge.presenter;

/**
 * Requests for a station's piles, its status and the charge types.
 */
public interface ChargeStatusContract {
    void queryStationPiles(String stationId);

    void queryStationStatus(String userId, String stationId);

    void queryChargeTypes();
}
