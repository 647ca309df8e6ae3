/*
 * Declares four view callbacks: two take a BookingRecordResp, one signals that there are no
 * bookings, and one hides the list.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.BookingRecordResp;

public interface BookingRecordView extends BaseView {

    void showBookingRecords(BookingRecordResp bookingRecords);

    void showBookingEmpty();

    void showBookingRecord(BookingRecordResp bookingRecord);

    void hideBookingList();
}
