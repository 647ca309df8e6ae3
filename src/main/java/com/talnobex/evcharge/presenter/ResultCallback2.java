package com.talnobex.evcharge.presenter;

/**
 * Requests a page of the user's booking records: page 1 on a refresh, otherwise the page after
 * the items already shown.
 */
public interface ResultCallback2 {
    void loadBookingRecords(boolean refresh, String userId, int itemCount);
}
