/*
 * Asks the repository for version information. When the tagged VersionInfoResp arrives on the
 * EventBus, it either shows the info on the view or, with no data, dismisses the loading dialog
 * and toasts the up-to-date message.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.VersionView;
import com.talnobex.evcharge.network.response.VersionInfoResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VersionPresenter extends BasePresenter<VersionView> implements RefreshContract {

    private static final String TAG = "c";
    /**
     * Matched against each reply so only responses to this presenter's request are handled.
     */
    public int requestTag = hashCode() + 1;

    @Inject
    public VersionPresenter(ApiClient requestManager) {
        this.repository = requestManager;
    }

    @Override
    public void queryVersionInfo() {
        // The dialog is raised on every call; only the no-data branch below dismisses it here.
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getVersionInfo(view.getCompositeSubscription(),requestTag);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VersionInfoResp resp) {
        if (resp == null) return;
        if (resp.getTag() != requestTag) return;
        if (ViewUtils.handleError(context, resp)) return;
        if (resp.hasAdaptaData()) {
            view.showVersionInfo(resp);
        } else {
            DialogManager.dismissLoadingDialog();
            ToastHelper.showShortToast(R.string.is_new_version_text);
        }
    }

}
