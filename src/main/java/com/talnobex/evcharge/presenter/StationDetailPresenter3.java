/*
 * Loads a station's piles, its open status and its charge types through the repository. Each
 * request carries a tag derived from this presenter's hash code. Answers come back as EventBus
 * events handled on the main thread. Each handler drops null events and those whose tag is not its
 * own, then lets ViewUtils report errors before updating the view. Charge types are also written
 * to local storage through FilterHelper. The view must be set before any query, since each query
 * reads its composite subscription.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.database.entity.BaseEntity;
import com.talnobex.evcharge.database.entity.ChargeTypeInfo;
import com.talnobex.evcharge.network.response.ChargeTypeResp;
import com.talnobex.evcharge.network.response.StationPilesInfoResp;
import com.talnobex.evcharge.network.response.StationStatusResp;
import com.talnobex.evcharge.network.response.data.ChargeTypeDataResp;
import com.talnobex.evcharge.network.response.entity.ChargeTypeItem;
import com.talnobex.evcharge.network.response.entity.StationPile;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.ToastHelper;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 充电站详情p
 */
public class StationDetailPresenter3 extends BasePresenter<com.talnobex.evcharge.mvp.view.PileStatusView>
        implements ChargeStatusContract {

    /**
     * Tags tie bus responses to requests from this instance. With a hash code of 100, the piles,
     * status and charge-type tags are 101, 102 and 103.
     */
    private final int pilesTag = this.hashCode() + 1;
    private final int statusTag = this.hashCode() + 2;
    private final int chargeTypeTag = this.hashCode() + 3;

    @Inject
    public StationDetailPresenter3(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void queryChargeTypes() {
        //有网络连接时
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        repository.getChargeTypes(view.getCompositeSubscription(), chargeTypeTag);
    }

    /**
     * Queries the station status.
     */
    @Override
    public void queryStationStatus(String userId , String stationId) {
        //没网络时
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        // Status is requested only for a logged-in user; otherwise nothing is sent and no status
        // event is expected.
        if (TTApplication.getInstance().isLoggedIn()) {
            repository.getStationStatus(view.getCompositeSubscription(),userId,stationId,statusTag);
        }
    }

    @Override
    public void queryStationPiles(String station_id) {
        //没网络时
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        repository.getStationPiles(view.getCompositeSubscription(),station_id,pilesTag);
    }

    /**
     * Receive.
     *
     * @param resp the resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationPilesInfoResp resp) {
        if (resp == null) {
            return;
        }
        // Events of this type answering other requests carry another tag and are ignored here.
        if (resp.getTag() != pilesTag) {
            return;
        }
        if (com.talnobex.evcharge.util.ViewUtils.checkResponseError(context, resp)) {
            return;
        }
        // Missing data and a null or empty pile list both fall back to the developmenting message
        // instead of a pile display.
        if (resp.hasAdaptaData()) {
            ArrayList<StationPile> piles = resp.getData().getPiles();
            if (piles != null && !piles.isEmpty()) {
                ((com.talnobex.evcharge.mvp.view.PileStatusView)view).showPileStatus(piles,resp.getData().getMinDuration(),resp.getData().getDefaultDuration());
            }else{
                view.showPileStatusCount(R.string.developmenting);
            }
        }else {
            view.showPileStatusCount(R.string.developmenting);
        }
    }

    /**
     * Receive.
     *
     * @param resp the resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationStatusResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() !=statusTag) {
            return;
        }
        if (com.talnobex.evcharge.util.ViewUtils.checkResponseError(context,resp)) {
            return;
        }
        if (resp.hasAdaptaData()) {
            if (resp.getData()!=null){
                // An isOpen of 0 sets refreshing to true; any other value sets it to false.
                view.setPileStatusRefreshing(resp.getData().getIsOpen()==0);
            }
        }
    }

    /**
     * Receive.
     *
     * @param resp the resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeTypeResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() != chargeTypeTag) {
            return;
        }
        if (com.talnobex.evcharge.util.ViewUtils.checkResponseError(DeviceConfig.context, resp)) {
            return;
        }
        ChargeTypeDataResp chargeTypeDataResp = resp.getData();
        if (chargeTypeDataResp != null) {
            List<ChargeTypeItem> chargeTypeItemList = chargeTypeDataResp.getChargeTypes();
            // A null or empty list leaves both stored types and the view untouched.
            if (chargeTypeItemList != null && chargeTypeItemList.size() > 0) {
                int size = chargeTypeItemList.size();
                List<ChargeTypeInfo> entities = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    ChargeTypeItem item = chargeTypeItemList.get(i);
                    // Each item becomes a ChargeTypeInfo with its id, its description and its
                    // numeric charge type as a string, so 2 becomes "2". Every item gets the same
                    // drawable.
                    ChargeTypeInfo info = new ChargeTypeInfo(item.getId(),item.getDesc(),String.valueOf(item.getChargeType()),"",true,"",0);
                    info.setMaxChargeTime(item.getMaxDuration());
                    info.setImgRes(R.drawable.ic_add_yichongdian_blue);
                    entities.add(info);
                }
                //最后同步数据
                FilterHelper.syncEntities(entities,FilterHelper.loadAll(ChargeTypeInfo.class),false);
                view.hidePileStatus();
            }
        }
    }

}
