/*
 * Callbacks InvoiceRecordPresenter3 uses to show the first page, append later pages, hide loading
 * and report network errors.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.mvp.view.BaseView;
import com.talnobex.evcharge.network.response.InvoiceRecordResp;

public interface InvoiceView extends BaseView {
    public void showInvoiceRecords(InvoiceRecordResp resp);
    public void hideLoading();
    public void showMoreInvoiceRecords(InvoiceRecordResp resp);
    public void showNetworkError();
}
