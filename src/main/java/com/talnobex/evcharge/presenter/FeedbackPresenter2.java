/*
 * Submits user feedback and loads the server's list of feedback types. EventBus replies are
 * matched by two tags derived from this instance's hashCode(). Submission results go to
 * FeedbackView, and setSelectedType(3) is called on every submit outcome, offline included.
 * submitFeedback shows no loading dialog itself, but its offline branch dismisses one.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.FeedbackView;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.FeedbackTypeResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackPresenter2 extends BasePresenter<FeedbackView>
        implements InvoiceSubmitCallback {

    private static final String TAG = "s1";

    private int submitTag = hashCode() + 1;
    private int feedbackTypesTag = hashCode() + 2;

    @Inject
    public FeedbackPresenter2(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void submitFeedback(String userId, String content, String stationId,
                              String email, String phoneNumber, String feedbackType,
                              String imgUrls) {
        if (!TTApplication.isNetworkAvailable()) {
            DialogManager.dismissLoadingDialog();
            view.setSelectedType(3);
            return;
        }
        repository.submitFeedback(view.getCompositeSubscription(), userId,
                content, stationId, email, phoneNumber, feedbackType, imgUrls, submitTag);
    }
    
    @Override
    public void loadFeedbackTypes() {
        // Offline calls return silently. Online, showSubmitSuccess is called on the view first;
        // then the loading dialog appears and the types are requested through
        // ApiClient.getInstance().
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        view.showSubmitSuccess();
        // 获取系统预留的意见反馈类型
        DialogManager.showLoadingDialog(context, R.string.loading);
        ApiClient.getInstance().getFeedbackTypes(view.getCompositeSubscription(), feedbackTypesTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp == null) {
            return;
        }
        // Only submit replies are handled. An error reply skips the toast. Otherwise the server
        // message is toasted, showSubmitFail runs when the reply has data, and setSelectedType(3)
        // runs in every case.
        if (resp.getTag() == submitTag) {
            if (ViewUtils.handleRespError(context, resp)) {
                view.setSelectedType(3);
                return;
            }

            ToastHelper.showShortToast(resp.getMessage());
            if (resp.hasAdaptaData()) {
                view.showSubmitFail();
            }

            view.setSelectedType(3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FeedbackTypeResp resp) {
        // The dialog is dismissed for every FeedbackTypeResp, before the tag check, so a reply
        // meant for another presenter also closes it. The event is not null-checked.
        DialogManager.dismissLoadingDialog();
        if (resp.getTag() == feedbackTypesTag) {
            // A reply with no data calls showSubmitting on the view instead of listing types.
            if (resp.hasAdaptaData()) {
                view.showFeedbackTypes(resp.getData().getFeedbackTypes());
            } else {
                view.showSubmitting();
            }
        }
    }
}
