/*
 * Keeps the injected ApiClient as the inherited repository of a MarkerView presenter and adds no
 * behavior of its own.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.MarkerView;

import javax.inject.Inject;

public class ContactPresenter extends BasePresenter<MarkerView> implements EmptyMarker2 {

    @Inject
    public ContactPresenter(ApiClient apiClient) {
        repository = apiClient;
    }
}
