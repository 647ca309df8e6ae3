/*
 * Logs the user in and reacts to related events. login opens a loading dialog and sends the
 * credentials, device ids and context, tagged with requestTag. When a matching LoginInfoResp
 * carries user info, the username is saved to shared preferences before the view gets the
 * response. UserInfoEvent and AddCarEvent are passed straight on to the view.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.LoginView2;
import com.talnobex.evcharge.network.event.AddCarEvent;
import com.talnobex.evcharge.network.event.UserInfoEvent;
import com.talnobex.evcharge.network.response.LoginInfoResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter<LoginView2> implements RequestCallback {

    private static final String TAG = "g6";
    /**
     * Only a LoginInfoResp carrying this value is handled below.
     */
    private int requestTag = hashCode() + 1;

    @Inject
    public LoginPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void login(String userName, String password, String registrationId, String deviceId) {

        // The dialog opens before the request is sent, with no network check first.
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.login(view.getCompositeSubscription(), userName, password, registrationId, deviceId, context, requestTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfoResp resp) {

        if(resp == null){
            return;
        }

        if (resp.getTag() !=  requestTag) {
            return;
        }
        if(ViewUtils.isRespError(context,resp)) {
            return;
        }
        if (resp.hasAdaptaData()) {
            // Even when data is present, a missing user info object ends the handling with nothing
            // shown.
            if(resp.getData() == null || resp.getData().getUserInfo() == null){
                return;
            }
            // Writes the username under key "USERNAME" in the "welcomeSharePreferences" file,
            // before the view receives the response.
            SpUtils.putString(context,"welcomeSharePreferences","USERNAME",resp.getData().getUserInfo().getUsername());
            view.showLoginInfo(resp);
        }else {
            // A reply without usable data only shows its message as a toast.
            ToastHelper.showShortToast(resp.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoEvent event) {
        if (event != null) {
            // The whole event is handed to the view.
            view.onUserInfoEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddCarEvent event) {
        if (event != null) {
            // The event's contents are not read; its arrival alone calls onLoginStart.
            view.onLoginStart();
        }
    }
}
