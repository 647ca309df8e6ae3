/*
 * Loads a user's invoice records page by page through ApiClient and routes each InvoiceRecordResp
 * from the EventBus to the view. Two tags tell the first-page request from later ones, so the
 * handler replaces the list for the first page and appends for the rest.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.response.InvoiceRecordResp;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceRecordPresenter extends BasePresenter<InvoiceRecordView3> implements RecordPageLoader {
    private static final String TAG = InvoiceRecordPresenter3.class.getSimpleName();
    private final int firstPageRequestTag = hashCode() + 1;
    private final int nextPageRequestTag = hashCode() + 2;
    /**
     * Page number last sent; 1 for a first load.
     */
    private int currentPage = 0;

    @Inject
    public InvoiceRecordPresenter(ApiClient requestManager) {
        this.repository = requestManager;
    }

    @Override
    public void loadPage(boolean isFirst, String linkUserId, int pageIndex, int pageSize) {
        if (TTApplication.isNetworkAvailable() && view.getCompositeSubscription() != null && TTApplication.isNetworkAvailable()) {
            // The page number comes from ViewUtils.calcPageIndex over pageIndex with a fixed 20,
            // while the pageSize argument is sent unchanged as the size.
            currentPage = isFirst ? 1 : ViewUtils.calcPageIndex(pageIndex, 20);
            int requestTag = isFirst ?  firstPageRequestTag :  nextPageRequestTag;
            repository.getInvoiceRecords(view.getCompositeSubscription(), linkUserId, currentPage,pageSize, requestTag);
            return;
        }
        view.showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceRecordResp resp) {
        if (resp == null) return;
        // Responses carrying any other tag belong to another subscriber and are dropped before the
        // loading state is touched.
        if (resp.getTag() != firstPageRequestTag && resp.getTag() != nextPageRequestTag) return;
        view.hideLoading();
        if (resp.getTag() ==  firstPageRequestTag) {
            view.showRecords(resp);
        } else if (resp.getTag() ==  nextPageRequestTag){
            view.appendRecords(resp);
        }
    }

}
