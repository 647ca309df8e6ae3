/*
 * Submits an invoice request and reports the outcome to a payment view. submitInvoice passes every
 * form field unchanged to ApiClient with submitTag behind a blocking dialog, and the CommonResp
 * handler picks out that tag to end or report the payment.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.PaymentView;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.util.DialogManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitOrderPresenter extends BasePresenter<PaymentView> implements SubmitOrderContract {

    private int submitTag = hashCode() + 1;

    @Inject
    public SubmitOrderPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void submitInvoice(String userId, int invoiceType, int titleType, String invoiceTitle, String ratepayerNum, String invoiceContent, String bankName, String bankAccount, String remark, String address, String name, String email, String phone, boolean updateFlag, String userInfoId, String serialNums, int postage, String invoiceId, String registAddr, String registPhone) {
        // Offline, returns without a dialog or message.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        DialogManager.showBlockingLoadingDialog(context, R.string.loading);
        repository.submitInvoice(view.getCompositeSubscription(), userId, invoiceType, titleType, invoiceTitle, ratepayerNum, invoiceContent, bankName, bankAccount, remark, address, name, email, phone, updateFlag, userInfoId, serialNums, postage, invoiceId, registAddr, registPhone, submitTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp response) {
        if (response.getTag() == submitTag) {
            DialogManager.dismissLoadingDialog();
            // Success needs both isSuccess and a result of "0"; then the end state is shown only
            // when data is present and a view is attached. Any other outcome shows the server
            // message as an error.
            if (response.isSuccess() && response.getResult().equals("0")) {
                if (response.hasAdaptaData()) {
                    if (view != null) {
                        view.showPaymentEnd();
                    }
                }
            } else {
                view.showPaymentError(response.getMessage());
            }
        }
    }
}
