package com.talnobex.evcharge.presenter;

/**
 * View calls for loading booking records by page.
 */
public interface BookingView {

    void showBookingRecords(boolean refresh,String filter, int more);

    void showBookingRecordsPage(boolean refresh, String status, int page, int mSize);

    void showBookingRecordsMore(boolean refresh, String status, int page, int mSize);
}
