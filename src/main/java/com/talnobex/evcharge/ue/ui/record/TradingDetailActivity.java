/*
 * Shows the detail of one charging record, named by the "serialNumber" extra, and lets the user
 * pay for it or evaluate it. onCreate attaches the presenter and requests the detail, and
 * showRecordDetail fills in station, times, energy and money fields. It also sets canPay and
 * payAmount from the record. The same button then pays or opens evaluation depending on canPay,
 * and showPaymentDone switches it to evaluation. showInvoiceInfo reacts to a type code with a
 * toast, and type "0" also returns to the home screen.
 */
package com.talnobex.evcharge.ue.ui.record;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.ChargeRecordDetailView;
import com.talnobex.evcharge.presenter.PayPresenter2;
import com.talnobex.evcharge.network.response.data.ChargeRecordDetailDataResp;
import com.talnobex.evcharge.network.response.entity.ChargeRecordDetail;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.PreciseMath;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

public class TradingDetailActivity extends BaseIIActivity<PayPresenter2> implements ChargeRecordDetailView {

    private String serialNumber;
    /**
     * True only while the loaded record is unpaid (account status 0); it decides what the bottom
     * button does.
     */
    private boolean canPay = false;
    private Button commentButton;
    /**
     * Total minus discount from the last loaded detail; zero takes the direct balance-payment
     * path.
     */
    private double payAmount;

    private void showRecordDetail2(ChargeRecordDetailDataResp resp) {
        ChargeRecordDetail chargeRecordDetail = resp.getChargeRecordDetail();

        String cardName = chargeRecordDetail.getStationName();
        viewHelper.setText(R.id.station_name, cardName);
        String stationInfo = chargeRecordDetail.getSerialInStation();
        viewHelper.setText(R.id.pile_num, stationInfo);
        String gunName = chargeRecordDetail.getGunName();
        viewHelper.setText(R.id.gun_no, gunName);

        String startTime = chargeRecordDetail.getStartTime();
        // "0" means no time and shows sampleText; any other value is parsed as a long and
        // formatted, so it must be numeric.
        String startTimeText = (startTime.equals("0")) ? getString(R.string.sampleText)
                : ViewUtils.formatTime(Long.parseLong(startTime));
        viewHelper.setText(R.id.start_time, startTimeText);

        String stopTime = chargeRecordDetail.getEndTime();
        String stopTimeText = (stopTime.equals("0")) ? getString(R.string.sampleText)
                : ViewUtils.formatTime(Long.parseLong(stopTime));
        viewHelper.setText(R.id.stop_time, stopTimeText);

        String leaveTime = chargeRecordDetail.getLeaveTime();
        String leaveTimeText = (leaveTime.equals("0")) ? getString(R.string.sampleText)
                : ViewUtils.formatTime(Long.parseLong(leaveTime));
        viewHelper.setText(R.id.leave_time, leaveTimeText);

        // The energy string is parsed to a double, rounded by ViewUtils.roundValue, then formatted
        // and given the unit suffix.
        String chargeNumberText = String.valueOf(ViewUtils.roundValue(Double.valueOf(chargeRecordDetail.getChargeElctricity())));
        viewHelper.setText(R.id.charge_number,
                ViewUtils.formatNumber(chargeNumberText) + getString(R.string.elect_unit_text));

        double chargePrice = chargeRecordDetail.getChargeAmount();
        viewHelper.setText(R.id.charge_money, formatMoney(chargePrice));
        double occupyCost = chargeRecordDetail.getStayAmount();
        viewHelper.setText(R.id.occupy_money, formatMoney(occupyCost));
        double serviceFee = chargeRecordDetail.getServiceCharge();
        viewHelper.setText(R.id.service_money, formatMoney(serviceFee));
        double favorableFee = chargeRecordDetail.getDiscountAmount();
        viewHelper.setText(R.id.favorable_fee, formatMoney(favorableFee));
        double actualFee = chargeRecordDetail.getTotalAmount();
        // PreciseMath.subtract2 gives the amount due. For example, total 30.00 with discount 5.00
        // gives 25.00, which is shown and kept as payAmount.
        actualFee = PreciseMath.subtract2(actualFee, favorableFee);
        payAmount = actualFee;
        viewHelper.setText(R.id.actual_fee, formatMoney(actualFee));

        viewHelper.setOnClickListener(R.id.btn_comment, this);
        switch (chargeRecordDetail.getStar()) {
            case 0:

                break;
            default:
                viewHelper.setTextRes(R.id.btn_comment, R.string.evaluated_text);
                break;
        }
        commentButton = (Button) findViewById(R.id.btn_comment);
        // Account status 0 makes the button a pay button with the unpaid background; any other
        // status makes it an evaluation button.
        if (resp.getChargeRecordDetail().getAccountStatus() == 0) {
            canPay = true;
            commentButton.setText("立即支付");
            commentButton.setBackgroundResource(R.drawable.button_bg_not_pay);
        } else {
            canPay = false;
            commentButton.setText(R.string.evaluated_text);
            commentButton.setBackgroundResource(R.drawable.button_bg_selector);
        }
    }

