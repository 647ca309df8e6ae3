/*
 * Pages through trading records. Each query picks a page number, a tag and an endpoint, and the
 * reply handler uses the tag to replace or extend the list. Date range events go straight to the
 * view.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.TradingRecordView;
import com.talnobex.evcharge.network.response.TradingRecordResp;
import com.talnobex.evcharge.network.response.entity.DateTimeInfo;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradingRecordPresenter extends BasePresenter<TradingRecordView>
implements TradingRecordContract
{
	private static final String TAG = "m9";
	private int pageNumber = 0;
	private final int listTag = hashCode() + 1;
	private final int summaryTag = hashCode() + 2;
	
	@Inject
	public TradingRecordPresenter(ApiClient apiClient)
	{
		this.repository = apiClient;
	}

	@Override
	public void queryRecords(boolean init, int type, String customerId, String userId, long startDate, long endDate, int loadedCount)
	{		
		// Offline, or without a subscription, the view's loader is hidden and nothing is sent.
		if ( !TTApplication.isNetworkAvailable()
				|| view.getCompositeSubscription() == null)
		{
			view.hideLoading();
			return;
		}	
		// init restarts at page 1; otherwise the next page is derived from loadedCount with
		// 20 rows per page.
		pageNumber = init ? 1 : ViewUtils.getNextPage(loadedCount, 20);
		// A first load uses listTag, and its reply replaces the list through showRecords; a later
		// page uses summaryTag, and its reply is appended. For example, init false with type 1
		// calls getCustomerTradingRecords with customerId and summaryTag, and the reply goes to
		// appendRecords.
		int requestTag = init ? listTag : summaryTag;
		// type 2 and type 1 query by customerId; any other type queries by userId.
		if (type == 2)
		{
			repository.getTradingRecords(view.getCompositeSubscription(), customerId, startDate, endDate, pageNumber, requestTag);
		}
		else if(type == 1)
		{
			// This endpoint takes the page number before the dates, unlike getTradingRecords.
			repository.getCustomerTradingRecords(view.getCompositeSubscription(), customerId, pageNumber, startDate, endDate, requestTag);
		}
		else
		{
			repository.getTradingRecords(view.getCompositeSubscription(), userId, startDate, endDate, pageNumber, requestTag);
		}
	}	
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(TradingRecordResp event) 
	{
		if(event == null)
			return;
		if (event.getTag() != listTag && event.getTag() != summaryTag)
			return;
		
		// showEmptyRecords runs for every matching reply, before the rows are shown or appended.
		view.showEmptyRecords();
		if (event.getTag() == listTag)
		{
			view.showRecords(event);
		}
		else if(event.getTag() == summaryTag)
		{
			view.appendRecords(event);
		}
			
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(DateTimeInfo event) 
	{
		// There is no tag check, so every DateTimeInfo reaches the view.
		view.showDateRange(event);			
	}
	
}
