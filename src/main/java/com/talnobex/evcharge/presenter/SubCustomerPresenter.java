/*
 * Queries the sub-customer accounts under a parent id through the ApiClient and shows them in a
 * SubCustomerView. The reply comes back as an EventBus event on the main thread and is used only
 * when it carries this instance's requestTag.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.SubCustomerView;
import com.talnobex.evcharge.network.response.SubCustomerResp;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubCustomerPresenter extends BasePresenter<SubCustomerView> implements SingleMessageView {
    private static final String TAG = "e";
    private final int requestTag = hashCode() + 1;

    @Inject
    public SubCustomerPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void querySubCustomers(String parentId) {
        // A null parent id sends nothing and leaves the view as it is; an empty string is still
        // sent.
        if (parentId == null) {
            return;
        }
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        repository.getSubCustomer(view.getCompositeSubscription(), parentId, requestTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubCustomerResp D) {
        if (D == null) {
            return;
        }
        if (D.getTag() != requestTag) {
            return;
        }
        // Errors handled by ViewUtils still switch the view to its empty state.
        if (ViewUtils.handleResponseError(context, D)) {
            view.showEmptySubCustomers();
            return;
        }
        // Null data, a null account list and an empty one all end in the empty view; only a list
        // with at least one account is shown.
        if (D.hasAdaptaData() && D.getData().getAccounts() != null && D.getData().getAccounts().size() > 0) {
            view.showSubCustomers(D.getData().getAccounts());
        } else {
            view.showEmptySubCustomers();
        }
    }
}
