/*
 * Drives the account settings screen. It sends logout, push on/off, user info and version-check
 * requests through the injected ApiClient, and receives their results as EventBus events on the
 * main thread. Each request carries one of five tags built from this instance's hashCode(). Each
 * handler ignores events whose tag it does not own, because the same response types reach every
 * subscribed presenter. Push requests also pause or resume JPush on the device, and a successful
 * push toggle stores the new flag in SettingInfo for the current account. Every status refresh on
 * VersionView2 passes the argument 3.
 */
package com.talnobex.evcharge.presenter;

import cn.jpush.android.api.JPushInterface;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.database.entity.SettingInfo;
import com.talnobex.evcharge.mvp.view.VersionView2;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.UserInfoResp;
import com.talnobex.evcharge.network.response.VersionInfoResp;
import com.talnobex.evcharge.network.response.entity.FinishConfigInfo;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSettingsPresenter extends BasePresenter<VersionView2>
        implements PaymentView {

    private static final String TAG = "s8";

    /**
     * Tags are offsets 1 to 5 from hashCode(), so within one instance each request kind gets a
     * distinct value. Handlers compare resp.getTag() with these fields to decide which request a
     * reply answers.
     */
    private final int disablePushTag = hashCode() + 1;
    private final int enablePushTag = hashCode() + 2;
    private final int logoutTag = hashCode() + 3;
    private final int versionTag = hashCode() + 4;
    private final int userInfoTag = hashCode() + 5;

    @Inject
    public AccountSettingsPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    /**
     * Shared path for logout and disable-push. Offline, it toasts and refreshes the matching view
     * status without calling the server. Online, it shows the loading dialog, posts sendJpush with
     * the given tag, and stops JPush on the device right away, before any reply arrives. Logout
     * therefore also stops push.
     */
    private void sendRequest(String memberId, int tag) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            // Only the two tags routed here are checked: disablePushTag refreshes the push switch
            // through showVersionCount, and logoutTag refreshes the logout state through
            // showVersionStatus.
            if (tag == disablePushTag) {
                view.showVersionCount(3);
            } else if (tag == logoutTag) {
                view.showVersionStatus(3);
            }
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.sendJpush(view.getCompositeSubscription(), memberId, tag);
        JPushInterface.stopPush(context);
    }

    @Override
    public void logout(String memberId) {
        sendRequest(memberId, logoutTag);
    }

    @Override
    public void disablePush(String memberId) {
        sendRequest(memberId, disablePushTag);
    }

    @Override
    public void queryUserInfo(String memberId) {
        // Returns silently when offline or when memberId is null. No loading dialog is shown here,
        // although the UserInfoResp handler dismisses one.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        if (memberId == null) {
            return;
        }
        repository.getUserInfo(view.getCompositeSubscription(), memberId, userInfoTag);
    }

    @Override
    public void checkVersion() {
        // 检测版本信息
        DialogManager.showLoadingDialog(context, R.string.loading);
        // No network check is made here, unlike the push and logout requests. The reply arrives as
        // a VersionInfoResp tagged with versionTag.
        repository.getVersionInfo(view.getCompositeSubscription(), versionTag);
    }

    @Override
    public void enablePush(String memberId, String pushId) {
        // Offline, only the push switch is refreshed. Online, JPush is resumed on the device as
        // soon as registerJpush is posted, whatever the server later answers.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            view.showVersionCount(3);
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.registerJpush(view.getCompositeSubscription(), memberId, pushId, enablePushTag);
        JPushInterface.resumePush(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp == null) {
            return;
        }
        // CommonResp replies to any other request, including those meant for other presenters, are
        // ignored.
        if (resp.getTag() != logoutTag && resp.getTag() != disablePushTag
                && resp.getTag() != enablePushTag) {
            return;
        }
        // When handleRespError returns true, the reply is treated as failed: the matching view
        // status is refreshed and SettingInfo is left unchanged.
        if (ViewUtils.handleRespError(context, resp)) {
            if (resp.getTag() == enablePushTag || resp.getTag() == disablePushTag) {
                view.showVersionCount(3);
            }
            if (resp.getTag() == logoutTag) {
                view.showVersionStatus(3);
            }
            return;
        }

        if (resp.getTag() == logoutTag) {
            // Logout counts as successful only when the reply carries data. The logout status is
            // refreshed either way.
            if (resp.hasAdaptaData()) {
                view.hideVersionInfo();
            } else {
                ToastHelper.showShortToast(R.string.tip_logout_fail);
            }
            // 展现退出状态
            view.showVersionStatus(3);
        } else if (resp.getTag() == enablePushTag) {
            if (resp.hasAdaptaData()) {
                // 更新数据库信息
                int supportPush = 1;
                // The stored push flag is 1 for enabled and 0 for disabled, keyed by the current
                // user's account. It is written only when the reply has data.
                SettingInfo.setSupportPush(TTApplication.getInstance().getCurrentUser()
                        .getAccount(), supportPush);
            }
            // 展现开启推送状态
            view.showVersionCount(3);
        } else if (resp.getTag() == disablePushTag) {
            if (resp.hasAdaptaData()) {
                // 更新数据库信息
                int supportPush = 0;
                SettingInfo.setSupportPush(TTApplication.getInstance()
                        .getCurrentUser().getAccount(), supportPush);
            }
            // 展现关闭推送状态
            view.showVersionCount(3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishConfigInfo finishConfigInfo) {
        if (finishConfigInfo == null) {
            return;
        }
        // Any non-null FinishConfigInfo hides the version info, with no tag check.
        view.hideVersionInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VersionInfoResp versionInfoResp) {
        if (versionInfoResp == null) {
            return;
        }
        if (versionInfoResp.getTag() != versionTag) {
            return;
        }
        if (ViewUtils.handleRespError(context, versionInfoResp)) {
            return;
        }
        // A version reply with data shows the update info. A reply without data shows the
        // is_new_version_text toast instead.
        if (versionInfoResp.hasAdaptaData()) {
            view.showVersionInfo(versionInfoResp);
        } else {
            ToastHelper.showShortToast(R.string.is_new_version_text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoResp userInfoResp) {
        // The event is not null-checked, unlike the other handlers. A successful reply with data
        // fills the user info item only while a view is attached.
        if (userInfoResp.getTag() == userInfoTag) { // 获取用户信息
            DialogManager.dismissLoadingDialog();

            if (userInfoResp.isSuccess()) {
                if (userInfoResp.hasAdaptaData()) {
                    if (view != null) {
                        view.showUserInfoItem(userInfoResp.getData().getUserInfo());
                    }
                }
            } else {
                ViewUtils.showMessage(context, userInfoResp.getMessage());
            }
        }
    }
}
