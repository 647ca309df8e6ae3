/*
 * Declares BaseView callbacks that show a first page of records, append later pages, and show or
 * hide the loading indicator.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.mvp.view.BaseView;
import com.talnobex.evcharge.network.response.InvoiceRecordResp;

/**
 * 获取充值记录数据视图层
 */
public interface InvoiceRecordListView extends BaseView {

    void showRecords(InvoiceRecordResp recordResp);

    void hideLoading();

    void appendRecords(InvoiceRecordResp recordResp);

    void showLoading();
}
