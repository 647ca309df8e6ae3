package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.request.StationsListForm;

/**
 * View callbacks for station data, an empty result and a list page.
 */
public interface StationsListView {

    void requestMapStations(StationsForm form);

    void loadData();

    void requestListStations(StationsListForm item, int changeColor,boolean refresh, int more);
}
