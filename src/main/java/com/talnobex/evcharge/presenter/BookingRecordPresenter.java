/*
 * Loads booking records page by page and routes each reply by its tag. A refresh request is tagged
 * listTag and a request for a later page is tagged moreTag. When the BookingRecordResp comes back
 * on the main thread, the tag picks which view method receives it. Replies with neither tag are
 * dropped.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.BookingRecordView;
import com.talnobex.evcharge.network.response.BookingRecordResp;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookingRecordPresenter extends BasePresenter<BookingRecordView> implements ResultCallback2 {

    private final static String TAG = "i0";
    /**
     * Tags a refresh, which asks for the first page.
     */
    private final int listTag = hashCode() + 1;
    /**
     * Tags a request for a later page. It differs from listTag by one, so the two kinds of reply
     * stay apart.
     */
    private final int moreTag = hashCode() + 2;

    @Inject
    public BookingRecordPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void loadBookingRecords(boolean refresh, String userId, int itemCount) {

        // Each failed check hides the list instead of sending a request.
        if (!TTApplication.isNetworkAvailable()) {
            view.hideBookingList();
        } else if (view.getCompositeSubscription() == null){
            view.hideBookingList();
        } else if (!TTApplication.isNetworkAvailable()) {
            view.hideBookingList();
        } else {
            // A refresh always asks for page 1; otherwise the index comes from the item count at
            // 20 per page.
            int more = refresh ? 1 : ViewUtils.getPageIndex(itemCount, 20);
            // The tag chosen here decides which view method the reply reaches.
            int tag = refresh ? listTag : moreTag;
            repository.getBookingRecords(view.getCompositeSubscription(), userId, more, tag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BookingRecordResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() != listTag && resp.getTag() != moreTag) {
            return;
        }

        // The empty state is shown for every matching reply, before the records are handed over.
        view.showBookingEmpty();

        // Refresh replies go to showBookingRecord and later pages go to showBookingRecords. Both
        // receive the whole response.
        if (resp.getTag() == listTag) {
            view.showBookingRecord(resp);
        } else if (resp.getTag() == moreTag) {
            view.showBookingRecords(resp);
        }
    }
}
