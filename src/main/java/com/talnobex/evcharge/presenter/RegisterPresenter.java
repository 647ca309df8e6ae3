/*
 * Sends registration verification codes and registers new accounts. Each request checks the
 * network, opens a loading dialog and goes through ApiClient.getInstance() rather than the
 * injected repository. The code request is tagged codeTag and the registration request
 * registerTag. Each handler acts only on its own tag. After the error check, both handlers toast
 * the server message whether or not data arrived.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.RegistrationView;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.UserRegistrationResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterPresenter extends BasePresenter<RegistrationView> implements PaymentContract2 {

    private static final String TAG = "g8";
    /**
     * The two tags differ by one, so a CommonResp and a UserRegistrationResp reply are never mixed
     * up.
     */
    private int codeTag = hashCode() + 1;
    private int registerTag = hashCode() + 2;

    @Inject
    public RegisterPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void sendVerCode(String phone) {

        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
        } else {
            DialogManager.showLoadingDialog(context, R.string.loading);
            // The "1" is a fixed argument sent with every code request.
            ApiClient.getInstance().sendVerCode(view.getCompositeSubscription(), phone, "1", codeTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if(resp == null){
            return;
        }
        if(resp.getTag() == codeTag) {
            // When isRespError reports an error, no toast follows.
            if(ViewUtils.isRespError(context, resp)) {
                return;
            }
            if(resp.hasAdaptaData()) {
                // When the code reply carries data, the view's showRegistrationDone is called.
                view.showRegistrationDone();
            }
            // The message is toasted whether or not data was present.
            ToastHelper.showShortToast(resp.getMessage());
        }
    }

    @Override
    public void register(String phone, String password, String captcha) {
        // Unlike sendVerCode, the no-network case returns early instead of using else.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);

        ApiClient.getInstance().register(view.getCompositeSubscription(), phone, password,captcha,registerTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserRegistrationResp resp) {

        if(resp == null){
            return;
        }

        if(resp.getTag() == registerTag) {
            if(ViewUtils.isRespError(context, resp)) {
                return;
            }
            // The view receives the whole response only when it has data.
            if(resp.hasAdaptaData()) {
                view.showRegistration(resp);
            }

            // The toast follows in both cases, so a reply without data still shows its message.
            ToastHelper.showShortToast(resp.getMessage());
        }
    }
}
