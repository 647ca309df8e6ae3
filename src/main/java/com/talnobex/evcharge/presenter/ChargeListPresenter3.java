/*
 * Requests the charge list for a search key and shows the matching response in a
 * ChargeListFilterView. loadChargeList opens a loading dialog and starts the request through the
 * ApiClient singleton rather than the injected repository, tagged with listTag. The result comes
 * back over the event bus to onEventMainThread, which closes the dialog and then shows the list or
 * toasts the server message.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ChargeListFilterView;
import com.talnobex.evcharge.network.response.ChargeListResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the charge list filtered by a search key; the userId argument is not used.
 */
public class ChargeListPresenter3 extends BasePresenter<ChargeListFilterView>
    implements StringCallback {

    /**
     * The identity hash of this instance, so responses tagged by other requesters are ignored.
     */
    private final int listTag = this.hashCode();

    @Inject
    public ChargeListPresenter3(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void loadChargeList(String userId, String searchKey) {
        // When offline it returns silently, with no toast and no loading dialog.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }

        DialogManager.showLoadingDialog(context, R.string.requesting);
        ApiClient.getInstance().getChargeList(view.getCompositeSubscription(),
            TTApplication.getInstance().getLoginUserId(), searchKey, listTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeListResp event) {
        // This runs before the null and tag checks, so any ChargeListResp closes the loading
        // dialog, even one meant for another presenter.
        DialogManager.dismissLoadingDialog();

        if (event == null) {
            return;
        }

        if (event.getTag() == listTag) {
            if (event.hasAdaptaData()) {
                view.showFilteredChargeList(event);
            } else {
                ToastHelper.showShortToast(event.getMessage());
            }
        }
    }
}
