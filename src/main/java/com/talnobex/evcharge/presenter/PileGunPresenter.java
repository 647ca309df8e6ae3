/*
 * Works out which gun of a charging pile to use, and loads the user profile for the scan flow.
 * resolveGun uses the inherited gunNo when it has a value, and otherwise requests the pile's guns,
 * tagged with the inherited statusTag. A gun reply either opens a choice list or builds a
 * "pileId_gunNum" id from the pileId field. User profile requests carry one of two tags, which
 * decide whether the reply updates or shows the profile. Scan events switch the view's edit state
 * on or off.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ProfileView;
import com.talnobex.evcharge.network.event.CloseScanActivityEvent;
import com.talnobex.evcharge.network.event.ScanEvent;
import com.talnobex.evcharge.network.response.PileGunResp;
import com.talnobex.evcharge.network.response.UserResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PileGunPresenter<T extends ProfileView> extends OrderChargePresenter<T> implements ExtendedPromptView {
    private static final String TAG = "g0";
    /**
     * Read when a single-gun reply builds the gun id. Set it with setPileId before the gun list
     * request so the built id names the pile that was queried.
     */
    public String pileId;
    /**
     * These two tags separate the two profile reply paths. Their offsets from the hash code differ
     * from each other.
     */
    private final int firstTag = hashCode() + 99;
    private final int secondTag = hashCode() + 55;

    @Inject
    public PileGunPresenter(ApiClient apiClient) {
        super(apiClient);
    }

    public void setPileId(String pileId) {
        this.pileId = pileId;
    }

    public String getPileId() {
        return pileId;
    }

    @Override
    public void queryGunList(String pileId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
        } else {
            DialogManager.showLoadingDialog(context, R.string.loading);
            // The parameter, not the field, is sent, while the reply builds ids from the field.
            repository.getPileGun(view.getCompositeSubscription(), pileId, statusTag);
        }
    }

    @Override
    public void queryUserProfile(String userId, int scanFlag) {
        if (!TTApplication.isNetworkAvailable()) {
            // With no network, or a null user id, no request is made.
            return;
        }

        if (userId == null) {
            return;
        }

        // scanFlag 0 sends the reply to updateUserProfile; any other value sends it to
        // showUserProfile.
        if (scanFlag == 0) {
            repository.getUser(view.getCompositeSubscription(), userId, firstTag);
        } else {
            repository.getUser(view.getCompositeSubscription(), userId, secondTag);
        }
    }

    @Override
    public void resolveGun(String pileCode) {
        // A non-empty gunNo builds the id as "pileCode_gunNo", for example "P01_2"; otherwise the
        // pile's guns are fetched first.
        if(gunNo != null && !gunNo.equals("")) {
            view.showUserPhone(pileCode + "_" + gunNo);
        } else {
            queryGunList(pileCode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserResp resp) {
        // The two tag checks are separate if statements rather than if-else. A reply is handled by
        // whichever check its tag matches.
        if (resp.getTag() == firstTag){

            // A success without data does nothing. A failure shows the message as a tip.
            if (resp.isSuccess()) {
                if(resp.hasAdaptaData()) {
                    // The view may be null by the time the reply arrives, and then the result is
                    // dropped.
                    if(view!=null){
                        view.updateUserProfile(resp);
                    }
                }
            } else {
                ViewUtils.showTip(context, resp.getMessage());
            }
        }

        if (resp.getTag() == secondTag){
            if (resp.isSuccess()) {
                if(resp.hasAdaptaData()) {
                    if(view!=null){
                        view.showUserProfile(resp);
                    }
                }
            } else {
                // A failure on this path also shows the message as a tip.
                ViewUtils.showTip(context, resp.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PileGunResp resp) {

        if(resp == null){
            return;
        }
        // Only replies to gun list requests, which carry statusTag, are handled.
        if (resp.getTag() != statusTag) {
            return;
        }
        // An error lets the view offer a retry.
        if (ViewUtils.isRespError(context, resp)) {
            ((ProfileView)view).onRetry();
            return;
        }
        if (resp.hasAdaptaData()) {
            // No data or no guns shows a toast and calls onLoginRequired.
            if (resp.getData() == null || resp.getData().getGuns() == null || resp.getData().getGuns().size() <= 0) {
                ToastHelper.showShortToast(R.string.no_pile_gun);
                ((ProfileView)view).onLoginRequired();
            } else {
                // Several guns are shown for the user to choose from. A single gun gives the id at
                // once, for example pileId "P01" with gun 1 becomes "P01_1".
                if (resp.getData().getGuns().size() > 1) {
                    ((ProfileView) view).showPileGunList(resp.getData().getGuns());
                } else {
                    ((ProfileView) view).showUserPhone(pileId + "_" + resp.getData().getGuns().get(0).getGunNum());
                }
            }
        } else {
            ((ProfileView)view).onRetry();
            // A reply without usable data calls onRetry and also toasts its message.
            ToastHelper.showShortToast(resp.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseScanActivityEvent event) {
        if (event != null){
            // Closing the scan screen ends the view's edit state.
            view.onEditEnd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanEvent event) {
        if (event != null){
            // A scan event starts the view's edit state.
            view.onEditStart();
        }
    }
}
