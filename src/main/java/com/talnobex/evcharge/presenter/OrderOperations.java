package com.talnobex.evcharge.presenter;

/**
 * Station collection requests: collect a station for a user, or query the user's collected
 * stations.
 */
public interface OrderOperations {

    void collectStation(String userId, String stationId);

    void queryCollectedStations(String userId, String lat, String lon);

}
