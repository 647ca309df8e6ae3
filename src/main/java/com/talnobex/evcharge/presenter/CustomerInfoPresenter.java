/*
 * Loads the customer's info and passes it to the view together with a count from the same reply. A
 * quiet mode, chosen on each call, skips the loading dialog and the toast on an empty reply.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.CustomerInfoView;
import com.talnobex.evcharge.network.response.CustomerResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerInfoPresenter extends BasePresenter<CustomerInfoView>
implements SwitchView
{
	private static final String TAG = "m1";
	private final int requestTag = hashCode() + 1;

	/**
	 * Each queryCustomerInfo call sets this and the reply handler reads it, so the choice of the
	 * most recent call applies to whichever reply arrives.
	 */
	private boolean showError = true;
	
	@Inject
	public CustomerInfoPresenter(ApiClient apiClient)
	{
		this.repository = apiClient;
	}

	@Override
	public void queryCustomerInfo(String userId, boolean showError) 
	{
		this.showError = showError;
		if ( !TTApplication.isNetworkAvailable())
		{
			ToastHelper.showShortToast(R.string.network_disconnect_text);
			return;
		}
		
		if (showError)
		{
			DialogManager.showLoadingDialog(context, R.string.loading);
		}
		
		repository.getCustomerInfo(view.getCompositeSubscription(), userId, requestTag);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CustomerResp event) 
	{
		if(event == null)
			return;
		if (event.getTag() != requestTag)
			return;

		// When handleResponseError returns true, handling ends here.
		if(ViewUtils.handleResponseError(context, event))
			return;
					
		// Info is shown only if the reply has data and a non-null info. Otherwise a toast appears,
		// but only when showError is true.
		if(event.hasAdaptaData() && event.getData().getInfo() != null)
			view.showCustomerInfo(event.getData().getInfo(), event.getData().getYhzdCount());
		else if (showError)
			ToastHelper.showShortToast(event.getMessage());
			
	}

}
