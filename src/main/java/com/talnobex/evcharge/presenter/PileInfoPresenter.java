/*
 * Queries a pile by gun number, the pricing strategy by station, and the list of charge types.
 * Each request carries its own tag, and each tagged EventBus handler on the main thread ignores
 * responses with other tags. Pile and strategy responses go to the view. Charge-type responses are
 * turned into local ChargeTypeInfo entities and synced with the stored ones before the view is
 * notified. Any non-null FinishAppoInfo event switches the view to its loading state, with no tag
 * check.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.database.entity.BaseEntity;
import com.talnobex.evcharge.database.entity.ChargeTypeInfo;
import com.talnobex.evcharge.mvp.view.PileView;
import com.talnobex.evcharge.network.response.ChargeTypeResp;
import com.talnobex.evcharge.network.response.PileResp;
import com.talnobex.evcharge.network.response.PileStrategyResp;
import com.talnobex.evcharge.network.response.data.ChargeTypeDataResp;
import com.talnobex.evcharge.network.response.entity.ChargeTypeItem;
import com.talnobex.evcharge.network.response.entity.FinishAppoInfo;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PileInfoPresenter extends BasePresenter<PileView> implements CommonView {

	private static final String TAG = "o7";
	private final int pileTag = hashCode()+1;

	private final int pileStrategyTag = hashCode()+2;
	private final int chargeTypeTag = hashCode()+3;

	@Inject
	public PileInfoPresenter(ApiClient apiService) {
		this.repository = apiService;
		
	}

	/**
	 * 查询充电桩信息
	 */
	@Override
	public void queryPileInfo(String gunNum) {
		if(TTApplication.isNetworkAvailable()){
			view.showError();
			// The pile and strategy requests go through ApiClient.getInstance(), while the
			// charge-type request uses the injected repository.
			ApiClient.getInstance().getPileByGun(view.getCompositeSubscription(), gunNum,pileTag);
		}else{
			ToastHelper.showShortToast(R.string.network_disconnect_text);
		}
	}
	@Override
	public void queryChargeTypes() {
		if(TTApplication.isNetworkAvailable()){
			repository.getChargeTypes(view.getCompositeSubscription(),chargeTypeTag);
		}
	}

	@Override
	public void queryPileStrategy(String stationId) {
		if (TTApplication.isNetworkAvailable() ) {
			ApiClient.getInstance().getPileStrategy(view.getCompositeSubscription(), stationId,pileStrategyTag);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PileStrategyResp response) {
		// The view gets the strategy only when the response succeeds and carries data. Success
		// without data does nothing, and failure toasts the message.
		if (response.getTag() ==pileStrategyTag) {
			if (response.isSuccess()) {
				if (response.hasAdaptaData()) {
					view.showPileStrategy(response);
				}
			} else {
				ViewUtils.showToast(context, response.getMessage());
			}
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PileResp response) { //充电站信息
		if (response == null) {
			return;
		}
		if(response.getTag()!=pileTag){
			return;
		}
		if(ViewUtils.isResponseError(context, response)){
			return;
		}
		// With data, the view runs showRetry and then gets the pile. Without data, loading is
		// hidden and the server message is toasted.
		if (response.hasAdaptaData()) {
			if (response.hasAdaptaData()) {
				view.showRetry();
				view.showPile(response);
			}else{
				view.hideLoading();
				ViewUtils.showToast(context, response.getMessage());
			}
		}else{
			view.hideLoading();
			ViewUtils.showToast(context, response.getMessage());
		}
	}
	/**
	 * 完成查询
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(FinishAppoInfo app) {
		if(app!=null){
			view.showLoading();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ChargeTypeResp response) { //充电类型查询
		if (response == null) {
			return;
		}
		if(response.getTag()!=chargeTypeTag){
			return;
		}
		// Uses DeviceConfig.context rather than the presenter's context for the error check.
		if(ViewUtils.isResponseError(DeviceConfig.context, response)){
			return;
		}
		ChargeTypeDataResp data=response.getData();
		if(data!=null ){
			List<ChargeTypeItem> list = data.getChargeTypes();
			// An empty or missing list leaves the stored charge types as they are and doesn't
			// notify the view.
			if(list!=null && list.size()>0){
				List<ChargeTypeInfo> entities = new ArrayList<ChargeTypeInfo>();
				for(int i=0;i<list.size();i++){
					ChargeTypeItem item=list.get(i);
					// Each server item becomes an entity that keeps its id and description and
					// turns the numeric charge type into a string. Its maximum duration and a
					// fixed blue icon are set afterwards.
					ChargeTypeInfo entity = new ChargeTypeInfo(item.getId(), item.getDesc(),String.valueOf(item.getChargeType()),"",true,"",0);
					entity.setMaxChargeTime(item.getMaxDuration());
					entity.setImgRes(R.drawable.ic_add_yichongdian_blue);
					entities.add(entity);
				}
				// Compares the new entities with every stored ChargeTypeInfo loaded through
				// FilterHelper.
				FilterHelper.syncEntities(entities,
						FilterHelper.loadAll(ChargeTypeInfo.class), false);

				view.showPileEmpty();
			}
		}
	}

}
