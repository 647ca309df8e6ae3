/*
 * View contract for invoicing: the last successful invoice, an amount as a boxed Double that can
 * be null, the submit result, and hiding the loader.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.data.LastSuccessInvoiceInfoDataResp;
import com.talnobex.evcharge.network.response.data.SubmitInvoiceBookDateResp;

public interface InvoiceView extends BaseView{
    void hideLoading();
    void showLastInvoice(LastSuccessInvoiceInfoDataResp data);
    void showAmount(Double amount);
    void showSubmitResult(SubmitInvoiceBookDateResp data);
}
