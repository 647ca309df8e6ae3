/*
 * Requests user info for a user and, on each NewMessageEvent, has UnreadView set its unread flag
 * for the logged-in user. A successful user info reply changes nothing on screen; only a failure
 * is shown, as a message. Replies are matched by userInfoTag, derived from this instance's
 * hashCode().
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.UnreadView;
import com.talnobex.evcharge.network.event.NewMessageEvent;
import com.talnobex.evcharge.network.response.UserInfoResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnreadMessagePresenter extends BasePresenter<UnreadView>
        implements ToastContract {

    private static final String TAG = InvoicePresenter2.class.getSimpleName();

    private boolean autoRefresh = true;

    private int userInfoTag = hashCode() + 1;
    private int secondaryTag = hashCode() + 2;
    private int tertiaryTag = hashCode() + 3;

    @Inject
    public UnreadMessagePresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void queryUserInfo(String userId) {
        // Offline calls return silently; userId is not null-checked here.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        repository.getUserInfo(view.getCompositeSubscription(), userId, userInfoTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoResp userInfoResp) {
        // The event itself is not null-checked. The loading dialog is dismissed for every matching
        // reply, success or failure.
        if (userInfoResp.getTag() == userInfoTag) { // 获取用户信息
            DialogManager.dismissLoadingDialog();
            if (userInfoResp.isSuccess()) {
                if (userInfoResp.hasAdaptaData()) {
                    // 成功后无需更新界面
                }
            } else {
                ViewUtils.showMessage(context, userInfoResp.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMessageEvent event) {
        // The event's contents are not read: the user id comes from the application, and nothing
        // happens while no view is attached.
        if (event == null || view == null) {
            return;
        }
        view.setUnReadFlag(TTApplication.getInstance().getLoginUserId());
    }
}
