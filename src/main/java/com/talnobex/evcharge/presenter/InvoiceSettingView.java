/*
 * View contract for a screen that shows the invoice settings returned by the backend.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.mvp.view.BaseView;
import com.talnobex.evcharge.network.response.InvoiceSettingResp;

public interface InvoiceSettingView extends BaseView {
    void showInvoiceSetting(InvoiceSettingResp invoiceSettingResp);
}
