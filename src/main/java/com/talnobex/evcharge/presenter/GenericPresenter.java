/*
 * Presenter for EmptyMarkerView that only stores the injected ApiClient; it sends no requests and
 * handles no events.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.EmptyMarkerView;

import javax.inject.Inject;

public class GenericPresenter extends BasePresenter<EmptyMarkerView> implements ViewMarker {

    private int requestTag = this.hashCode() + 1;

    @Inject
    public GenericPresenter(ApiClient repository) {
        this.repository = repository;
    }

}
