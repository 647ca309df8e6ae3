/*
 * View contract for the station list screen. It handles city and station-list events, station
 * pages, the chosen city, station labels, loading and progress, search text, retry, and requests
 * to switch fragment.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.event.CityListEvent;
import com.talnobex.evcharge.network.event.StationSListFragmentEvent;
import com.talnobex.evcharge.network.response.StationLabelResp;
import com.talnobex.evcharge.network.response.StationsRes;
import com.talnobex.evcharge.network.response.entity.CityItem;
import com.talnobex.evcharge.network.response.entity.SwitchFragmentInfo;

public interface StationListView extends BaseView{
    void showEmpty();

    void onCityListEvent(CityListEvent event);

    void onStationListEvent(StationSListFragmentEvent event);

    /**
     * The int here is the current page, while appendStations receives the total page count; the
     * two ints mean different things.
     */
    void showStations(StationsRes data, int currentPage);

    void appendStations(StationsRes data, int totalPage);

    void showCity(CityItem cityItem);

    void showStationLabels(StationLabelResp data);

    void showLoading();

    void hideProgress();

    void onSearch(String message);

    void showRetry();

    void switchFragment(SwitchFragmentInfo fragmentInfo);
}
