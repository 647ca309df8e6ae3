/*
 * Searches stations and pile pricing for the map screen and shows the device location on demand.
 * Station and pile replies are matched by tag. A location update is passed on only while the flag
 * set by requestLocation is raised, and the flag drops after one use.
 */
package com.talnobex.evcharge.presenter;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.MapSearchView;
import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.response.PileStrategyV2Resp;
import com.talnobex.evcharge.network.response.StationsRes;
import com.talnobex.evcharge.network.response.entity.LocationInfo;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Map search presenter; it tags station and pile requests separately and shows the location only
 * after requestLocation.
 */
public class StationsPresenter extends BasePresenter<MapSearchView>
implements StationsListCallback
{
	/**
	 * 1 means a location was requested and not yet shown; 0 means otherwise.
	 */
	private int locationRequested = 0;
	private final int stationsTag = hashCode() + 1;
	
	private final int pileTag = hashCode() + 2;

	
	
	@Inject
	public StationsPresenter(ApiClient apiClient)
	{
		this.repository = apiClient;
	}
	
	@Override
	public void queryStations(StationsForm params) 
	{
		// Opens a blocking dialog with no network check. Only a StationsRes carrying stationsTag
		// closes it.
		DialogManager.showBlockingLoadingDialog(context, R.string.loading);
		repository.getStations(view.getCompositeSubscription(), stationsTag,params); 
	}

	// 请求结束
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(StationsRes event)
	{
		if (event.getTag() != stationsTag)
			return;
		
		DialogManager.dismissLoadingDialog();
		// 返回列表
		view.showSearchStations(event);
	}

	@Override
	public void requestLocation()
	{
		locationRequested = 1;
	}

	@Override
	public void queryPileStrategy(String stationId)
	{
		if( !TTApplication.isNetworkAvailable())
			return;
		// Goes through ApiClient.getInstance() instead of the injected repository and sends the
		// logged-in user's id.
		ApiClient.getInstance().getPileStrategyV2(view.getCompositeSubscription(), stationId, TTApplication.getInstance().getLoginUserId(), pileTag);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PileStrategyV2Resp event) 
	{		
		// Closes the dialog for every PileStrategyV2Resp, before the tag check.
		DialogManager.dismissLoadingDialog();
		if(event.getTag() != pileTag)
			return;
		if(event.isSuccess())
		{
			if(event.hasAdaptaData())
				view.showSearchPileStrategy(event);
		}
		else
			ViewUtils.showMessage(context, event.getMessage());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LocationInfo event)
	{
		if (event == null)
			return;
		// Location updates are ignored unless requestLocation asked for one; each request is served once.
		if (locationRequested != 1)
			return;

		// The view gets the location held by TTApplication, not data from the event.
		AMapLocation location = TTApplication.getInstance().getLocation();
		view.showSearchLocation(location);
		locationRequested = 0;
	}
	
}
