/*
 * View contract for paged recharge records: showRecords, appendRecords to add more, and empty and
 * loading hooks.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.RechargeRecordResp;

public interface RechargeRecordView extends BaseView {
    void showRecords(RechargeRecordResp data);

    void showEmptyRecords();

    void appendRecords(RechargeRecordResp data);

    void hideLoading();
}
