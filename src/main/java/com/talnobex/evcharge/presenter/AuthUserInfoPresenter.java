/*
 * Fetches a user's auth info and hands it to the view. queryAuthUserInfo checks the network, shows
 * a loading dialog and sends a request tagged with authTag. The answer comes back later as an
 * AuthUserInfoResp on the event bus, and the main-thread handler keeps only the one carrying that
 * tag. It lets ViewUtils report any error, then either passes the auth info to the view or toasts
 * the server message.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.AuthUserView;
import com.talnobex.evcharge.network.response.AuthUserInfoResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthUserInfoPresenter extends BasePresenter<AuthUserView> implements ApplySubmitCallback {

    private static final String TAG = "a0";

    /**
     * Per-instance tag, this object's hashCode plus 1; the response echoes it so this presenter
     * can drop auth responses for other instances.
     */
    private int authTag = hashCode() + 1;

    @Inject
    public AuthUserInfoPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void queryAuthUserInfo(String userId) {
        // Offline, the call stops with a toast, before any dialog or request.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getAuthUserInfo(view.getCompositeSubscription(), userId, authTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuthUserInfoResp response) {
        if (response == null) {
            return;
        }
        if (response.getTag() != authTag) {
            return;
        }
        if (ViewUtils.checkResponseError(context, response)) {
            return;
        }
        // The auth info reaches the view only when data is present and each nested level is
        // non-null; without data the server message is toasted instead.
        if (response.hasAdaptaData()) {
            if (response != null && response.getData() != null&&response.getData().getAuthUserInfo()!=null) {
                view.showAuthUser(response.getData().getAuthUserInfo());
            }
        } else {
            ToastHelper.showShortToast(response.getMessage());
        }
    }
}
