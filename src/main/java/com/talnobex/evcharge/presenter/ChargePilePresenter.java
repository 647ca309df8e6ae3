/*
 * Drives the pile-join apply and cancel requests for a MapInfoView and reacts to their results,
 * which ApiClient delivers as EventBus events handled on the main thread. Each request first
 * checks the network, then shows a loading dialog and passes the view's composite subscription
 * plus a per-request tag. The CommonResp handler uses that tag to tell the two outcomes apart.
 * MapInfoEvent and FinishPileEvent need no request: they refresh the map info or clear the map
 * directly.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.MapInfoView;
import com.talnobex.evcharge.network.event.FinishPileEvent;
import com.talnobex.evcharge.network.event.MapInfoEvent;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargePilePresenter extends BasePresenter<MapInfoView> implements AppointmentView {

    private static final String TAG = "q7";

    /**
     * Tags are this object's hashCode() plus an offset, so apply (+1) and cancel (+2) results stay
     * distinguishable; a CommonResp with any other tag falls through both branches.
     */
    private final int startChargeTag = hashCode() + 1;
    private final int stopChargeTag = hashCode() + 2;

    @Inject
    public ChargePilePresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        // This runs before the tag is checked, so the dialog closes on any CommonResp this
        // subscriber receives.
        DialogManager.dismissLoadingDialog();
        if (resp.getTag() == startChargeTag) {
            if (resp.isSuccess()) {
                // Success needs both isSuccess() and data; a success flag without data is still
                // reported in an error dialog with the server message.
                if (resp.hasAdaptaData()) {
                    view.showMapEmpty();
                    ActivityNavigator.openPileJoinFinish(context);
                } else {
                    ViewUtils.showErrorDialog(context, resp.getMessage());
                }
            } else {
                ViewUtils.showErrorDialog(context, resp.getMessage());
            }
        } else if (resp.getTag() == stopChargeTag) {
            if (resp.isSuccess()) {
                if (resp.hasAdaptaData()) {
                    // After a cancel the server message is shown as a toast and the map is
                    // cleared, with no navigation.
                    ToastHelper.showShortToast(resp.getMessage());
                    view.showMapEmpty();
                } else {
                    ViewUtils.showErrorDialog(context, resp.getMessage());
                }
            } else {
                ViewUtils.showErrorDialog(context, resp.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MapInfoEvent mapInfoEvent) {
        if (mapInfoEvent == null) {
            return;
        }
        view.showMapInfo(mapInfoEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishPileEvent event) {
        if (event == null) {
            return;
        }
        view.showMapEmpty();
    }

    @Override
    public void cancelPileJoin(String joinId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        // The cancel is sent through queryById tagged stopChargeTag, so its result lands in the
        // second branch of the CommonResp handler.
        repository.queryById(view.getCompositeSubscription(), joinId, stopChargeTag);
    }

    @Override
    public void applyPileJoin(String userId, int allianceNature, String contactPhone, String name, String contacts, int parkingSpaceType, int pileInstall, String stationAddress, String email) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.applyAlliance(view.getCompositeSubscription(), userId, allianceNature, contactPhone, name, contacts, parkingSpaceType, pileInstall, stationAddress, email, startChargeTag);
    }
}
