/*
 * Fetches parking info for an order and applies for relief. Each call opens a loading dialog and
 * sends a tag, and the bus handlers match the tag and pass the result to the view or a toast.
 * Offline, both calls return silently.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ParkingView;
import com.talnobex.evcharge.network.event.HideKeyBoardEvent;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.ParkingInfoResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParkingPresenter extends BasePresenter<ParkingView>
implements OrderView
{
	/**
	 * parkingTag goes with the info request and submitTag with the relief request.
	 */
	private final int parkingTag = hashCode() + 0;
	private final int submitTag = hashCode() + 1;
	private final int cancelTag = hashCode() + 2;
	private final int detailTag = hashCode() + 3;

	@Inject
	public ParkingPresenter(ApiClient apiClient)
	{
		this.repository = apiClient;
	}


	@Override
	public void applyRelief(String userId, String orderNo, String plateNum, int type)
	{
		if( !TTApplication.isNetworkAvailable())
			return;
		DialogManager.showLoadingDialog(context, R.string.loading);
		// As in queryParkingInfo, the userId argument is not sent; the logged-in user's id is sent
		// instead.
		repository.applyRelief(view.getCompositeSubscription(), TTApplication.getInstance().getLoginUserId(), orderNo, plateNum, type, submitTag);
	}

	@Override
	public void queryParkingInfo(String userId, String orderNo)
	{
		if( !TTApplication.isNetworkAvailable())
			return;
		DialogManager.showLoadingDialog(context, R.string.loading);
		// The userId argument is not sent; the logged-in user's id and orderNo go with the request.
		repository.getParkingInfo(view.getCompositeSubscription(),TTApplication.getInstance().getLoginUserId(),orderNo, parkingTag); 
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CommonResp event) 
	{		
		// The dialog closes on every CommonResp, before the null and tag checks, including replies
		// that are not this presenter's.
		DialogManager.dismissLoadingDialog();
		if(event == null)
			return;
		if(event.getTag() == submitTag)
		{
			// A relief reply with data is treated as an error and calls showParkingError. Without
			// data, the reply itself goes to showCommonResult. In both cases the message is shown
			// as a toast.
			if(event.hasAdaptaData())
			{
				view.showParkingError();
				ToastHelper.showShortToast(event.getMessage());
			}
			else
			{
				view.showCommonResult(event);
				ToastHelper.showShortToast(event.getMessage());
			}
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ParkingInfoResp event) 
	{		
		DialogManager.dismissLoadingDialog();
		if(event == null)              
			return;
		if(event.getTag() == parkingTag)
		{
			if(event.hasAdaptaData())
			{
				view.showParkingInfo(event);
			}
			else
			{
				ToastHelper.showShortToast(event.getMessage());
			}
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(HideKeyBoardEvent event) 
	{		
		// Any HideKeyBoardEvent makes the view show success.
		view.showSuccess();
	}
}
