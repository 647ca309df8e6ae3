/*
 * Presenter that requests the charge list and passes replies arriving on the event bus to the
 * ChargeListView. loadChargeList sends a request stamped with this instance's tag. The
 * ChargeListResp handler acts only on replies carrying that same tag, showing the list when data
 * came back and toasting the server message otherwise. A OneCardFragmentEvent of type 2 tells the
 * view to show its empty state.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ChargeListView;
import com.talnobex.evcharge.network.event.OneCardFragmentEvent;
import com.talnobex.evcharge.network.response.ChargeListResp;
import com.talnobex.evcharge.util.ToastHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeListPresenter2 extends BasePresenter<ChargeListView> implements StringPairCallback {

    /**
     * Tag stamped on this presenter's charge-list requests and matched in the reply handler; it is
     * the instance hashCode, so replies meant for other presenters are skipped as long as their
     * hashCodes differ.
     */
    private final int chargeListTag     = this.hashCode();

    @Inject
    public ChargeListPresenter2(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void loadChargeList(String userId, String chargeState) {
        // When offline, this returns without sending anything or showing a message, so the view
        // keeps whatever it already shows.
        if(!TTApplication.isNetworkAvailable()) {
            return;
        }
        // Only chargeState is sent from the arguments; userId is ignored and the user id comes
        // from the application.
        ApiClient.getInstance().getChargeList(view.getCompositeSubscription(), TTApplication.getInstance().getLoginUserId(), chargeState, chargeListTag);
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
    public void onEventMainThread(OneCardFragmentEvent event) {
        if(event == null) {
            return;
        }
        // Only type 2 is handled here; any other type is ignored.
        if(event.getTpye() == 2) {
            view.showEmptyCharges();
        }
    }

}
