package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.request.StationsForm;

/**
 * Queries stations, and sets the flag that lets the next location event move the form.
 */
public interface StationsView {

    void queryStations(StationsForm data, boolean refresh, int more);

    void setLocationPending(int pending);
}
