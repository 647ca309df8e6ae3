/*
 * Displays the invoice data passed in as the "invoiceInfo" extra and, on confirm, submits every
 * field through `SubmitOrderPresenter.submitInvoice`. The presenter reports back through
 * PaymentView: an end closes the screen, and an error is toasted.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.PaymentView;
import com.talnobex.evcharge.network.response.entity.InvoiceInfo;
import com.talnobex.evcharge.presenter.SubmitOrderPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.ToastHelper;

/**
 * Invoice preview: shows the filled "invoiceInfo" and submits it on confirm.
 */
public class InvoicePreviewActivity extends BaseIIActivity<SubmitOrderPresenter> implements PaymentView {
    /**
     * Read once from the intent in `onCreate` and reused unchanged for the submit.
     */
    private InvoiceInfo info;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_preview);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        TTToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.invoice_title_check_text);
        toolbar.setSupportBack(this);
        // The extra is cast directly, so the caller must put an InvoiceInfo there.
        info = (InvoiceInfo) getIntent().getSerializableExtra("invoiceInfo");
        ((TextView) findViewById(R.id.invoice_title_tv)).setText(info.getInvoiceTitle());
        ((TextView) findViewById(R.id.ratepayer_num_tv)).setText(info.getRatepayerNum());
        ((TextView) findViewById(R.id.invoice_content_tv)).setText(info.getInvoiceContent());
        ((TextView) findViewById(R.id.invoice_amount_tv)).setText(String.valueOf(info.getInvoiceAccount()));
        ((TextView) findViewById(R.id.name_tv)).setText(info.getName());
        ((TextView) findViewById(R.id.phone_tv)).setText(info.getPhone());
        ((TextView) findViewById(R.id.address_tv)).setText(info.getAddress());
        ((TextView) findViewById(R.id.email_tv)).setText(info.getEmail());
        findViewById(R.id.ok_btn).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onClickEffective(View v) {
        // Only the OK button submits. Any other click, such as back, closes the screen.
        if (v.getId() != R.id.ok_btn) {
            finish();
            return;
        }
        // Serial numbers are joined with commas, so ["A1", "B2"] becomes "A1,B2". A null list
        // stays null.
        String serialNums = info.getSerialnums() == null ? null : TextUtils.join(",", info.getSerialnums());
        // Arguments follow the contract's order. `registerAddress` and `registerCall` fill its
        // last two slots, `registAddr` and `registPhone`.
        mPresenter.submitInvoice(TTApplication.getInstance().getLoginUserId(), info.getInvoiceType(), info.getTitleType(),
                info.getInvoiceTitle(), info.getRatepayerNum(), info.getInvoiceContent(), info.getBankName(),
                info.getBankAccount(), info.getRemark(), info.getAddress(), info.getName(), info.getEmail(),
                info.getPhone(), info.isUpdateFlag(), info.getUserInfoId(), serialNums, info.getPostage(),
                info.getInvoiceId(), info.getRegisterAddress(), info.getRegisterCall());
    }

    @Override
    public void showPaymentStart() {
    }

    @Override
    public void showPaymentEnd() {
        // The screen closes once the presenter reports the submit finished.
        finish();
    }

    @Override
    public void showPaymentError(String errorMessage) {
        // On error the preview stays open, so confirming again resends the same data.
        ToastHelper.showShortToast(errorMessage);
    }
}
