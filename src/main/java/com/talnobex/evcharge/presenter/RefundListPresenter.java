/*
 * Loads the user's activity refund list behind a blocking dialog and passes it to the view. The
 * request carries refundTag, and the ActivityRefundListResp handler acts only on that tag.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ActivityRefundView;
import com.talnobex.evcharge.network.response.ActivityRefundListResp;
import com.talnobex.evcharge.util.DialogManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundListPresenter extends BasePresenter<ActivityRefundView> implements RefundListContract {

    private int refundTag = hashCode() + 1;

    @Inject
    public RefundListPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void loadRefundList(String userId) {
        // Offline, returns without a dialog or message.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        DialogManager.showBlockingLoadingDialog(context, R.string.loading);
        repository.getActivityRefundList(view.getCompositeSubscription(), userId, refundTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityRefundListResp response) {
        // For a matching tag the dialog is dismissed first, then the response is shown only when
        // it has data and a view is attached.
        if (response.getTag() == refundTag) {
            DialogManager.dismissLoadingDialog();
            if (response.hasAdaptaData()) {
                if (view != null) {
                    view.showActivityRefunds(response);
                }
            }
        }
    }
}
