/*
 * Sends profile edits through ApiClient.updateUserInfo and handles the matching CommonResp on the
 * main thread, telling the view whether the update completed.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ProgressView;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Submits the user's profile changes and resets the view's counter to 3 on every outcome, including errors and no
 * network.
 */
public class FeedbackPresenter extends BasePresenter<ProgressView> implements FeedbackContract {

    private static final String TAG = "q9";
    /**
     * Offset from hashCode(), so the handler lets through only replies carrying this presenter's
     * own request tag.
     */
    private final int submitTag = hashCode() + 1;

    @Inject
    public FeedbackPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() != submitTag) return;
        // When ViewUtils.handleError reports an error, the counter is still reset and the success
        // path is skipped.
        if (ViewUtils.handleError(context, resp)) {
            view.showCount(3);
            return;
        }
        // Data in the response means success and calls showDone; without data the server message
        // is shown as a toast.
        if (resp.hasAdaptaData()) {
            view.showDone();
        } else {
            ToastHelper.showShortToast(resp.getMessage());
        }
        view.showCount(3);
    }

    @Override
    public void modifyUserInfo(String userId, String userName, String nickname, int sex, String birthdate, String headPicUrl) {
        // With no network, no request or loading dialog is made, but the counter is reset just as
        // after a response.
        if(!TTApplication.isNetworkAvailable()){
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            view.showCount(3);
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.updateUserInfo(view.getCompositeSubscription(), userId, userName,nickname,sex,birthdate,headPicUrl, submitTag);
    }
}
