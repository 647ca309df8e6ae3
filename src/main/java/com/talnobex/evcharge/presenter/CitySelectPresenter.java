/*
 * Sends no requests of its own. It relays three city events to the view's setCityData: the
 * drop-down edit event passes the city code, and the two selection events pass the key.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.CityDataView;
import com.talnobex.evcharge.network.event.CityListEvent;
import com.talnobex.evcharge.network.event.EditHomeCityEvent;
import com.talnobex.evcharge.network.event.HomeCityListEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CitySelectPresenter extends BasePresenter<CityDataView> implements MarkerContract {

	@Inject
	public CitySelectPresenter(ApiClient apiService) {
		this.repository = apiService;
	}

	/*
	 * 下拉城市框事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EditHomeCityEvent event) {
		// Unlike the two selection events below, this one passes getCityCode as the second
		// argument.
		view.setCityData(event.getCityName(), event.getCityCode());
	}

	/*
	 * 选择了城市
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(HomeCityListEvent event) {
		if (event != null) {
			view.setCityData(event.getCityName(), event.getKey());
		}

	}

	/*
	 * 选择了城市
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CityListEvent event) {
		view.setCityData(event.getCityName(), event.getKey());
	}

}
