/*
 * Feeds a stations form view from event-bus events. A StationsInfo list goes straight to the
 * results, and a LocationInfo event moves the form to the current location when a pending flag is
 * 1. Tagged StationsRes responses fill either the stations list or the nearby list. queryStations
 * checks the network and the view's subscription holder and computes the page index, hiding the
 * form when either is missing.
 */
package com.talnobex.evcharge.presenter;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.StationsFormView;
import com.talnobex.evcharge.network.event.StationsFormEvent;
import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.response.StationsRes;
import com.talnobex.evcharge.network.response.entity.LocationInfo;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.network.response.entity.StationsInfo;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationsMapPresenter extends BasePresenter<StationsFormView> implements StationsView {

    private static final String TAG = "a9";

    /**
     * Set through setLocationPending and cleared to 0 after one location update has been shown.
     */
    private int locationPending = 0;
    private int pageIndex = 0;
    private final int firstPageTag = hashCode() + 1;
    private final int nextPageTag = hashCode() + 2;

    @Inject
    public StationsMapPresenter(ApiClient repository) {
        this.repository = repository;
    }


    @Override
    public void setLocationPending(int pending) {
        // The value is stored as the location-pending flag; only the value 1 makes the next
        // location event move the form.
        this.locationPending = pending;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationsInfo stationsInfo) {
        // The list from the event is passed on as is; no tag check is made for this event type.
        List<StationItem> stations = stationsInfo.getStationsList();
        view.showFormResults(stations);
    }

    @Override
    public void queryStations(StationsForm form, boolean blockingLoading, int currentItem) {
        if (!TTApplication.isNetworkAvailable() || view.getCompositeSubscription() == null) {
            view.hideForm();
            return;
        }
        if (TTApplication.isNetworkAvailable()) {
            // Page 1 when blockingLoading is true, otherwise ViewUtils.calcPageIndex with the
            // current item and page size 10.
            pageIndex = blockingLoading ? 1 : ViewUtils.calcPageIndex(currentItem, 10);
            return;
        }
        view.hideForm();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationInfo location) {
        if (location == null) {
            return;
        }
        if (locationPending == 1) {
            // Uses the application's stored location and resets the flag, so later location events
            // do nothing until it is set again.
            AMapLocation current = TTApplication.getInstance().getLocation();
            view.showFormLocation(current);
            locationPending = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationsRes response) {
        if (response.getTag() != firstPageTag && response.getTag() != nextPageTag) {
            return;
        }
        // firstPageTag sends the stations to showFormStations and nextPageTag sends them to
        // showFormNearby. Without data the server message is toasted, and the dialog is dismissed
        // in every matching case.
        view.showFormStart();
        if (response.hasAdaptaData()) {
            if (response.getTag() == firstPageTag) {

                view.showFormStations(response.getData().getStations());
            } else if (response.getTag() == nextPageTag) {
                view.showFormNearby(response.getData().getStations());
            }
        } else {
            ToastHelper.showShortToast(response.getMessage());
        }
        DialogManager.dismissLoadingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationsFormEvent event) {
    }
}
