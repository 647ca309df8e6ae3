/*
 * Requests the information for one station, pile and gun through the repository and shows it on
 * the view when the tagged StationInfoResp arrives on the EventBus. Without a network it only
 * shows a toast. A reply without data is reported through ViewUtils.showError with the server
 * message.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.StationDetailView;
import com.talnobex.evcharge.network.response.StationInfoResp;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationInfoPresenter extends BasePresenter<StationDetailView> implements LoginCredentialsView {
    private final int requestTag = hashCode() + 1;


    @Inject
    public StationInfoPresenter(ApiClient requestManager) {
        this.repository = requestManager;
    }

    @Override
    public void queryStationInfo(String stationId, String pileId,String gunId) {
        if(!TTApplication.isNetworkAvailable()){
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        // The two fixed strings "2" and "206" are sent with every request, alongside this
        // presenter's tag.
        repository.getStationInfo(view.getCompositeSubscription(),stationId,pileId,gunId, "2", "206", requestTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationInfoResp resp) {
        // Replies with other tags are ignored.
        if (resp.getTag() == requestTag) {
            if (resp.hasAdaptaData()) {
                view.showStationInfo(resp.getData());
            } else {
                ViewUtils.showError(context, resp.getMessage());
            }
        }
    }
}
