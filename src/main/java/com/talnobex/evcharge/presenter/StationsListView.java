package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.request.StationsListForm;

/**
 * Requests for the map's stations, the station labels and a page of the station list.
 */
public interface StationsListView {

    void requestMapStations(StationsForm form);

    void queryStationLabels();

    void requestListStations(StationsListForm stationsForm, int pageNo,boolean isFirstPage, int itemCount);
}
