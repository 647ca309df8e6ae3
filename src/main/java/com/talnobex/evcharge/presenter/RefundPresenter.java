/*
 * Drives the refund screen: it loads refund info, checks a refund amount and submits a refund
 * application through the repository, then handles three response types from the EventBus. Each
 * request has its own tag, and each subscriber acts only on its matching tag, dismissing the
 * loading dialog before updating the view. When offline, every request method returns without a
 * toast or dialog.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.RefundView;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.RefundApplyResp;
import com.talnobex.evcharge.network.response.RefundInfoResp;
import com.talnobex.evcharge.util.DialogManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundPresenter extends BasePresenter<RefundView> implements OrderView2 {
    private int infoRequestTag = hashCode() + 1;
    private int statusRequestTag = hashCode() + 2;
    /**
     * The three tags are offsets of hashCode(), so this presenter's replies are kept apart from
     * other instances' replies on the shared bus.
     */
    private int applyRequestTag = hashCode() + 3;

    @Inject
    public RefundPresenter(ApiClient requestManager) {
        this.repository = requestManager;
    }

    @Override
    public void loadRefundInfo(String userId) {
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        // Refund info uses the blocking variant of the loading dialog, unlike the check and submit
        // calls.
        DialogManager.showBlockingLoadingDialog(context, R.string.loading);
        repository.getRefundInfo(view.getCompositeSubscription(),userId,infoRequestTag);
    }

    @Override
    public void submitRefund(String userId, String refundAmount, String alipayNumber, String realName,String reason) {
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.applyRefund(view.getCompositeSubscription(),userId,refundAmount,alipayNumber,realName,reason,applyRequestTag);
    }

    @Override
    public void checkRefund(String userId, String refundAmount) {
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.requestRefund(view.getCompositeSubscription(),userId,refundAmount,statusRequestTag);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefundInfoResp refundInfoResp) {
        if (refundInfoResp.getTag() == infoRequestTag) {
            DialogManager.dismissLoadingDialog();
            if (refundInfoResp.hasAdaptaData()) {
                // Without data the dialog is still dismissed, but the view is not updated.
                if (view != null) {
                    view.showRefundInfo(refundInfoResp);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp refundStatusResp) {
        if (refundStatusResp.getTag() == statusRequestTag) {
            DialogManager.dismissLoadingDialog();
            // A result of "0" routes to showRefundLoading; any other result string passes the
            // whole response to showRefundResult.
            if (refundStatusResp.getResult().equals("0")) {
                view.showRefundLoading();
            } else {
                view.showRefundResult(refundStatusResp);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefundApplyResp refundApplyResp) {
        if (refundApplyResp.getTag() == applyRequestTag) {
            DialogManager.dismissLoadingDialog();
            // showRefundEmpty is reached only when the reply has data and its result is "0"; other
            // replies just dismiss the dialog.
            if (refundApplyResp.hasAdaptaData()) {
                if (view != null) {
                    if (refundApplyResp.getResult().equals("0")) {
                        view.showRefundEmpty();
                    }

                }
            }
        }
    }

}
