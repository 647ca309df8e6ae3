/*
 * Backs the station search screen. It issues station-list, nearby-station and address requests
 * through the repository, each tagged with a value derived from this instance's hash code.
 * Matching responses from the event bus reach the StationSearchView on the main thread. Location,
 * city-list and keyword events are also forwarded to the view, and a location is shown only after
 * expectLocation has armed the pending flag.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.StationSearchView;
import com.talnobex.evcharge.network.event.CityListEvent;
import com.talnobex.evcharge.network.event.SearchActivityEvent;
import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.request.StationsListForm;
import com.talnobex.evcharge.network.response.AddressResp;
import com.talnobex.evcharge.network.response.StationsRes;
import com.talnobex.evcharge.network.response.entity.LocationInfo;
import com.talnobex.evcharge.util.DialogManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索页面presenter类
 *
 */
public class StationsListPresenter2 extends BasePresenter<StationSearchView>
        implements StationsCallback {

    /**
     * Tags are offsets from this instance's hash code, e.g. a hash code of 1000 gives 1001, 1002
     * and 1003, so responses for this instance's requests can be told apart by kind.
     */
    private final int stationsTag = hashCode() + 1;
    private final int addressTag = hashCode() + 2;
    private final int searchTag = hashCode() + 3;

    /**
     * 是否等待定位信息，0:否，1:等待当前位置
     */
    private int pendingLocation = 0;

    /**
     * Counts station-list and search responses; when two have arrived the loading dialog is
     * dismissed and the count starts over.
     */
    private int responseCount = 0;

    @Inject
    public StationsListPresenter2(ApiClient apiClient) {
        repository = apiClient;
    }

    @Override
    public void getStationList(StationsListForm stationsListForm) {
        repository.getStationsList(view.getCompositeSubscription(), stationsTag, stationsListForm, 1, 10);
    }

    @Override
    public void getStations(StationsForm stationsForm) {
        // The search key is cleared before the nearby-station query.
        stationsForm.setSearchKey("");
        repository.getStationsNearby(view.getCompositeSubscription(), searchTag, stationsForm);
    }

    @Override
    public void searchAddress(StationsForm stationsForm) {
        // A blocking loading dialog is shown before the address request.
        DialogManager.showBlockingLoadingDialog(context, R.string.loading);
        repository.getAddresses(view.getCompositeSubscription(), addressTag, stationsForm);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationsRes res) {
        if (res.getTag() == stationsTag) {
            if (res.hasAdaptaData()) {
                view.showNearbyStations(res);
            } else {
                view.hideSearch();
            }
            // The count goes up whether or not the response had data.
            responseCount++;
        }
        if (res.getTag() == searchTag) {
            // Search responses dismiss the dialog at once, apart from the two-response count
            // below.
            DialogManager.dismissLoadingDialog();
            if (res.hasAdaptaData()) {
                view.showSearchResults(res);
            } else {
                view.showSearchEmpty();
            }
            responseCount++;
        }
        if (responseCount == 2) {
            DialogManager.dismissLoadingDialog();
            responseCount = 0;
        }
    }

    @Override
    public void expectLocation() {
        pendingLocation = 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressResp addressResp) {
        // Only address responses carrying this instance's address tag are handled; without data
        // the view returns to its search start state.
        if (addressResp.getTag() == addressTag) {
            if (addressResp.hasAdaptaData()) {
                view.showSearchAddress(addressResp);
            } else {
                view.showSearchStart();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationInfo location) {
        if (location != null) {
            // The device location is shown only when expectLocation armed the flag; any non-null
            // location then clears it, so one event answers one request.
            if (pendingLocation == 1) {
                view.showSearchAddressLocation(TTApplication.getInstance().getLocation());
            }
            pendingLocation = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityListEvent event) {
        if (event != null) {
            view.showCityList(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchActivityEvent event) {
        if (event != null) {
            view.showSearchKeyword(event.getSearchKey());
        }
    }
}
