/*
 * Presenter for the one-card charge list: loads the list, asks the server to stop a charge, and
 * reacts to events from the one-card fragment. Requests go out stamped with chargeListTag or
 * stopChargeTag, and the event-bus handlers act only on replies carrying the matching tag. A stop
 * reply with data makes the view show its empty state, failures toast the server message, and a
 * OneCardFragmentEvent of type 1 hides the list.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ChargeListView2;
import com.talnobex.evcharge.network.event.OneCardFragmentEvent;
import com.talnobex.evcharge.network.response.ChargeListResp;
import com.talnobex.evcharge.network.response.StopChargeResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneCardPresenter extends BasePresenter<ChargeListView2> implements OrderPresenterContract{

    /**
     * Tags are hashCode and hashCode plus 1, for example 500 and 501, so list replies and stop
     * replies are told apart.
     */
    private final int chargeListTag   = this.hashCode();
    private final int stopChargeTag   = this.hashCode()+1;


    @Inject
    public OneCardPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void loadChargeList(String userId, String searchKey) {
        if(!TTApplication.isNetworkAvailable()) {
            return;
        }
        // The userId argument is unused; the user id comes from the application, and the call goes
        // through the ApiClient singleton, not the injected repository.
        ApiClient.getInstance().getChargeList(view.getCompositeSubscription(), TTApplication.getInstance().getLoginUserId(), searchKey, chargeListTag);
    }

    @Override
    public void stopCharge(String userId, String gunNum, String orderNo) {
        // Unlike the list load, stopping a charge tells the user when there is no network.
        if(!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        DialogManager.showTipDialog(context, R.string.requesting);
        // The caller's user, gun and order numbers are sent together with an empty string and a
        // fixed "1" in the other slots.
        repository.stopCharge(view.getCompositeSubscription(), userId, gunNum, "", orderNo, "1", stopChargeTag);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeListResp event) {
        if(event == null) {
            return;
        }
        if(event.getTag() == chargeListTag) {
            if(event.hasAdaptaData()) {
                view.showChargeList(event);
            } else {
                ToastHelper.showShortToast(event.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopChargeResp event) {
        // dismissLoadingDialog runs before the null and tag checks, so it is called for every
        // StopChargeResp, including replies meant for other presenters.
        DialogManager.dismissLoadingDialog();
        if(event == null) {
            return;
        }
        if(event.getTag() == stopChargeTag) {
            // A stop reply with data counts as success and switches the view to its empty state;
            // otherwise the server message is toasted.
            if(event.hasAdaptaData()) {
                view.showChargeEmpty();
            } else {
                ToastHelper.showShortToast(event.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneCardFragmentEvent event) {
        if(event == null) {
            return;
        }
        // Only type 1 is handled here; any other type is ignored.
        if(event.getTpye() == 1) {
            view.hideChargeList();
        }
    }
}
