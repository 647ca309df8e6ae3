/*
 * Declares one callback that hands an InvoiceDetailResp to the view.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.InvoiceDetailResp;

public interface InvoiceDetailView extends BaseView {

    void showInvoiceDetail(InvoiceDetailResp invoiceDetail);
}
