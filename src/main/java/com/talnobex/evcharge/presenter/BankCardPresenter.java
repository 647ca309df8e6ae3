/*
 * Sends bank-card binding, user auth lookups and verification-code requests through ApiClient, and
 * turns the matching bus responses into calls on a SettingView. Each request carries one of three
 * per-instance int tags. The Subscribe handlers receive every CommonResp or AuthUserInfoResp
 * posted on the bus, so they act only on replies that carry this instance's tag. Card-bind and
 * verification-code replies share the CommonResp handler and are told apart by cardTag versus
 * logoutTag.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.SettingView;
import com.talnobex.evcharge.network.event.FinishCardEvent;
import com.talnobex.evcharge.network.request.CardForm;
import com.talnobex.evcharge.network.response.AuthUserInfoResp;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardPresenter extends BasePresenter<SettingView> implements CardFormView {

    private static final String TAG = "m0";
    /**
     * Each tag is this instance's hash code plus 1, 2 or 3, so a hash of 500 gives 501, 502 and
     * 503, and the three request kinds stay distinct within one presenter.
     */
    private int authTag = this.hashCode() + 1;
    private int logoutTag = this.hashCode() + 2;
    private int cardTag = this.hashCode() + 3;

    @Inject
    public BankCardPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void submitCardForm(CardForm cardForm) {
        // When offline, the user gets a toast before the loading dialog is opened, so no dialog is
        // left waiting for a reply that will never come.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }

        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.bindCard(view.getCompositeSubscription(), cardForm, cardTag);
    }

    @Override
    public void queryAuthUserInfo(String userId) {
        // Unlike submitCardForm, an offline lookup is dropped silently.
        if (!TTApplication.isNetworkAvailable()) return;

        // This goes through the ApiClient singleton rather than the injected repository, but the
        // reply is still matched by authTag.
        ApiClient.getInstance().getAuthUserInfo(view.getCompositeSubscription(), userId, authTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() == cardTag) {
            // If ViewUtils.handleRespError reports that it handled the reply, the method returns
            // early, so the bind result below is read only for replies it let through.
            if (ViewUtils.handleRespError(context,resp)) {
                return;
            }
            //绑卡接口调用
            if (resp.hasAdaptaData()) {
                //绑卡成功
                view.showSettingStart();
            } else {
                //绑卡失败
                ToastHelper.showShortToast(resp.getMessage());
            }
        } else if (resp.getTag() == logoutTag) {
            if (ViewUtils.handleRespError(context,resp)) {
                return;
            }
            ToastHelper.showShortToast(resp.getMessage());
        }
    }

    @Override
    public void sendVerifyCode(String phoneNo) {
        // The verification-code reply comes back tagged logoutTag, so its message is shown by the
        // CommonResp handler above.
        ApiClient.getInstance().sendVerifyCode(view.getCompositeSubscription(), phoneNo, 0, logoutTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuthUserInfoResp resp) {
        //查询用户信息返回
        if (resp == null) {
            return;
        }
        if (resp.getTag() != authTag) {
            return;
        }
        if (ViewUtils.handleRespError(context,resp)) {
            return;
        }
        if (resp.hasAdaptaData() && resp.getData() != null && resp.getData().getAuthUserInfo() != null) {
            // Only status 3 puts the real name into the view; any other status leaves the view
            // unchanged.
            if (resp.getData().getAuthUserInfo().getStatus() == 3) {
                view.showSettingValue(resp.getData().getAuthUserInfo().getRealName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishCardEvent event) {
        // FinishCardEvent carries no tag, so every non-null event that arrives clears the view's
        // settings.
        if (event != null) {
            view.clearSettings();
        }
    }
}
