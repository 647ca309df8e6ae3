/*
 * Declares search screen callbacks, including start, empty and hide signals. Others carry an AMap
 * location, an address response, a keyword string or a CityListEvent. Two separate StationsRes
 * callbacks keep search results apart from nearby stations, though both carry the same response
 * type.
 */
package com.talnobex.evcharge.mvp.view;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.network.event.CityListEvent;
import com.talnobex.evcharge.network.response.AddressResp;
import com.talnobex.evcharge.network.response.StationsRes;

public interface StationSearchView extends BaseView {

    void showSearchStart();

    void showSearchAddressLocation(AMapLocation location);

    void showSearchAddress(AddressResp address);

    void showSearchResults(StationsRes searchResults);

    void showCityList(CityListEvent cityList);

    void showNearbyStations(StationsRes nearbyStations);

    void showSearchKeyword(String searchKeyword);

    void hideSearch();

    void showSearchEmpty();
}
