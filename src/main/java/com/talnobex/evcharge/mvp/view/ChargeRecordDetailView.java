/*
 * View contract for a charge record's detail page: record data, a retry prompt, invoice date and
 * address, a loading dialog shown and dismissed in pairs, and payment completion.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.data.ChargeRecordDetailDataResp;

public interface ChargeRecordDetailView extends BaseView {
    void showRecordDetail(ChargeRecordDetailDataResp data);

    void showRetry();

    void showInvoiceInfo(String invoiceSuccessDate, String address);

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showPaymentDone();
}
