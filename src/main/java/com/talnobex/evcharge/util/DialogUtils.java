/*
 * Wraps two dialogs behind static calls: a selection dialog built on InputDialog, and a system
 * date picker that opens on a parsed date or today and reports the chosen day as both a Date and
 * formatted text through OnDatePickedListener.
 */
package com.talnobex.evcharge.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.talnobex.evcharge.ue.ui.view.dialog.InputDialog;

import java.util.Calendar;
import java.util.Date;

public class DialogUtils {
    public static void showSelectDialog(Context context, String title, String select, int defaultValue, InputDialog.InputCallback callback) {
        InputDialog inputDialog = new InputDialog(context);
        inputDialog.setupDialog(title, select, defaultValue, false, callback);
        inputDialog.show();
    }

    public static void showDatePicker(Context context, String dateStr, OnDatePickedListener listener) {
        // If parsing fails or dateStr is null or empty, the picker opens on the current date
        // instead.
        Date date = DateFormatUtils.parse(dateStr);

        final Calendar c = Calendar.getInstance();
        if (date != null && dateStr != null && !dateStr.equals("")) {
            c.setTime(date);
        }

        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener  dateListener= new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                Calendar calendar = Calendar.getInstance();
                // Only year, month and day are set, so the time of day stays at the moment of
                // picking; both Calendar and DatePicker use zero-based months, so no offset is
                // needed.
                calendar.set(year, month, dayOfMonth);
                Date date = calendar.getTime();
                String dateStr1 = DateFormatUtils.format(date);
                if (listener != null) {
                    listener.onDatePicked(date, dateStr1);
                }
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateListener, mYear, mMonth, mDay);
        Calendar calendarMin = Calendar.getInstance();
        // Month 0 is the first month because Calendar months are zero-based; this fixes the
        // earliest selectable day.
        calendarMin.set(1900, 0, 1);
        datePickerDialog.getDatePicker().setMinDate(calendarMin.getTimeInMillis());
        datePickerDialog.show();
    }

    public interface OnDatePickedListener{
        void onDatePicked(Date date, String dateStr);
    }

}
