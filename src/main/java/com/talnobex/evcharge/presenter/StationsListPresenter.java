/*
 * Loads stations ten per page for a map view and moves the map to the user on request.
 * loadStations picks page 1 with firstPageTag or a computed page with nextPageTag, and the
 * StationsRes handler uses that tag to either show a fresh station list or add to the one shown.
 * waitForLocation arms a flag that the next LocationInfo event consumes once.
 */
package com.talnobex.evcharge.presenter;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.StationMapView;
import com.talnobex.evcharge.network.request.StationsListForm;
import com.talnobex.evcharge.network.response.StationsRes;
import com.talnobex.evcharge.network.response.entity.LocationInfo;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationsListPresenter extends BasePresenter<StationMapView> implements StationsListContract {

    /**
     * Set to 1 by waitForLocation and reset to 0 by the first LocationInfo event that follows.
     */
    private int locationPending = 0;
    private int pageIndex = 0;
    private final int firstPageTag = hashCode() + 1;
    private final int nextPageTag = hashCode() + 2;

    @Inject
    public StationsListPresenter(ApiClient repository) {
        this.repository = repository;
    }


    @Override
    public void loadStations(StationsListForm form, boolean firstPage, int currentItem) {
        // The dialog is shown before the network check, and the early-return path dismisses it.
        DialogManager.showBlockingLoadingDialog(context, R.string.loading);
        // Offline or with no subscription holder, the dialog and progress are hidden and nothing
        // is sent.
        if (!TTApplication.isNetworkAvailable() || view.getCompositeSubscription() == null) {
            DialogManager.dismissLoadingDialog();
            view.hideProgress();
            return;
        }
        if (TTApplication.isNetworkAvailable()) {
            // Page 1 for a first load; otherwise the page comes from ViewUtils.calcPageIndex with
            // the current item and page size 10, the same size sent with the request.
            pageIndex = firstPage ? 1 : ViewUtils.calcPageIndex(currentItem, 10);
            int tag = firstPage ? firstPageTag : nextPageTag;
            repository.getStationsList(view.getCompositeSubscription(), tag, form, pageIndex, 10);
            return;
        }
        view.hideProgress();
    }

    @Override
    public void waitForLocation() {
        this.locationPending = 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationInfo location) {
        if (location == null) {
            return;
        }
        if (locationPending == 1) {
            // The map moves to the application's stored location, not to a value read from the
            // event.
            AMapLocation current = TTApplication.getInstance().getLocation();
            view.moveToLocation(current);
            locationPending = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationsRes response) {
        if (response.getTag() != firstPageTag && response.getTag() != nextPageTag) {
            return;
        }
        // The loading dialog is dismissed after every matching response, with or without data.
        view.showProgress();
        if (response.hasAdaptaData()) {
            if (response.getTag() == firstPageTag) {
                view.showStations(response.getData().getStations());
            } else if (response.getTag() == nextPageTag) {
                view.addStations(response.getData().getStations());
            }
        } else {
            ToastHelper.showShortToast(response.getMessage());
        }
        DialogManager.dismissLoadingDialog();
    }

}
