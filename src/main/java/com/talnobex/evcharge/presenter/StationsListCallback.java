package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.request.StationsForm;

/**
 * Callbacks for search, clear and error messages.
 */
public interface StationsListCallback {

    void onSearch(StationsForm stationsForm);

    void onClear();

    void onError(String message);
}
