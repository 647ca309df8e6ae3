/*
 * Sends an updated AuthUserInfo to the ApiClient and handles the CommonResp reply that arrives on
 * the EventBus. The request carries this instance's tag, and the subscriber ignores any response
 * with another tag. On success it posts a FinishAuthInfo event and asks the view to refresh.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.RefreshView2;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.entity.AuthUserInfo;
import com.talnobex.evcharge.network.response.entity.FinishAuthInfo;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthPresenter extends BasePresenter<RefreshView2> implements AuthUserInfoView {

    private static final String TAG = "c0";
    /**
     * Offset from hashCode() so replies to this presenter's request can be told apart from other
     * CommonResp events broadcast on the same bus.
     */
    private final int requestTag = hashCode() + 1;

    @Inject
    public AuthPresenter(ApiClient requestManager) {
        this.repository = requestManager;
    }

    @Override
    public void updateAuthUserInfo(AuthUserInfo authUserInfo) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            // A loading dialog may already be up from the caller, so it is dismissed here when no
            // request is sent.
            DialogManager.dismissLoadingDialog();
            return;
        }
        repository.updateAuthUser(view.getCompositeSubscription(), authUserInfo, requestTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp == null) return;
        if (resp.getTag() != requestTag) return;
        if (ViewUtils.handleError(context, resp)) return;
        ToastHelper.showShortToast(resp.getMessage());
        if (resp.hasAdaptaData()) {
            EventBusManager.getInstance().post(new FinishAuthInfo());
            view.refresh();
        }
    }

}
