package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.request.StationsListForm;

/**
 * Contract for querying stations and showing or clearing them.
 */
public interface StationsCallback {

    void getStations(StationsForm form);

    void searchAddress(StationsForm form);

    void clearStations();

    void getStationList(StationsListForm listForm);
}