    private void initToolbar() {
        TTToolbar toolbar = (TTToolbar) viewHelper.findView(R.id.toolbar);
        toolbar.setTitle(R.string.detail);
        toolbar.setSupportBack(this);
    }

    @Override
    public void showPaymentDone() {
        // Clearing canPay makes the next tap on the button open evaluation instead of payment.
        canPay = false;
        viewHelper.setTextRes(R.id.btn_comment, R.string.evaluated_text);
    }

    @Override
    public void showRecordDetail(ChargeRecordDetailDataResp info) {
        // The content view is shown before the fields are filled.
        viewHelper.showContent();
        showRecordDetail2(info);
    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            case R.id.leftActionView:
                finish();
                break;

            case R.id.btn_comment:
                if (canPay) {
                    // a zero amount is settled right away from the balance
                    if (payAmount == 0) {
                        boolean isBalancePayment = ViewUtils.isBalancePayment(mContext);
                        // The balance flag is 1 when ViewUtils.isBalancePayment reports true,
                        // otherwise 0. It is sent with channel "yue" and the record's serial
                        // number.
                        int balanceFlag = isBalancePayment == true ? 1 : 0;
                        mPresenter.requestPayment(payAmount, "yue", TTApplication.getInstance().getLoginUserId(), balanceFlag, true, serialNumber);
                    } else {
                        // Any non-zero amount goes to the pay screen with the amount and serial
                        // number.
                        ActivityNavigator.openPay(this, payAmount, serialNumber);
                    }
                } else {
                    // Records that cannot be paid open the evaluation screen for the same serial
                    // number.
                    ActivityNavigator.openTradingEvaluate(this, serialNumber);
                }

                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_record_info);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // serialNumber stays null when no extras are passed, and that null is sent to
        // queryChargeRecordDetail and every later action.
        if (getIntent() != null && getIntent().getExtras() != null) {
            serialNumber = getIntent().getExtras().getString("serialNumber");
        }
        initToolbar();
        mPresenter.queryChargeRecordDetail(serialNumber, TTApplication.getInstance().getLoginUserId());
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClickEffective(AdapterView adapterView, View view, int position, long id) {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Prefixes the currency unit to a two-decimal value; 25.5 becomes unit + "25.50".
     */
    private String formatMoney(double money) {
        return getString(R.string.money_unit_text) + ViewUtils.formatDecimal(money, "0.00");
    }

    /**
     * Loading and its dismissal are shown inside the page through viewHelper, not as a separate
     * dialog.
     */
    @Override
    public void showLoadingDialog() {
        viewHelper.showLoading();
    }

    @Override
    public void dismissLoadingDialog() {
        viewHelper.hideLoading();
    }

    @Override
    public void showRetry() {
        // Registers this activity as the click listener of the button that showRecordDetail2
        // looked up.
        ViewUtils.setClickListener(commentButton, this);
    }

    @Override
    public void showInvoiceInfo(String type, String msg) {
        // Type "0" shows the message, opens home and finishes this screen. Types "1" and "-1" only
        // show the message, and any other type is ignored.
        if (type.equals("0")) {
            ToastHelper.showShortToast(msg);
            ActivityNavigator.openHome(mContext, false);
            finish();
        } else if (type.equals("1")) {
            ToastHelper.showShortToast(msg);
        } else if (type.equals("-1")) {
            ToastHelper.showShortToast(msg);
        }
    }

}
