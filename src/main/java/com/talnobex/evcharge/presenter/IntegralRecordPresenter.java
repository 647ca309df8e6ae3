/*
 * Loads pages of integral records into an IntegralView. requestPage sends the first page with
 * queryTag and any later page with loadMoreTag. The bus handler uses the returned tag to decide
 * whether to replace the shown list or append to it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.IntegralView;
import com.talnobex.evcharge.network.response.IntegralRecordResp;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralRecordPresenter extends BasePresenter<IntegralView>
    implements PagedLoader {
    private final static String TAG = "w5";

    private final int queryTag = this.hashCode() + 1;
    private final int loadMoreTag = this.hashCode() + 2;

    @Inject
    public IntegralRecordPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void requestPage(boolean first, String userId, int size) {
        // The call stops when there is no view, no subscription holder or no network. The loading
        // indicator is hidden only when a view exists.
        if (view == null || view.getCompositeSubscription() == null
            || !TTApplication.isNetworkAvailable()) {
            if (view != null) {
                view.hideLoading();
            }
            return;
        }

        // A first load asks for page 1. Otherwise ViewUtils.getNextPage derives the page from the
        // current item count and a page size of 20.
        int startPos = first ? 1 : ViewUtils.getNextPage(size, 20);
        int reqTag = first ? queryTag : loadMoreTag;
        repository.getIntegralRecords(view.getCompositeSubscription(), userId, startPos, reqTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntegralRecordResp event) {
        if (event == null) {
            return;
        }

        if (event.getTag() != queryTag && event.getTag() != loadMoreTag) {
            return;
        }

        // This is called for every response belonging to this instance, before the records are
        // shown or appended.
        view.showEmptyRecords();
        if (event.getTag() == queryTag) {
            view.showRecords(event);
        } else if (event.getTag() == loadMoreTag) {
            view.appendRecords(event);
        }
    }
}
