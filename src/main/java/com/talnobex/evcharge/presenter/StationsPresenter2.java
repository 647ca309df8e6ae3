/*
 * Loads stations near a position and saves a station to the user's collection for a
 * NearbyStationView, handling the replies on the main thread. queryCollectedStations sends
 * getThirdPartyStations tagged stationsTag; its StationsRes reply shows the list or hides loading.
 * collectStation sends a request tagged commonTag; its CommonResp reply closes the loading dialog
 * and reports the result.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.NearbyStationView;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.StationsRes;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 场站列表
 */
public class StationsPresenter2 extends BasePresenter<NearbyStationView> implements OrderOperations {

    private static final String TAG = "q1";
    /**
     * Both tags are offsets from hashCode(); each handler drops replies whose tag is not its own.
     */
    private int stationsTag = hashCode() + 1;
    private int commonTag = hashCode() + 2;

    @Inject
    public StationsPresenter2(ApiClient repository) {
        this.repository = repository;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationsRes res) {
        if (res == null) {
            return;
        }
        if (res.getTag() != stationsTag) return;

        // An error reported by ViewUtils.handleError hides loading and stops.
        if (ViewUtils.handleError(context, res)) {
            view.hideLoading();
            return;
        }

        if (res.hasAdaptaData()) {
            // Missing data or a null station list ends in hideLoading, the same as an empty list
            // below.
            if (res.getData() == null || res.getData().getStations() == null) {
                view.hideLoading();
                return;
            }
            if (res.getData().getStations() == null || res.getData().getStations().size() == 0) {
                // An empty list only hides loading; showNearbyStations is called only with at
                // least one station.
                view.hideLoading();
            } else {
                ((NearbyStationView) view).showNearbyStations(res.getData().getStations());
            }
        } else {
            view.hideLoading();
            ToastHelper.showShortToast(res.getMessage());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() != commonTag) return;
        // The dialog is dismissed after the tag check, so replies to other requests leave it open.
        DialogManager.dismissLoadingDialog();
        if (ViewUtils.handleError(context, resp)) {
            return;
        }
        if (resp.hasAdaptaData()) {
            // A reply with data counts as a successful collect, and the view is told through
            // showNoData.
            view.showNoData();
        } else {
            ToastHelper.showShortToast(resp.getMessage());
        }
    }

    @Override
    public void collectStation(String userId, String stationId) {
        if(!TTApplication.isNetworkAvailable()){
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.collectStation(view.getCompositeSubscription(), userId, stationId, commonTag);
    }

    @Override
    public void queryCollectedStations(String userId, String lat, String lon) {
       // With no network this returns silently, with no toast, unlike collectStation.
       if(!TTApplication.isNetworkAvailable()){
           return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getThirdPartyStations(view.getCompositeSubscription(), userId, lat, lon, stationsTag);
    }
}
