/*
 * Shows the current location on LocationUpdateView whenever a non-null LocationInfo event arrives.
 * The position comes from the application's stored AMapLocation, not from the event. The loading
 * dialog is dismissed first, and the view is left unchanged when no location is stored.
 */
package com.talnobex.evcharge.presenter;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.LocationUpdateView;
import com.talnobex.evcharge.network.response.entity.LocationInfo;
import com.talnobex.evcharge.util.DialogManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationPresenter extends BasePresenter<LocationUpdateView>
        implements PlaceholderView {

    private static final String TAG = "s7";

    @Inject
    public LocationPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationInfo locationInfo) {
        if (locationInfo == null) {
            return;
        }
        // The event only signals that a location is ready; its contents are not read.
        AMapLocation aMapLocation = TTApplication.getInstance().getLocation();
        DialogManager.dismissLoadingDialog();
        if (aMapLocation != null) {
            view.showUpdatedLocation(aMapLocation);
        }
    }
}
