// Stand-in for the SublimePicker library (com.appeaser.sublimepickerlibrary.datepicker): a picked day.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {
    private final Calendar date;

    public SelectedDate(Calendar date) {
        this.date = date;
    }

    public Calendar getStartDate() {
        return date;
    }
}
