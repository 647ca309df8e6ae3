/*
 * Sends SMS verification-code and password-reset requests through ApiClient.getInstance() and
 * reacts to the CommonResp replies on the EventBus. Each request carries its own tag, and the
 * subscriber sorts replies by tag. It calls the view's showOrderCancelled for the code request and
 * showOrderPaid for tags A or B. It toasts the server message unless ViewUtils.handleError has
 * already handled an error.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.OrderView;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundCheckPresenter extends BasePresenter<OrderView> implements ShareView {

    private static final String TAG = "c7";
    private int requestTagA = hashCode() + 1;
    private int requestTagB = hashCode() + 2;
    /**
     * Tags are offsets of hashCode() so replies to this instance can be picked out of the
     * broadcast events.
     */
    private int requestTagC = hashCode() + 3;

    @Inject
    public RefundCheckPresenter(ApiClient requestManager) {
        this.repository = requestManager;
    }

    @Override
    public void requestAuthCode(String mobile, String smsType, String sign, String timeStamp) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        ApiClient.getInstance().getVerificationKXCode(view.getCompositeSubscription(), mobile, smsType, sign, timeStamp, requestTagC);

    }

    @Override
    public void resetPassword(String phoneNum, String newPassword, String code) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        // Only the reset request shows a loading dialog; the code request above does not.
        DialogManager.showLoadingDialog(context, R.string.loading);
        ApiClient.getInstance().resetPassword(view.getCompositeSubscription(), phoneNum, newPassword, code, requestTagB);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp == null) return;
        // Example: a reply tagged requestTagC falls into the first branch; one tagged A or B goes
        // to the else; any other tag does nothing.
        if (resp.getTag() != requestTagA && resp.getTag() != requestTagB) {
            if (resp.getTag() == requestTagC) {
                if (ViewUtils.handleError(context, resp)) return;
                if (resp.hasAdaptaData()) {
                    view.showOrderCancelled();
                }
                ToastHelper.showShortToast(resp.getMessage());
            }
        } else {
            if (ViewUtils.handleError(context, resp)) return;
            if (resp.hasAdaptaData()) {
                view.showOrderPaid();
            }
            ToastHelper.showShortToast(resp.getMessage());
        }
    }
}
