/*
 * Requests day records, month statistics and month records for a user and a month string.
 */
package com.talnobex.evcharge.presenter;

public interface MonthRecordContract {

    void requestDayRecords(String userId, String month);

    void requestMonthStatistics(String userId, String month);

    void requestMonthRecords(String userId, String month);
}
