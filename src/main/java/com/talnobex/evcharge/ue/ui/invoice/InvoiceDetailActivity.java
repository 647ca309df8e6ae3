/*
 * Shows one invoice. `onCreate` asks the presenter for the invoice named by the "invoiceId" extra.
 * `showInvoiceDetail` then fills the title, main body, amount and count views from the reply's
 * nested detail.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.InvoiceDetailView;
import com.talnobex.evcharge.network.response.InvoiceDetailResp;
import com.talnobex.evcharge.network.response.entity.InvoiceDetail;
import com.talnobex.evcharge.presenter.InvoiceDetailPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.DialogManager;

/**
 * Invoice detail: loads the invoice named by the "invoiceId" extra.
 */
public class InvoiceDetailActivity extends BaseIIActivity<InvoiceDetailPresenter> implements InvoiceDetailView {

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
        setContentView(R.layout.activity_invoice_detail);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        TTToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.invoice_title_check_text);
        toolbar.setSupportBack(this);
        // The extra is passed as is. A missing id reaches the presenter as null.
        mPresenter.queryInvoiceDetail(getIntent().getStringExtra("invoiceId"));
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
        // Every click routed here finishes the screen.
        finish();
    }

    @Override
    public void showInvoiceDetail(InvoiceDetailResp invoiceDetail) {
        // Dismissing here covers a loading dialog shown elsewhere for this query. Dismissing when
        // none is shown is expected to be harmless.
        DialogManager.dismissLoadingDialog();
        // The detail sits two levels inside the response: data, then invoiceDetail.
        InvoiceDetail detail = invoiceDetail.getData().getInvoiceDetail();
        ((TextView) findViewById(R.id.invoice_title_tv)).setText(detail.getUserInfo().getInvoiceTitle());
        ((TextView) findViewById(R.id.invoice_main_tv)).setText(detail.getInvoiceMain());
        ((TextView) findViewById(R.id.invoice_amount_tv)).setText(String.valueOf(detail.getInvoiceAmount()));
        ((TextView) findViewById(R.id.invoice_count_tv)).setText(String.valueOf(detail.getInvoiceBooks().size()));
    }
}
