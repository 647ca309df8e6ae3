/*
 * View contract for paged IntegralRecordResp data: showRecords for a list, appendRecords to add
 * more, plus empty and loading hooks.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.IntegralRecordResp;

public interface IntegralView extends BaseView {
    void showRecords(IntegralRecordResp data);

    void showEmptyRecords();

    void appendRecords(IntegralRecordResp data);

    void hideLoading();
}
