/*
 * Loads the list of activity users and shows it, or shows the empty state. loadActivityUsers hides
 * the current users, opens a loading dialog and sends the request tagged with requestTag. The
 * ActivityUserResp reply is handled on the main thread, and only when its tag matches. That order
 * means the old list stays hidden until a reply arrives.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ActivityUserView;
import com.talnobex.evcharge.network.response.ActivityUserResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityUserPresenter extends BasePresenter<ActivityUserView> implements ValueCallback {

    private final static String TAG = "i1";
    /**
     * Built from the hash code so that only this instance's replies pass the tag check below.
     */
    private final int requestTag = hashCode() + 1;

    @Inject
    public ActivityUserPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void loadActivityUsers(String userId) {
        // With no network it returns quietly, with no toast, and the shown list is left untouched.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        view.hideUsers();
        DialogManager.showLoadingDialog(context, R.string.loading);
        // The userId argument is not sent; the request uses the stored user id.
        repository.getActivityUsers(view.getCompositeSubscription(), TTApplication.getInstance().getLoginUserId(), requestTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityUserResp resp) {

       if (resp == null) {
           return;
       }

       // A reply whose tag does not match belongs to another requester and is ignored.
       if (resp.getTag() == requestTag) {

           if (ViewUtils.isRespError(context, resp)) {
               return;
           }

           // A successful reply without data is shown as an empty list rather than as an error.
           if (resp.hasAdaptaData()) {
               view.showActivityUsers(resp.getData().getActivityUsers());
           } else {
               view.showEmptyUsers();
           }
       }
    }
}
