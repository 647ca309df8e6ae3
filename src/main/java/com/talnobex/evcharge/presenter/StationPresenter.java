/*
 * Station detail presenter: loads a station's piles, its open status and the charge types, and
 * updates the PileListView from the replies. Each request carries its own tag and each reply
 * handler returns early unless the tag matches and ViewUtils.handleResponseError reports no error.
 * Charge types are converted to ChargeTypeInfo entities and synced with the stored ones through
 * FilterHelper. Events for a finished appointment and for login clear or refresh the pile list.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.database.entity.BaseEntity;
import com.talnobex.evcharge.database.entity.ChargeTypeInfo;
import com.talnobex.evcharge.mvp.view.PileListView;
import com.talnobex.evcharge.network.response.ChargeTypeResp;
import com.talnobex.evcharge.network.response.StationPilesInfoResp;
import com.talnobex.evcharge.network.response.StationStatusResp;
import com.talnobex.evcharge.network.response.data.ChargeTypeDataResp;
import com.talnobex.evcharge.network.response.entity.ChargeTypeItem;
import com.talnobex.evcharge.network.response.entity.FinishAppoInfo;
import com.talnobex.evcharge.network.response.entity.LoginInfoItem;
import com.talnobex.evcharge.network.response.entity.StationPile;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电站详情 presenter
 */

public class StationPresenter extends BasePresenter<PileListView> implements SimpleActionView {

    private static final String TAG = "u8";

    /**
     * For hashCode 200 the tags are 201 for piles, 202 for status and 203 for charge types.
     */
    private final int pilesTag = this.hashCode() + 1;
    private final int statusTag = this.hashCode() + 2;
    private final int chargeTypeTag = this.hashCode() + 3;

    @Inject
    public StationPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void requestChargeTypes() {
        if(!TTApplication.isNetworkAvailable()) {
            return;
        }
        // No dialog and no message here; an offline call simply returns.
        repository.getChargeTypes(view.getCompositeSubscription(), chargeTypeTag);
    }

    @Override
    public void requestStationStatus(String userId, String stationId) {
        if(!TTApplication.isNetworkAvailable()) {
            return;
        }
        // Status is only requested for a logged-in user; otherwise nothing is sent and no dialog
        // appears.
        if(!TTApplication.getInstance().isLoggedIn()) {
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getStationStatus(view.getCompositeSubscription(), userId, stationId, statusTag);
    }

    /**
     * 显示充电桩
     * @param event 充电桩信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationPilesInfoResp event) {
        if(event == null) {
            return;
        }
        if(event.getTag() != pilesTag) {
            return;
        }
        // On a handled error the view shows its empty pile state instead of an error message.
        if(ViewUtils.handleResponseError(context, event)) {
            view.showPileEmpty();
            return;
        }
        if(event.hasAdaptaData()) {
            ArrayList<StationPile> piles = event.getData().getPiles();
            // A reply with data but a null or empty pile list is shown as the same error as a
            // reply without data.
            if(piles == null || piles.isEmpty()) {
                view.showPileRequestError(R.string.developmenting);
            } else {
                ((PileListView) view).showPiles(piles, event.getData().getMinDuration(), event.getData().getDefaultDuration());
            }
        } else {
            view.showPileRequestError(R.string.developmenting);
        }
    }

    /**
     * 请求充电桩
     * @param stationId 电站id
     */
    @Override
    public void requestStationPiles(String stationId) {
        if(!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        // No loading dialog here: the view shows its own pile loading state until the reply
        // arrives.
        view.showPileLoading();
        repository.getStationPiles(view.getCompositeSubscription(), stationId, pilesTag);
    }

    /**
     * 电站开放状态
     * @param event 请求结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationStatusResp event) {
        if(event == null) {
            return;
        }
        if(event.getTag() != statusTag) {
            return;
        }
        // Only a reply that passes the error check reaches the dismiss below.
        if(ViewUtils.handleResponseError(context, event)) {
            return;
        }
        DialogManager.dismissLoadingDialog();
        // isOpen equal to 0 turns the view's refresh state on; any other value turns it off.
        if(event.hasAdaptaData() && event.getData() != null) {
            ((PileListView) view).setPileRefreshing(event.getData().getIsOpen() == 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishAppoInfo event) {
        if(event == null) {
            return;
        }
        // Any FinishAppoInfo event clears the piles, with no tag check.
        view.clearPiles();
    }

    /**
     * Any non-null LoginInfoItem event makes the view refresh its piles, with no tag check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfoItem event) {
        if(event == null) {
            return;
        }
        ((PileListView) view).onPileRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeTypeResp event) {
        if(event == null) {
            return;
        }
        if(event.getTag() != chargeTypeTag) {
            return;
        }
        // The error check here is given DeviceConfig.context rather than the presenter's context.
        if(ViewUtils.handleResponseError(DeviceConfig.context, event)) {
            return;
        }
        ChargeTypeDataResp data = event.getData();
        if(data != null) {
            List<ChargeTypeItem> list = data.getChargeTypes();
            // A null or empty type list leaves the stored types untouched and the pile loading
            // state shown.
            if(null != list && list.size()>0) {
                List<ChargeTypeInfo> result = new ArrayList<>();
                ChargeTypeItem piles;
                for(int i = 0, size = list.size(); i < size; i++) {
                    piles = list.get(i);
                    // Each item becomes a ChargeTypeInfo built from its id, its description and
                    // its charge type as text, for example charge type 2 becomes "2"; the
                    // remaining fields get fixed values, the max duration is copied, and every
                    // entry gets the same icon.
                    ChargeTypeInfo chargeTypeInfo = new ChargeTypeInfo(piles.getId(),
                            piles.getDesc(), String.valueOf(piles.getChargeType()), "", true, "", 0);
                    chargeTypeInfo.setMaxChargeTime(piles.getMaxDuration());
                    chargeTypeInfo.setImgRes(R.drawable.ic_add_yichongdian_blue);
                    result.add(chargeTypeInfo);
                }
                // Loads all stored ChargeTypeInfo rows and hands them with the new list to
                // FilterHelper.syncEntities.
                List<ChargeTypeInfo> current = FilterHelper.loadAll(ChargeTypeInfo.class);
                FilterHelper.syncEntities(result,current,false);
                // The pile loading state is hidden only after a non-empty type list has been
                // synced.
                view.hidePileLoading();
            }
        }
    }
}
