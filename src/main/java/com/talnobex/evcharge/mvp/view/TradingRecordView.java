/*
 * View contract for paged trading records: showRecords, appendRecords to add more, the chosen
 * start date range, and empty, loading and retry states.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.TradingRecordResp;
import com.talnobex.evcharge.network.response.entity.DateTimeInfo;

public interface TradingRecordView extends BaseView {
    void showRecords(TradingRecordResp data);

    void showDateRange(DateTimeInfo startTimeInfo);

    void showEmptyRecords();

    void appendRecords(TradingRecordResp data);

    void hideLoading();

    void showRetry();
}
