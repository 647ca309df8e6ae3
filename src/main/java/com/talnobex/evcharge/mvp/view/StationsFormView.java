/*
 * Declares form callbacks, including start, empty and hide signals. Others carry an AMap location
 * or a StationsForm request object. Three callbacks each take a List of StationItem, one for
 * stations, one for nearby stations and one for filtered results.
 */
package com.talnobex.evcharge.mvp.view;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.response.entity.StationItem;

import java.util.List;

public interface StationsFormView extends BaseView {

    void showFormLocation(AMapLocation location);

    void showForm(StationsForm stationsForm);

    void showFormStart();

    void showFormStations(List<StationItem> stationItems);

    void hideForm();

    void showFormNearby(List<StationItem> nearbyStations);

    void showFormResults(List<StationItem> filteredStations);

    void showFormEmpty();
}
