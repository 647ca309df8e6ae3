/*
 * Loads recharge and invoice records page by page for an InvoiceRecordListView. Each of the three
 * load methods asks for page 1 on a first load and for ViewUtils.getNextPage(size, 20) on later
 * loads. Each tags its request with queryTag or loadMoreTag. Only InvoiceRecordResp responses are
 * handled here: the loading indicator is hidden, then a queryTag response replaces the shown list
 * and a loadMoreTag response appends to it.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.response.InvoiceRecordResp;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceRecordPresenter5 extends BasePresenter<InvoiceRecordListView>
    implements ProgressView {

    private static final String TAG = InvoiceRecordPresenter3.class.getSimpleName();

    /**
     * Only the status-filtered requests update currentPage; loadRechargeRecords keeps its page in a local.
     */
    private int currentPage = 0;

    private final int queryTag = this.hashCode() + 1;
    private final int loadMoreTag = this.hashCode() + 2;


    @Inject
    public InvoiceRecordPresenter5(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void loadRechargeRecords(boolean first, String userId, int size) {
        // When offline or without a subscription holder, the view's loading indicator is shown and
        // no request goes out.
        if (!TTApplication.isNetworkAvailable()) {
            view.showLoading();
            return;
        }

        if (view.getCompositeSubscription() == null) {
            view.showLoading();
            return;
        }

        if (!TTApplication.isNetworkAvailable()) {
            view.showLoading();
            return;
        }

        int startPos = first ? 1 : ViewUtils.getNextPage(size, 20);
        int reqTag = first ? queryTag : loadMoreTag;
        // This request reuses queryTag and loadMoreTag, the same tags the invoice requests use.
        repository.getRechargeRecordsByType(view.getCompositeSubscription(), userId, startPos, reqTag);
    }

    @Override
    public void loadInvoiceRecords(boolean first, String userId, int size, int status) {
        // This method has no network or subscription check, unlike loadRechargeRecords, and status
        // is passed through unchanged.
        currentPage = first ? 1 : ViewUtils.getNextPage(size, 20);
        int reqTag = first ? queryTag : loadMoreTag;
        repository.getInvoiceRecords(view.getCompositeSubscription(), userId,
            currentPage, status, reqTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceRecordResp event) {
        if (event == null) {
            return;
        }

        if (event.getTag() != queryTag && event.getTag() != loadMoreTag) {
            return;
        }

        // The indicator is hidden for every response carrying either tag, before the list is
        // replaced or appended.
        view.hideLoading();
        if (event.getTag() == queryTag) {
            view.showRecords(event);
        } else if (event.getTag() == loadMoreTag) {
            view.appendRecords(event);
        }
    }

    /**
     * Sends the same request as loadInvoiceRecords.
     */
    @Override
    public void queryInvoiceRecords(boolean first, String userId, int size, int status) {
        currentPage = first ? 1 : ViewUtils.getNextPage(size, 20);
        int reqTag = first ? queryTag : loadMoreTag;
        repository.getInvoiceRecords(view.getCompositeSubscription(), userId,
            currentPage, status, reqTag);
    }
}
