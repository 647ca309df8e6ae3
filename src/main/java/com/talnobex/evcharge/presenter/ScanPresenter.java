/*
 * Loads pile guns and user info for a profile edit view and turns EventBus events into view calls
 * on the main thread. User info requests carry requestTag, and replies with other tags are
 * dropped. Scan and close events map to onEditStart and onEditEnd. expectToast arms a one-shot
 * flag, so the next ActivityToastEvent is toasted and later ones are not until the flag is armed
 * again.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.event.ActivityToastEvent;
import com.talnobex.evcharge.network.event.CloseScanActivityEvent;
import com.talnobex.evcharge.network.event.ScanEvent;
import com.talnobex.evcharge.network.response.UserResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.mvp.view.ProfileEditView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanPresenter extends PileGunPresenter<ProfileEditView> implements ChargeView {
    private static final String TAG2 = "i8";
    private final int requestTag = this.hashCode()+99;
    private int toastPending = 0;

    @Inject
    public ScanPresenter(ApiClient repository) {
        super(repository);
    }

    @Override
    public void queryPileGuns(String stationCode) {
        DialogManager.showLoadingDialog(this.context, R.string.requesting);
        // a stored pile id takes precedence over the given station code
        if (this.pileId !=null && !this.pileId.equals("")) {
            queryGunList(pileId);
        } else {
            queryGunList(stationCode);
        }
    }

    @Override
    public void queryUserInfo(String userId) {
        // The network check comes before the null check, so an offline call with a null id also
        // returns silently.
        if(!TTApplication.isNetworkAvailable()){
            return;
        }

        if (userId == null) {
            return;
        }
        repository.getUser(view.getCompositeSubscription(), userId, requestTag);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserResp response){
        // A null reply is not expected here, since getTag is called on it directly.
        if(response.getTag() != requestTag){
            return;
        }
        // A successful reply without data, or one that arrives while view is null, changes
        // nothing; a failed reply shows its message through ViewUtils.
        if(response.isSuccess()){
            if(response.hasAdaptaData() ){
                if(view != null){
                    view.updateUserProfile(response);
                }
            }
        } else{
            ViewUtils.showErrorMessage(context, response.getMessage());
        }
    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanEvent scanEvent) {
        if (scanEvent != null) {
            view.onEditStart();
        }
    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseScanActivityEvent closeEvent) {
        if (closeEvent!= null) {
            view.onEditEnd();
        }
    }

    public void expectToast(){
        toastPending =1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityToastEvent event){
        // Events that arrive while toastPending is 0 are dropped, not queued.
        if (event == null || toastPending != 1) {
            return;
        }
        ToastHelper.showShortToast(event.getMsg());
        toastPending = 0;
    }

}
