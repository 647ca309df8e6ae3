/*
 * Loads recharge records page by page into a RechargeRecordView. A first load asks for page 1 with
 * refreshTag; a later load asks for ViewUtils.getNextPage(size, 20) with loadMoreTag. The bus
 * handler then replaces the list for refreshTag and appends to it for loadMoreTag.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.RechargeRecordView;
import com.talnobex.evcharge.network.response.RechargeRecordResp;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordView>
    implements StatusView {

    private final static String TAG = "w7";

    private final int refreshTag = this.hashCode() + 1;
    private final int loadMoreTag = this.hashCode() + 2;


    @Inject
    public RechargeRecordPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void loadRechargeRecords(boolean first, String userId, int size) {
        // When offline or without a subscription holder, the loading indicator is hidden and no
        // request is sent.
        if (!TTApplication.isNetworkAvailable()) {
            view.hideLoading();
            return;
        }

        if (view.getCompositeSubscription() == null) {
            view.hideLoading();
            return;
        }

        if (!TTApplication.isNetworkAvailable()) {
            view.hideLoading();
            return;
        }

        // For example, a first load always requests page 1, whatever size is.
        int startPos = first ? 1 : ViewUtils.getNextPage(size, 20);
        int reqTag = first ? refreshTag : loadMoreTag;
        repository.getRechargeRecordsPage(view.getCompositeSubscription(), userId, startPos, reqTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RechargeRecordResp event) {
        if (event == null) {
            return;
        }

        if (event.getTag() != refreshTag && event.getTag() != loadMoreTag) {
            return;
        }

        // This runs for each response belonging to this instance, before the records are replaced
        // or appended.
        view.showEmptyRecords();
        if (event.getTag() == refreshTag) {
            view.showRecords(event);
        } else if (event.getTag() == loadMoreTag) {
            view.appendRecords(event);
        }
    }
}
