/*
 * Drives the invoice screen: it fetches the last successful invoice and the user's balance and
 * submits an invoice request. Each request is tagged so that the matching bus handler picks out
 * its own reply. Offline, each call returns at once without a message.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.InvoiceView;
import com.talnobex.evcharge.network.response.LastSuccessInvoiceInfoResp;
import com.talnobex.evcharge.network.response.SubmitInvoiceBookResp;
import com.talnobex.evcharge.network.response.UserInfoResp;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoicePresenter extends BasePresenter<InvoiceView>
implements ChargingView
{
	private static final String TAG = "o";

	private boolean loading = true;
	/**
	 * Each tag is hashCode() plus an offset from 1 to 4. If hashCode() is 500, a last-invoice
	 * reply carries 501 and a balance reply carries 504.
	 */
	private int lastInvoiceTag = hashCode() + 1 ; 
	private int infoTag = hashCode() + 2 ; 
	private int submitTag = hashCode() + 3 ; 
	private int balanceTag = hashCode() + 4 ; 

	@Inject
	public InvoicePresenter(ApiClient apiClient)
	{
		this.repository = apiClient;
	}
	
	/**
	 * 获取上一张发票信息
	 */
	@Override
	public void queryLastSuccessInvoice(String userId)
	{
		// Loads the last successful invoice for the given user id.
		if( !TTApplication.isNetworkAvailable())
			return;
		
		if(loading)
		{
			loading = false;
		}	
		repository.getLastSuccessInvoiceInfo(view.getCompositeSubscription(), userId, lastInvoiceTag);
	}
	
	@Override
	public void queryBalance(String userId)
	{
		if( !TTApplication.isNetworkAvailable())
			return;

		// A null user id makes no balance request.
		if( userId == null)
			return;
		
		if(loading)
		{
			loading = false;
		}
		// The balance comes from the user info request. The request carries balanceTag so that the
		// UserInfoResp handler takes it.
		repository.getUserInfo(view.getCompositeSubscription(), userId, balanceTag);
	}
	
	@Override
	public void submitInvoiceBook(String userId, String serialNums)
	{
		if( !TTApplication.isNetworkAvailable())
			return;
		repository.getSubmitInvoiceBook(view.getCompositeSubscription(), userId, serialNums, submitTag);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UserInfoResp event) 
	{	
		// Only replies to queryBalance are handled here. A UserInfoResp with another tag is left
		// to other subscribers.
		if(event.getTag() != balanceTag)
			return;
				
		if(event.isSuccess())
		{
			if(event.hasAdaptaData())
			{
				if(view != null)
				{
					// On success with data, the balance from the user info is shown. On failure,
					// the message is shown. On success without data, nothing happens.
					view.showAmount(event.getData().getUserInfo().getBalance());
				}
			}
		}
		else
			ViewUtils.showMessage(context, event.getMessage());
				
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LastSuccessInvoiceInfoResp event) 
	{		
		if(event.getTag() != lastInvoiceTag )
			return;
		
		// A result of "1" only hides the loading view and returns before the success check, so no
		// message is shown.
		if(event.getResult().equals("1"))
		{
			view.hideLoading();
			return;
		}
		if(event.isSuccess())
		{
			if(event.hasAdaptaData())
			{
				if(view != null)
					view.showLastInvoice(event.getData());
			}
		}
		else
			ViewUtils.showMessage(context, event.getMessage());
				
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SubmitInvoiceBookResp event) 
	{		
		if(event.getTag() != submitTag)
			return;
		
		// Here a result of "0" counts as success instead of isSuccess. With data, the result goes
		// to the view; any other result shows the message.
		if(event.getResult().equals("0"))
		{
			if(event.hasAdaptaData())
			{
				if(view != null)
					view.showSubmitResult(event.getData());
			}
		}
		else
			ViewUtils.showMessage(context, event.getMessage());
				
	}
	

}
