package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.request.StationsListForm;

/**
 * Contract for querying stations and addresses, and for asking that the next location be passed on.
 */
public interface StationsCallback {

    void getStations(StationsForm form);

    void searchAddress(StationsForm form);

    void expectLocation();

    void getStationList(StationsListForm listForm);
}
