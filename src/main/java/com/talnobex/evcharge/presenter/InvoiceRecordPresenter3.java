/*
 * Loads pages of a user's invoice records and recharge records for an InvoiceView and routes the
 * InvoiceRecordResp replies to it on the main thread. A first load asks for page 1 with queryTag.
 * Later loads compute the page from the item count with page size 20 and use loadMoreTag. The
 * reply handler uses the tag to choose between replacing and appending the list.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.response.InvoiceRecordResp;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceRecordPresenter3 extends BasePresenter<InvoiceView> implements BookingView {

    private static final String TAG = "q";
    /**
     * Holds the page of the last invoice request; loadRechargeRecords uses a local variable of the
     * same name and leaves this field unchanged.
     */
    private int currentPage = 0;
    private final int queryTag = hashCode() + 1;
    private final int loadMoreTag = hashCode() + 2;

    @Inject
    public InvoiceRecordPresenter3(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void loadRechargeRecords(boolean isFirst, String userId, int itemCount) {
        if (!TTApplication.isNetworkAvailable()) {
            view.showNetworkError();
            return;
        }
        // A null composite subscription is reported as a network error and no request is sent.
        if (view.getCompositeSubscription() == null) {
            view.showNetworkError();
            return;
        }
        if (!TTApplication.isNetworkAvailable()) {
            view.showNetworkError();
            return;
        }
        int currentPage = isFirst ? 1 : ViewUtils.getPageNumber(itemCount, 20);
        int tag = isFirst ? queryTag : loadMoreTag;

        repository.getRechargeRecordsByType(view.getCompositeSubscription(), userId, currentPage, tag);
    }

    @Override
    public void loadInvoiceRecordsUnchecked(boolean isFirst, String userId, int itemCount, int status) {
        // The page is stored in the field first because the request on the next line reads it from
        // there.
        this.currentPage = isFirst ? 1 : ViewUtils.getPageNumber(itemCount, 20);
        int tag = isFirst ? queryTag : loadMoreTag;
        repository.getInvoiceRecords(view.getCompositeSubscription(), userId, currentPage, status, tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceRecordResp resp) {
        if (resp == null) return;
        // Replies carrying neither tag are dropped before hideLoading is called.
        if (resp.getTag() != queryTag && resp.getTag() != loadMoreTag) return;
        view.hideLoading();
        if (resp.getTag() == queryTag) {
            view.showInvoiceRecords(resp);
        } else if (resp.getTag() == loadMoreTag) {
            view.showMoreInvoiceRecords(resp);
        }
    }

    @Override
    public void loadInvoiceRecords(boolean isFirst, String userId, int itemCount, int status) {
        if (!TTApplication.isNetworkAvailable()) {
            view.showNetworkError();
            return;
        }
        if (view.getCompositeSubscription() == null) {
            view.showNetworkError();
            return;
        }
        if (!TTApplication.isNetworkAvailable()) {
            view.showNetworkError();
            return;
        }
        // Unlike loadInvoiceRecordsUnchecked, this path checks the network and the subscription before
        // making the request.
        this.currentPage = isFirst ? 1 : ViewUtils.getPageNumber(itemCount, 20);
        int tag = isFirst ? queryTag : loadMoreTag;
        repository.getInvoiceRecords(view.getCompositeSubscription(), userId, currentPage, status, tag);
    }
}
