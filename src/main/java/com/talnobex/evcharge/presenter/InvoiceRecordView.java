/*
 * Declares the invoice record screen's callbacks: the first and further record pages, an empty
 * state and hiding the loader.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.mvp.view.BaseView;
import com.talnobex.evcharge.network.response.InvoiceRecordResp;

public interface InvoiceRecordView extends BaseView
{
    void showRecords(InvoiceRecordResp data);
    
    void hideLoading();
    void showMoreRecords(InvoiceRecordResp data);
	void showEmpty();
}
