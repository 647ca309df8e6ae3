// Stand-in for the SublimePicker library (com.appeaser.sublimepickerlibrary.recurrencepicker).
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    public enum RecurrenceOption { DOES_NOT_REPEAT, DAILY, WEEKLY, MONTHLY, YEARLY, CUSTOM }
}
