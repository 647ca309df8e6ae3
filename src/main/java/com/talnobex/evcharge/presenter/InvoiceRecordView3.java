/*
 * Declares the same four record callbacks as InvoiceRecordListView on top of BaseView: show a
 * list, append a page, and show or hide loading.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.mvp.view.BaseView;
import com.talnobex.evcharge.network.response.InvoiceRecordResp;

/**
 * 获取充值记录数据视图层
 */
public interface InvoiceRecordView3 extends BaseView {

    void showRecords(InvoiceRecordResp recordResp);

    void hideLoading();

    void appendRecords(InvoiceRecordResp recordResp);

    void showLoading();
}
