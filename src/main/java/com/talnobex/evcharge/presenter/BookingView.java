package com.talnobex.evcharge.presenter;

/**
 * Requests for a page of recharge or invoice records.
 */
public interface BookingView {

    void loadRechargeRecords(boolean isFirst,String userId, int itemCount);

    void loadInvoiceRecords(boolean isFirst, String userId, int itemCount, int status);

    void loadInvoiceRecordsUnchecked(boolean isFirst, String userId, int itemCount, int status);
}
