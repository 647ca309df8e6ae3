/*
 * Shows a station's details, its favorite state and the user's location in a StationDetailView2.
 * queryStationInfo fetches the station, and the StationInfoResp handler shows it or hides the
 * detail with an error. toggleCollect flips the favorite icon at once and sends a collect or
 * uncollect request. The CommonResp handler refreshes the detail on success and flips the icon
 * back otherwise. Location events only trigger a read of the location stored in TTApplication.
 */
package com.talnobex.evcharge.presenter;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.StationDetailView2;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.StationInfoResp;
import com.talnobex.evcharge.network.response.entity.LocationInfo;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationDetailPresenter2 extends BasePresenter<StationDetailView2>
    implements PaymentCallback {

    private static final String TAG = "w8";

    private final int stationInfoTag = this.hashCode() + 1;
    private final int collectTag = this.hashCode() + 2;
    private final int uncollectTag = this.hashCode() + 3;


    @Inject
    public StationDetailPresenter2(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void queryStationInfo(String stationId) {
        // When offline it shows a toast and sends no request.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        repository.getStationInfo(view.getCompositeSubscription(), stationId, null, null, "2", "206", stationInfoTag);
    }

    @Override
    public void toggleCollect(boolean favorite, String stationId) {
        // There is no network check here, unlike queryStationInfo.
        DialogManager.showLoadingDialog(context, R.string.loading);
        if (favorite) {
            repository.uncollectStation(view.getCompositeSubscription(), stationId, uncollectTag);
        } else {
            repository.collectStation(view.getCompositeSubscription(),
                TTApplication.getInstance().getLoginUserId(), stationId, collectTag);
        }
        // This is an optimistic update: the icon changes before any response. For example,
        // favorite true sends uncollect and at once shows not-favorite.
        view.setDetailFavorite(!favorite);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp event) {
        // Closes the dialog for every CommonResp, before the tag check.
        DialogManager.dismissLoadingDialog();
        // A worked rollback: a failed uncollect, which means the station was a favorite, sets the
        // icon back to true. A failed collect sets it back to false.
        if (event.getTag() == collectTag || event.getTag() == uncollectTag) {

            if (event.isSuccess()) {
                if (event.hasAdaptaData()) {
                    view.onDetailRefresh();
                } else {
                    // restore the favorite state shown before the request
                    view.setDetailFavorite(event.getTag() == uncollectTag);
                    ToastHelper.showShortToast(event.getMessage());
                }
            } else {
                view.setDetailFavorite(event.getTag() == uncollectTag);
                ViewUtils.showErrorMessage(context, event.getMessage());
            }
            // Called after each collect or uncollect response, whatever its outcome.
            view.showDetailCount(3);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationInfoResp event) {
        // Not null-checked.
        if (event.getTag() == stationInfoTag) {
            if (event.hasAdaptaData()) {
                view.showDetailInfo(event.getData());
            } else {
                view.hideDetail();
                ViewUtils.showErrorMessage(context, event.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationInfo event) {
        if (event == null) {
            return;
        }

        // The event's content is not read; the location comes from TTApplication.
        AMapLocation aMapLocation = TTApplication.getInstance().getLocation();
        view.showDetailLocation(aMapLocation);
    }
}
