/*
 * Starts payment orders and loads a charge record detail through the injected repository, then
 * handles the replies on the main thread through EventBus. Payment replies carry payTag and detail
 * replies carry detailTag, and each handler drops replies with any other tag. A
 * FinishEvaluateEvent tells the view the payment is done.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.event.FinishEvaluateEvent;
import com.talnobex.evcharge.network.response.ChargeRecordDetailResp;
import com.talnobex.evcharge.network.response.StringResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.mvp.view.ChargeRecordDetailView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter2 extends BasePresenter<ChargeRecordDetailView> implements PayContract {

    private static final String TAG = "i9";
    private final int detailTag = this.hashCode() + 1;
    private int payTag = this.hashCode() + 2;

    @Inject
    public PayPresenter2(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void requestPayment(double payMoney, String channel, String userId, int payWay, boolean isBillPay, String serialNumber) {
        DialogManager.showLoadingDialog(context,R.string.loading);
        // 1 when ViewUtils.isPayAvailable is true for this context, otherwise 0.
        int hasWechatClient = ViewUtils.isPayAvailable(context) ? 1 : 0;
	// The amount is sent through string concatenation, so 30.5 becomes "30.5" and 30 becomes
	// "30.0".
	repository.createPayOrder(view.getCompositeSubscription(), userId, payMoney + "", channel,  ViewUtils.getClientIp(), "cny", "1", payWay, hasWechatClient, payTag, isBillPay, serialNumber);
    }

    @Override
    public void queryChargeRecordDetail(String serialNumber, String userId) {
        // When offline this returns without a request; otherwise it asks the view to dismiss its
        // loading dialog before sending.
        if(!TTApplication.isNetworkAvailable()){
            return;
        }
        this.view.dismissLoadingDialog();
        repository.getChargeRecordDetail(view.getCompositeSubscription(), userId,serialNumber, detailTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringResp response) {
        if(response == null){
            return;
        }
        if(response.getTag() != payTag){
            return;
        }
        // This runs after the null and tag checks, so only this presenter's pay replies trigger
        // showRetry.
        this.view.showRetry();
        DialogManager.dismissLoadingDialog();
        if(response.isSuccess()){
            try {
                // The content must parse as a JSON object with an integer "result"; a parse
                // failure or a missing key only prints the stack trace, after the dialog is
                // already closed.
                JSONObject data = new JSONObject(response.getContent());
                // A result of 0 passes the "result" and "message" strings to showInvoiceInfo; any
                // other value toasts the message.
                if(data.getInt("result") == 0) {
                    String invoiceRecommend = data.getString("result");
                    String invoiceAmount = data.getString("message");
                    this.view.showInvoiceInfo(invoiceRecommend, invoiceAmount);
                } else {
                    ToastHelper.showShortToast(data.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.showShortToast(R.string.pay_fail_text);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeRecordDetailResp response) {
        if(response == null){
            return;
        }
        if(response.getTag() != detailTag){

            return;
        }
        // When checkResponse reports the reply as handled, or the reply has no data, the view's
        // showLoadingDialog is called and no detail is shown.
        if(ViewUtils.checkResponse(context, response)){
            view.showLoadingDialog();
            return;
        }

        if(response.hasAdaptaData()){
	    view.showRecordDetail(response.getData());
        } else{
            view.showLoadingDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishEvaluateEvent response) {

        if(response != null){
            view.showPaymentDone();
        }

    }
}
