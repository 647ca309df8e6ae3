/*
 * Sends a user's charge mode setting to the backend and reports back to a callback view.
 * updateSetting sends the request tagged settingTag behind a blocking dialog. The CommonResp
 * handler reacts only to that tag, dismisses the dialog, and calls the view back on a result of
 * "0" or shows a fixed error toast otherwise.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.CallbackView;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingPresenter extends BasePresenter<CallbackView> implements SettingContract {

    /**
     * Tags are this object's hashCode plus 1 and 2, so the handler can tell its own response from
     * CommonResp events for other requests.
     */
    private final int settingTag = hashCode() + 1;
    private final int toggleTag = hashCode() + 2;

    @Inject
    public SettingPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void updateSetting(String userId, int chargeMode) {
       // Offline or null userId: return quietly with no toast and no dialog.
       if(!TTApplication.isNetworkAvailable()){
           return;
       }
        if(userId==null){
            return;
        }
        DialogManager.showBlockingLoadingDialog(context, R.string.loading);
        repository.setAppChargeMode(view.getCompositeSubscription(),userId,chargeMode,settingTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp response) {
        if (response.getTag() == settingTag) {
            if (response.isSuccess()) {
                // The dialog is dismissed here on success and in the failure branch below.
                DialogManager.dismissLoadingDialog();
                // Success alone is not enough: the result must also be "0" for the callback, and
                // any other result shows the same error toast as a failed response.
                if (response.getResult().equals("0")) {
                    view.onCallback();
                }else {
                    ViewUtils.showErrorToast(context,"设置失败");
                }
            } else {
                DialogManager.dismissLoadingDialog();
                ViewUtils.showErrorToast(context,"设置失败");
            }
        }
    }
}
