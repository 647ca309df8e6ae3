/*
 * View contract for nearby stations: the station list as an ArrayList, a no-data state, and hiding
 * the loader.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.StationItem;

import java.util.ArrayList;

public interface NearbyStationView extends BaseView{

    void hideLoading();

    void showNearbyStations(ArrayList<StationItem> stationItems);

    void showNoData();
}
