/*
 * Ties a MarkerView2 to the injected ApiClient and adds no requests or event handlers beyond those
 * of BasePresenter.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.MarkerView2;

import javax.inject.Inject;

public class ProfilePresenter extends BasePresenter<MarkerView2> implements ChargeMarker {

    @Inject
    public ProfilePresenter(ApiClient repository) {
        this.repository = repository;
    }

}
