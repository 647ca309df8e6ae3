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

/**
 * Presenter that submits invoice and payment details for an order and reports either the end of
 * payment or an error.
 */
public class SubmitOrderPresenter extends BasePresenter<PaymentView> implements SubmitOrderContract {

    /**
     * Tag used to pick this presenter's CommonResp out of all those posted on the bus.
     */
    private int submitTag = hashCode() + 1;

    @Inject
    public SubmitOrderPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void submitOrder(String orderNo, int invoice, int payMode, String invoiceTitle, String taxpayerCode, String bankName, String bankAccount, String addr, String phone, String email, String taxpayerAddress, String invoiceRemark, String zipCode, boolean named, String contact, String contactPhone, int receiveType, String addrProvince, String addrCity, String addrZone) {
        // Offline: return with no feedback before the blocking dialog opens.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        DialogManager.showBlockingLoadingDialog(context, R.string.loading);
        repository.submitInvoice(view.getCompositeSubscription(), orderNo, invoice, payMode, invoiceTitle, taxpayerCode, bankName, bankAccount, addr, phone, email, taxpayerAddress, invoiceRemark, zipCode, named, contact, contactPhone, receiveType, addrProvince, addrCity, addrZone, submitTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp response) {
        if (response.getTag() == submitTag) {
            // Dismissed before branching, so both the success path and the error path leave no
            // dialog open.
            DialogManager.dismissLoadingDialog();
            // Counts as success only when isSuccess holds and the result is "0". A success reply
            // without adapted data shows nothing.
            if (response.isSuccess() && response.getResult().equals("0")) {
                if (response.hasAdaptaData()) {
                    if (view != null) {
                        view.showPaymentEnd();
                    }
                }
            } else {
                // This branch has no null check on view, unlike the success branch.
                view.showPaymentError(response.getMessage());
            }
        }
    }
}
