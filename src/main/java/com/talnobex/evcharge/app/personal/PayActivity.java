/*
 * Pays a finished charge order: the order's serial number and amount come from the intent, the
 * backend's pay settings fill a radio group with one button per pay type, and the pay button
 * submits the chosen type to the presenter. The presenter answers through the PayView callbacks.
 * Depending on the type, it shows the balance result, hands an order to Alipay, WeChat or
 * UnionPay, or reports success, which closes the screen. WeChat requests depend on `showPayTypes`
 * having registered the app id first.
 */
package com.talnobex.evcharge.app.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alipay.sdk.app.PayTask;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.PayView;
import com.talnobex.evcharge.network.response.entity.PayType;
import com.talnobex.evcharge.network.response.entity.UnionPayOrder;
import com.talnobex.evcharge.network.response.entity.WechatPayOrder;
import com.talnobex.evcharge.presenter.PaymentPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PayResult;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.List;

/**
 * 订单支付: pays a finished charge order, opened with its "serialNumber" and "amount", by one of
 * the pay types that the backend offers.
 */
public class PayActivity extends BaseIIActivity<PaymentPresenter> implements PayView {

    /**
     * One WeChat API handle per screen. It is registered with the app id only when pay types
     * arrive, and `showWechatPay` sends through it afterwards.
     */
    private final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
    /**
     * Stays empty until `showPayTypes` stores the app id from the pay settings.
     */
    private String appId = "";
    private String serialNumber;
    private double amount;
    /**
     * Index i of this list matches the radio button whose view id is i, so the checked id can be
     * used directly as the list index.
     */
    private List<? extends PayType> payTypes;
    private RadioGroup payTypeGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        mPresenter.setView(this);
        mPresenter.setContext(this);
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.pay_cash_text);
        toolbar.setSupportBack(this);
        serialNumber = getIntent().getStringExtra("serialNumber");
        // When the intent carries no amount, it defaults to 0.
        amount = getIntent().getDoubleExtra("amount", 0);
        viewHelper.setText(R.id.amount_text, getString(R.string.money_unit_text) + ViewUtils.formatMoney(amount));
        payTypeGroup = (RadioGroup) findViewById(R.id.pay_type_group);
        ViewUtils.setClickListener(findViewById(R.id.btn_pay), this);
        // Both queries are asynchronous. Until the pay types arrive, `payTypes` is null and the
        // pay button does nothing.
        mPresenter.fetchPaySettings();
        mPresenter.queryUserInfo(TTApplication.getInstance().getLoginUserId());
    }

    @Override
    protected void onDestroy() {
        // Detaching the view and context keeps late presenter replies from reaching a destroyed
        // activity.
        mPresenter.setView(null);
        mPresenter.setContext(null);
        super.onDestroy();
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.btn_pay:
                // Button ids are the list positions, so checked id 2 selects `payTypes.get(2)`,
                // the third type.
                int checked = payTypeGroup.getCheckedRadioButtonId();
                // Nothing is submitted before the settings load, or when the group has no
                // selection (an empty type list leaves it cleared).
                if (payTypes == null || checked == View.NO_ID) {
                    return;
                }
                // Reports 1 when a network is connected and 0 otherwise.
                int networkType = ViewUtils.isNetworkConnected(mContext) ? 1 : 0;
                mPresenter.submitCharge(amount, payTypes.get(checked).getValue(),
                        TTApplication.getInstance().getLoginUserId(), networkType, true, serialNumber);
                break;
        }
    }

    @Override
    public void showBalance(double balance) {
        viewHelper.setText(R.id.balance_text, getString(R.string.pay_yue_text) + " "
                + getString(R.string.money_unit_text) + ViewUtils.formatMoney(balance));
    }

    @Override
    public void showPayTypes(List<? extends PayType> types, String wxAppId) {
        payTypes = types;
        appId = wxAppId;
        // Registration must precede any `sendReq`, which happens only after a submit, so it is
        // done as soon as the app id is known.
        wxApi.registerApp(appId);
        // Clearing first means a repeated settings reply replaces the buttons instead of adding
        // duplicates.
        payTypeGroup.removeAllViews();
        for (int i = 0; i < types.size(); i++) {
            RadioButton button = new RadioButton(this);
            // Ids start at 0, which never collides with `View.NO_ID` (-1), so "nothing checked"
            // stays distinguishable.
            button.setId(i);
            button.setText(types.get(i).getResName());
            button.setCompoundDrawablesWithIntrinsicBounds(types.get(i).getResIcon(), 0, 0, 0);
            payTypeGroup.addView(button);
        }
        // With no types the check is cleared, so the pay button returns early. Otherwise the first
        // type is preselected.
        if (types.isEmpty()) {
            payTypeGroup.clearCheck();
        } else {
            payTypeGroup.check(0);
        }
    }

    @Override
    public void showPaySuccess(String result, String message) {
        // Only the message is shown; the result string is not used. Finishing closes the pay
        // screen.
        ToastHelper.showShortToast(message);
        finish();
    }

    @Override
    public void showAlipayCharge(final String charge) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PayResult payResult = new PayResult(new PayTask(PayActivity.this).payV2(charge, true));
                payResult.parse();
                // Toasts and `finish` must run on the main thread, so the parsed status is handed
                // back there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAlipayResult(payResult.getResultStatus());
                    }
                });
            }
        }).start();
    }

    private void showAlipayResult(String resultStatus) {
        // 9000 is paid, 6001 cancelled by the user, anything else failed
        if (TextUtils.equals(resultStatus, "9000")) {
            // Success goes through `showPaySuccess` and closes the screen. Cancel and failure only
            // toast, so the user stays on the screen and can pay again.
            showPaySuccess(resultStatus, "支付成功");
        } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastHelper.showShortToast("支付取消");
        } else {
            ToastHelper.showShortToast(R.string.pay_fail_text);
        }
    }

    @Override
    public void showWechatPay(WechatPayOrder order) {
        // The request is built from the app id registered in `showPayTypes` and the order returned
        // by the backend.
        wxApi.sendReq(RechargeActivity.payRequest(appId, order));
    }

    @Override
    public void showUnionPay(UnionPayOrder order) {
        // The UnionPay assistant is started with the order's transaction number.
        UPPayAssistEx.startPay(this, null, null, order.getTn(), "00");
    }

    @Override
    public void dismissLoading() {
        DialogManager.dismissLoadingDialog();
    }
}
