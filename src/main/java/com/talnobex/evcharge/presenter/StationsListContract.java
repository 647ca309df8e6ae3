/*
 * Loading of station pages, and arming a wait for the next location update.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.request.StationsListForm;

public interface StationsListContract {
    void loadStations(StationsListForm form, boolean refresh, int currentItem);

    void waitForLocation();
}
