/*
 * Requests pages of records for a member and forwards each reply to the view, either as a fresh
 * list or as an appended page. Three entry points build requests. updateStatus calls
 * getRechargeRecordsByType at a fixed 20 per page. refreshStatusWithCount and
 * updateStatusWithCount share identical bodies: they store the page in currentPage and call
 * getInvoiceRecords with the caller's page size. Every path tags its request with refreshTag or
 * loadMoreTag, so one handler serves them all and cannot tell which method sent a reply.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.response.InvoiceRecordResp;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 获取充值记录数据采集层
 */
public class InvoiceRecordPresenter4 extends BasePresenter<InvoiceRecordView2>
        implements StatusCallbackView {

    private static final String TAG = InvoiceRecordPresenter3.class.getSimpleName();

    /**
     * Page sent by the most recent count-based request; set to 1 on refresh.
     */
    private int currentPage = 0;

    private final int refreshTag = hashCode() + 1;
    private final int loadMoreTag = hashCode() + 2;

    @Inject
    public InvoiceRecordPresenter4(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void updateStatus(boolean refresh, String memberId, int position) {
        // The network is tested twice and the subscription container must exist. If any check
        // fails, showNetworkError runs and nothing is sent.
        if (TTApplication.isNetworkAvailable() && view.getCompositeSubscription() != null
                && TTApplication.isNetworkAvailable()) {
            int countPerPage = 20;
            // A refresh always asks for page 1. Otherwise ViewUtils.getPageIndex derives the page
            // from position at 20 items per page.
            int page = refresh ? 1 : ViewUtils.getPageIndex(position, countPerPage);
            int tag = refresh? refreshTag: loadMoreTag;
            repository.getRechargeRecordsByType(view.getCompositeSubscription(), memberId,
                    page, tag);
            return;
        }
        view.showNetworkError();
    }

    @Override
    public void refreshStatusWithCount(boolean refresh, String memberId,
                                       int position, int countPerPage) {
        // 页码按每页20条计算
        if (refresh) {
            currentPage = 1;
        } else {
            currentPage = ViewUtils.getPageIndex(position, 20);
        }
        int tag = refresh? refreshTag: loadMoreTag;
        repository.getInvoiceRecords(view.getCompositeSubscription(), memberId,
                currentPage, countPerPage, tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceRecordResp invoiceRecordResp) {
        if (invoiceRecordResp == null) {
            return;
        }
        if (invoiceRecordResp.getTag() != refreshTag &&
                invoiceRecordResp.getTag() != loadMoreTag) {
            return;
        }
        // hideLoading runs for both tags before the list is replaced or extended.
        view.hideLoading();
        if (invoiceRecordResp.getTag() == refreshTag) { // 充值记录刷新
            view.showInvoiceRecords(invoiceRecordResp);
        } else if (invoiceRecordResp.getTag() == loadMoreTag) { // 充值记录加载
            view.showMoreInvoiceRecords(invoiceRecordResp);
        }
    }

    /**
     * Same body as refreshStatusWithCount; both overwrite currentPage.
     */
    @Override
    public void updateStatusWithCount(boolean refresh, String memberId,
                                      int position, int countPerPage) {
        // 页码按每页20条计算
        if (refresh) {
            currentPage = 1;
        } else {
            currentPage = ViewUtils.getPageIndex(position, 20);
        }
        int tag = refresh? refreshTag: loadMoreTag;
        repository.getInvoiceRecords(view.getCompositeSubscription(), memberId,
                currentPage, countPerPage, tag);
    }
}
