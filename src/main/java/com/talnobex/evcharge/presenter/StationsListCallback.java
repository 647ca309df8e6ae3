package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.request.StationsForm;

/**
 * Map search requests: station search, a one-off location request, and a station's pile strategy.
 */
public interface StationsListCallback {

    void queryStations(StationsForm stationsForm);

    void requestLocation();

    void queryPileStrategy(String stationId);
}
