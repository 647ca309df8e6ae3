/*
 * View callbacks for an invoice record list: a first page, appended pages, hiding the loading
 * state and network errors.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.mvp.view.BaseView;
import com.talnobex.evcharge.network.response.InvoiceRecordResp;

public interface InvoiceRecordView2 extends BaseView {
    public void showInvoiceRecords(InvoiceRecordResp resp);
    public void hideLoading();
    public void showMoreInvoiceRecords(InvoiceRecordResp resp);
    public void showNetworkError();
}
