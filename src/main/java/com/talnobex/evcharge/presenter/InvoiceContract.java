/*
 * View callbacks that show an invoice setting reply, invoice book data or an error message string,
 * on top of BaseView.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.response.InvoiceSettingResp;
import com.talnobex.evcharge.network.response.data.InvoiceBookDataResp;
import com.talnobex.evcharge.mvp.view.BaseView;

public interface InvoiceContract extends BaseView {

    void showInvoiceSetting(InvoiceSettingResp response);

    void showInvoiceBookData(InvoiceBookDataResp response);

    void showError(String msg);
}
