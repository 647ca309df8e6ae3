package com.talnobex.evcharge.presenter;

/**
 * Contract for requesting station info by station, pile and gun ids.
 */
public interface LoginCredentialsView {
    void queryStationInfo(String stationId, String pileId, String gunId);
}
