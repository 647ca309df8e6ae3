package com.talnobex.evcharge.util;

import com.talnobex.evcharge.network.response.entity.DateInfo;

/**
 * Receives the date and time picked in HourMinutePicker.
 */
public abstract class DateInfoCallback {

    /**
     * Called when a dateInfo is selected.
     */
    public abstract void onDateInfoSelected(DateInfo dateInfo);

}
