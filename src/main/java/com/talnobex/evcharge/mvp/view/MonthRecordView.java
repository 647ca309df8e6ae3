/*
 * View contract for monthly records with three separate callbacks: the month list, a single day's
 * list, and the summary statistics response.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.MonthRecoedDayListResp;
import com.talnobex.evcharge.network.response.MonthRecoedListResp;
import com.talnobex.evcharge.network.response.MonthRecordStatisticsResp;

public interface MonthRecordView extends BaseView{
    void showMonthRecords(MonthRecoedListResp data);

    void showDayRecords(MonthRecoedDayListResp data);

    void showStatistics(MonthRecordStatisticsResp data);

}
