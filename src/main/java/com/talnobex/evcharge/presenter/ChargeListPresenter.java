/*
 * Loads the logged-in user's charge records for one charge state and passes each matching
 * ChargeListResp to ChargeListMoreView as more items. Requests and replies are matched by
 * requestTag, taken from this instance's hashCode(). A OneCardFragmentEvent of type 0 tells the
 * view there are no more charges.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ChargeListMoreView;
import com.talnobex.evcharge.network.event.OneCardFragmentEvent;
import com.talnobex.evcharge.network.response.ChargeListResp;
import com.talnobex.evcharge.util.ToastHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeListPresenter extends BasePresenter<ChargeListMoreView> implements ResultCallback {

    /**
     * The plain hashCode() is used with no offset, because only one request kind exists here.
     */
    private final int requestTag = hashCode();

    @Inject
    public ChargeListPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void loadChargeList(String userId, String chargeState) {
        // Offline calls return without telling the view. The request goes through
        // ApiClient.getInstance() rather than the injected repository.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        // The user id comes from the application, not the userId argument, which is unused.
        ApiClient.getInstance().getChargeList(view.getCompositeSubscription(),
                TTApplication.getInstance().getLoginUserId(), chargeState, requestTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeListResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() == requestTag) {
            // A reply without data toasts the server message and leaves the list unchanged.
            if (resp.hasAdaptaData()) {
                // 刷新充电记录列表
                view.showMoreCharges(resp);
            } else {
                ToastHelper.showShortToast(resp.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneCardFragmentEvent event) {
        if (event == null) {
            return;
        }
        // Events of any other type value are ignored.
        if (event.getTpye() == 0) {
            view.showNoMoreCharges();
        }
    }
}
