/*
 * Fetches the user's info by id and passes the balance from the reply to the DistanceView's
 * showDistance, with replies matched by userInfoTag.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.DistanceView;
import com.talnobex.evcharge.network.response.UserInfoResp;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoPresenter extends BasePresenter<DistanceView> implements MessageContract {

    private final int userInfoTag = hashCode() + 1;
    private final int spareTag = hashCode() + 2;

    @Inject
    public UserInfoPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void loadBalance(String userId) {
        // When offline, the call returns quietly with no toast or dialog.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        // Without a user id no request is sent.
        if (userId == null) {
            return;
        }
        repository.getUserInfo(view.getCompositeSubscription(), userId, userInfoTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoResp resp) {
        // Replies with another tag are ignored; a failed matching reply shows the server message
        // in an error dialog.
        if (resp.getTag() == userInfoTag) {
            if (resp.isSuccess()) {
                if (resp.hasAdaptaData()) {
                    // The balance is shown only while a view is attached; success without data
                    // shows nothing.
                    if (view != null)
                        ((DistanceView) view).showDistance(resp.getData().getUserInfo().getBalance());
                }
            } else {
                ViewUtils.showErrorDialog(context, resp.getMessage());
            }
        }
    }
}
