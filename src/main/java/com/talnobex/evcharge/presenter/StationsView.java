package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.request.StationsForm;

/**
 * Queries stations and loads station pages.
 */
public interface StationsView {

    void queryStations(StationsForm data, boolean refresh, int more);

    void loadStationPage(int page);
}
