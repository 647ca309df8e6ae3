/*
 * Fetches the info for one activity and shows it in the view. queryActivityInfo checks the
 * network, opens a loading dialog and sends the request through the ApiClient kept in repository,
 * tagged with requestTag. The reply comes back later as an ActivityInfoResp event handled on the
 * main thread. onEventMainThread acts only on replies that carry this instance's tag and ignores
 * the rest.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ActivityView;
import com.talnobex.evcharge.network.response.ActivityInfoResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityInfoPresenter extends BasePresenter<ActivityView> implements LockCallback{

    private static final String TAG = "g1";
    /**
     * Derived from this instance's hash code, so the replies to its own requests can be told apart
     * from other presenters' replies.
     */
    private final int requestTag = hashCode() + 1;

    @Inject
    public ActivityInfoPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void queryActivityInfo(String activityId, String userId) {
        // With no network the user gets a toast, no request is sent and no dialog is opened.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
        } else {
            DialogManager.showLoadingDialog(context, R.string.loading);
            repository.getActivityInfo(view.getCompositeSubscription(), activityId, userId, requestTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityInfoResp resp) {

        if(resp == null){
            return;
        }

        // Replies with any other tag were requested elsewhere and are skipped.
        if (resp.getTag() == requestTag) {
            // When isRespError reports an error, nothing more is shown here.
            if(ViewUtils.isRespError(context,resp)) {
                return;
            } else if (resp.hasAdaptaData()) {
                view.showActivityInfo(resp.getData().getActivityInfoDate());
            } else {
                // A reply without usable data shows its message as a tip.
                ViewUtils.showTip(context, resp.getMessage());
            }

        }

    }

}
