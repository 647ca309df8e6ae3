package com.talnobex.evcharge.presenter;

/**
 * Contract for requesting data by station, pile and gun ids.
 */
public interface LoginCredentialsView {
    void loginWithCredentials(String stationId, String pileId, String gunId);
}
