package com.talnobex.evcharge.ue.ui.record;

import android.os.Bundle;
import android.view.View;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.ChargeRecordView;
import com.talnobex.evcharge.network.response.data.ChargeRecordDetailDataResp;
import com.talnobex.evcharge.network.response.entity.ChargeRecordDetail;
import com.talnobex.evcharge.presenter.ChargePresenter2;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.PreciseMath;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 支付详情: the payment detail of one charge, opened with its "serialNumber"; an unpaid charge
 * is paid from here.
 */
public class PayInfoActivity extends BaseIIActivity<ChargePresenter2> implements ChargeRecordView {

    private String serialNumber;
    private boolean canPay = false;
    private double payAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_info);
        mPresenter.setView(this);
        mPresenter.setContext(this);
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.detail);
        toolbar.setSupportBack(this);
        serialNumber = getIntent().getStringExtra("serialNumber");
        viewHelper.setOnClickListener(R.id.btn_pay, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // read again on return from the payment screen, so a paid charge shows as paid
        mPresenter.fetchChargeRecord(serialNumber, TTApplication.getInstance().getLoginUserId());
    }

    @Override
    protected void onDestroy() {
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
    public void showChargeRecord(ChargeRecordDetailDataResp recordDetailData) {
        viewHelper.showContent();
        ChargeRecordDetail detail = recordDetailData.getChargeRecordDetail();
        viewHelper.setText(R.id.station_name, detail.getStationName());
        viewHelper.setText(R.id.charge_number, ViewUtils.formatNumber(detail.getChargeElctricity()) + getString(R.string.elect_unit_text));
        viewHelper.setText(R.id.charge_money, formatMoney(detail.getChargeAmount()));
        viewHelper.setText(R.id.service_money, formatMoney(detail.getServiceCharge()));
        viewHelper.setText(R.id.favorable_fee, formatMoney(detail.getDiscountAmount()));
        payAmount = PreciseMath.subtract2(detail.getTotalAmount(), detail.getDiscountAmount());
        viewHelper.setText(R.id.actual_fee, formatMoney(payAmount));
        // account status 0: billed and not yet paid
        canPay = detail.getAccountStatus() == 0;
        viewHelper.setTextRes(R.id.pay_status, canPay ? R.string.not_pay : R.string.trad_success);
        findViewById(R.id.btn_pay).setVisibility(canPay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.btn_pay:
                if (!canPay) {
                    return;
                }
                // a zero amount is settled right away from the balance
                if (payAmount == 0) {
                    mPresenter.submitCharge(payAmount, "yue", TTApplication.getInstance().getLoginUserId(),
                            ViewUtils.isBalancePayment(mContext) ? 1 : 0, true, serialNumber);
                } else {
                    ActivityNavigator.openPay(this, payAmount, serialNumber);
                }
                break;
        }
    }

    @Override
    public void showPaySuccess(String result, String message) {
        ToastHelper.showShortToast(message);
        mPresenter.fetchChargeRecord(serialNumber, TTApplication.getInstance().getLoginUserId());
    }

    @Override
    public void showLoadFailed() {
        viewHelper.showEmpty();
    }

    @Override
    public void showLoading() {
        viewHelper.showLoading();
    }

    private String formatMoney(double money) {
        return getString(R.string.money_unit_text) + ViewUtils.formatMoney(money);
    }
}
