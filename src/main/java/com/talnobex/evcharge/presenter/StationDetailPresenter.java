/*
 * Backs the station detail screen: it loads station info and pile strategy, toggles the station's
 * favorite state, and shows the current location when one was requested. Requests carry tags
 * derived from this instance's hashCode(), and the main-thread EventBus handlers act only on their
 * own tags. Favorite toggling updates the view before the server replies and reverts it on
 * failure. locationRequestState, set from outside, decides whether the next LocationInfo event
 * shows the current location.
 */
package com.talnobex.evcharge.presenter;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.StationInfoView;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.PileStrategyV2Resp;
import com.talnobex.evcharge.network.response.StationInfoResp;
import com.talnobex.evcharge.network.response.entity.LocationInfo;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationDetailPresenter extends BasePresenter<StationInfoView>
        implements PresenterView {

    private final int stationInfoTag = hashCode() + 1;
    /**
     * enableTag is sent with uncollectStation and disableTag with collectStation. The favorite
     * handler uses this pairing to restore the prior state.
     */
    private final int disableTag = hashCode() + 2;
    private final int enableTag = hashCode() + 3;
    private final int pileStrategyTag = hashCode() + 4;
    /**
     * 0 means location events only dismiss the dialog. 1 means the next event shows the location,
     * after which the state resets to 0.
     */
    private int locationRequestState = 0;

    @Inject
    public StationDetailPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void setLocationRequestState(int locationRequestState) {
        // 为1时，收到定位结果后显示当前位置
        this.locationRequestState = locationRequestState;
    }

    @Override
    public void queryStationInfo(String stationId, String longitude, String latitude) {
        // Offline, a toast is shown, no request is sent and the view is not told.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        // 显示充电站详情
        repository.getStationInfo(view.getCompositeSubscription(), stationId, longitude,
                latitude, "2", "206", stationInfoTag);
    }

    @Override
    public void queryPileStrategy(String stationId) {
        // Offline calls return silently. The request uses ApiClient.getInstance() and the
        // logged-in user id from the application, not the injected repository.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        ApiClient.getInstance().getPileStrategyV2(view.getCompositeSubscription(), stationId,
                TTApplication.getInstance().getLoginUserId(), pileStrategyTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PileStrategyV2Resp resp) {
        // The dialog is dismissed for any PileStrategyV2Resp, before the tag check, and the event
        // is not null-checked. A success without data leaves the view unchanged.
        DialogManager.dismissLoadingDialog();
        if (resp.getTag() == pileStrategyTag) {
            if (resp.isSuccess()) {
                if (resp.hasAdaptaData()) {
                    view.showStationPileStrategy(resp);
                }
            } else {
                ViewUtils.showMessage(context, resp.getMessage());
            }
        }
    }

    @Override
    public void toggleStationFavorite(boolean isStationFavorite, String stationId) {
        // The view flips at once to the opposite of isStationFavorite, before the reply arrives.
        // The CommonResp handler then confirms or reverts it.
        if (isStationFavorite) { // 已收藏
            repository.uncollectStation(view.getCompositeSubscription(),
                    stationId, enableTag);
        } else { // 未收藏
            repository.collectStation(view.getCompositeSubscription(),
                    TTApplication.getInstance().getLoginUserId(), stationId, disableTag);
        }
        // 提前展现收藏按钮的状态变化
        view.setStationFavorite(!isStationFavorite);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        // Example: a favorited station (true) sends uncollect with enableTag and shows false; if
        // that fails, setStationFavorite(true) restores it. An unfavorited station sends collect
        // with disableTag and shows true; a failure sets it back to false. A success with data
        // reloads the station through onStationRefresh instead.
        if (resp.getTag() == disableTag || resp.getTag() == enableTag) { // 收藏、取消收藏
            if (resp.isSuccess()) {
                if (resp.hasAdaptaData()) {
                    view.onStationRefresh();
                } else {
                    // A success reply without data is reverted like a failure, but its message
                    // appears as a toast rather than through showMessage. The event is not
                    // null-checked.
                    view.setStationFavorite(resp.getTag() == enableTag);
                    ToastHelper.showShortToast(resp.getMessage());
                }
            } else {
                view.setStationFavorite(resp.getTag() == enableTag);
                ViewUtils.showMessage(context, resp.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationInfoResp stationInfoResp) {
        // Not null-checked. A reply without data shows its message through ViewUtils.showMessage.
        if (stationInfoResp.getTag() == stationInfoTag) {
            if (stationInfoResp.hasAdaptaData()) { // 显示最新电站信息
                view.showStationInfo(stationInfoResp.getData());
            } else {
                ViewUtils.showMessage(context, stationInfoResp.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationInfo locationInfo) {
        if (locationInfo == null) {
            return;
        }
        DialogManager.dismissLoadingDialog();
        // Only a pending request (state 1) shows the location, and the location passed is null
        // when none is stored. Resetting to 0 makes later events only dismiss the dialog.
        if (locationRequestState == 1) { // 获取位置信息
            AMapLocation aMapLocation = TTApplication.getInstance().getLocation();
            view.showStationLocation(aMapLocation);
            locationRequestState = 0;
        }
    }
}
