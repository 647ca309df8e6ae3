/*
 * Loads the message list 20 items a page. A refresh asks for page 1 under refreshTag, and a
 * load-more asks for the page computed from the item count under loadMoreTag. The MessageTextResp
 * handler then replaces or extends the list depending on which tag comes back.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.MessageTextView;
import com.talnobex.evcharge.network.response.MessageTextResp;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListPresenter extends BasePresenter<MessageTextView> implements PayCallback {

	private static final String TAG = InvoiceRecordPresenter3.class.getSimpleName();
	private int currentPage = 0;
	private final int refreshTag = hashCode()+1;
	private final int loadMoreTag = hashCode()+2;

	@Inject
	public MessageListPresenter(ApiClient apiService) {
		this.repository = apiService;
	}

	@Override
	public void loadMessageList(boolean refresh, String userId, int itemCount) {
		// Offline, or with no composite subscription, nothing is requested and the message text
		// view is hidden.
		if (TTApplication.isNetworkAvailable() && view.getCompositeSubscription() != null && TTApplication.isNetworkAvailable()) {
			int page = refresh ? 1 : ViewUtils.calculatePage(itemCount, 20);
			int tag = refresh ? refreshTag : loadMoreTag;
			repository.getMessageList(view.getCompositeSubscription(), userId, page, tag);
			return;
		}
		view.hideMessageText();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MessageTextResp response) {
		if (response == null) {
			return;
		}
		if(response.getTag()!=refreshTag && response.getTag()!=loadMoreTag){
			return;
		}
		// Runs for every matching response before the refresh or load-more branch hands the data
		// to the view.
		view.showMessageTextEmpty();
		if(response.getTag()==refreshTag){
			view.showMessageText(response);//刷新
		}else if(response.getTag()==loadMoreTag){
			view.showMessageTextDetail(response);//加载更多
		}
	}


}
