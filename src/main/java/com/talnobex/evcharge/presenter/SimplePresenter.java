/*
 * Provides a PileGunPresenter for a ProfileMarkerView by passing the injected ApiClient to its
 * superclass; it adds no behaviour of its own.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ProfileMarkerView;

import javax.inject.Inject;

public class SimplePresenter extends PileGunPresenter<ProfileMarkerView> implements AppointmentContract {

    private static final String TAG3 = "k8";

    @Inject
    public SimplePresenter( ApiClient apiClient) {
        super(apiClient);
    }

}
