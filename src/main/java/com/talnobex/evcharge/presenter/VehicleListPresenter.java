/*
 * Loads all vehicles behind a blocking loading dialog, then hands the tagged reply to the view or
 * shows its message as a toast. Offline, the call returns without a message.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.VehiclesView;
import com.talnobex.evcharge.network.response.AllVehiclesResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleListPresenter extends BasePresenter<VehiclesView>
implements VehicleListContract
{
	private final int listTag = hashCode() + 0; 
	private final int requestTag = hashCode() + 1;
	
	@Inject
	public VehicleListPresenter(ApiClient apiClient)
	{
		this.repository = apiClient;
	}

	@Override
	public void loadVehicles()
	{
		if( !TTApplication.isNetworkAvailable())
			return;
		
		DialogManager.showBlockingLoadingDialog(context, R.string.loading);
		// Goes through ApiClient.getInstance() instead of the injected repository. The reply
		// carries requestTag.
		ApiClient.getInstance().getAllVehicles(view.getCompositeSubscription(), requestTag);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(AllVehiclesResp event)
	{
		if (event.getTag() != requestTag )
			return;
		
		// The dialog closes only after the tag matches, so replies with other tags leave it open.
		DialogManager.dismissLoadingDialog();
		
		if(event.hasAdaptaData())
			view.showAllVehicles(event);
		else
			ToastHelper.showShortToast(event.getMessage());
	}
	
}
