/*
 * Loads paged recharge and invoice record lists, tagging each request with refreshTag for page 1
 * or loadMoreTag for a later page. The InvoiceRecordResp handler uses that tag to choose between
 * replacing the list and appending to it, after hiding the loading indicator. Only the recharge
 * request checks the network first and falls back to the empty view.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.response.InvoiceRecordResp;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceRecordPresenter2 extends BasePresenter<InvoiceRecordView> implements
		InvoiceRequester {

	private static final String TAG = InvoiceRecordPresenter3.class.getSimpleName();
	/**
	 * Holds the page last requested by the two invoice methods. The recharge method keeps its page
	 * in a local variable instead.
	 */
	private int currentPage = 0;
	private final int refreshTag = hashCode()+1;
	private final int loadMoreTag = hashCode()+2;

	@Inject
	public InvoiceRecordPresenter2(ApiClient apiService) {
		this.repository = apiService;
	}

	/**
	 * 获取开票记录
	 */
	@Override
	public void requestRechargeRecords(boolean clear, String userId, int size) {
		// Requests only when online and the view has a composite subscription; otherwise the view
		// shows its empty state.
		if (TTApplication.isNetworkAvailable() && view.getCompositeSubscription() != null && TTApplication.isNetworkAvailable()) {
			// A clear always restarts at page 1. Otherwise the page comes from the item count
			// already shown, at 20 per page.
			int page = clear ? 1 : ViewUtils.calculatePage(size, 20);
			int tag = clear ? refreshTag : loadMoreTag;
			repository.getRechargeRecordsByType(view.getCompositeSubscription(), userId, page, tag);
			return;
		}
		view.showEmpty();
	}

	@Override
	public void requestInvoiceRecords(boolean clear, String userId, int size, int type) {
		// size is an item count: with 40 items at 20 per page, the
		// next page comes from calculatePage. No network check is made here.
		currentPage = clear ? 1 : ViewUtils.calculatePage(size, 20);
		int tag = clear ? refreshTag : loadMoreTag;
		repository.getInvoiceRecords(view.getCompositeSubscription(), userId,
				currentPage, type, tag);
	}

	/**
	 * 开票记录返回
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(InvoiceRecordResp response) {
		if (response == null) {
			return;
		}
		// Tags belong to this instance, so responses meant for other presenters are ignored before
		// the loading indicator is touched.
		if(response.getTag()!=refreshTag && response.getTag()!=loadMoreTag){
			return;
		}
		view.hideLoading();
		if(response.getTag()==refreshTag){
			view.showRecords(response);
		}else if(response.getTag()==loadMoreTag){
			view.showMoreRecords(response);
		}
	}

	@Override
	public void requestInvoicesWithType(boolean clear, String userId, int size, int type) {
		currentPage = clear ? 1 : ViewUtils.calculatePage(size, 20);
		int tag = clear ? refreshTag : loadMoreTag;
		repository.getInvoiceRecords(view.getCompositeSubscription(), userId,
				currentPage, type, tag);
	}
}
