/*
 * Shows the platform date picker, then the time picker, from a fragment dialog and reports the
 * picked values through Callback. onCreateDialog reads the "SUBLIME_OPTIONS" argument to choose
 * time only, date only, or date then time. One Calendar, starting at the current moment, collects
 * the picked fields, and setResult reports them as non-repeating with no rule. Cancelling either
 * picker reports onCancelled.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

/**
 * 日期时间选择: 按参数 "SUBLIME_OPTIONS" 先选日期, 再选时间, 结果交给 Callback
 */
public class DateTimePickerDialog extends DialogFragment {

    private Callback callback;

    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must hold a SublimeOptions under this key. The callback must be set before
        // the user can finish or cancel.
        final SublimeOptions options = getArguments().getParcelable("SUBLIME_OPTIONS");
        final Calendar calendar = Calendar.getInstance();
        final Activity activity = getActivity();
        if (!options.isDatePickerActive()) {
            return createTimeDialog(activity, calendar);
        }
        return new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only the date changes here; the time fields keep the values they had when the
                // dialog was created, so a date-only result carries that hour and minute.
                calendar.set(year, month, dayOfMonth);
                if (options.isTimePickerActive()) {
                    // The time picker is a separate dialog that this fragment does not own, so its
                    // cancel is handled by its own listener in createTimeDialog.
                    createTimeDialog(activity, calendar).show();
                } else {
                    setResult(calendar);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private Dialog createTimeDialog(Activity activity, final Calendar calendar) {
        // The last argument selects 24-hour display. Picking 14:30 sets HOUR_OF_DAY to 14 and
        // MINUTE to 30, while the seconds keep their current value.
        TimePickerDialog dialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                setResult(calendar);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                callback.onCancelled();
            }
        });
        return dialog;
    }

    private void setResult(Calendar calendar) {
        callback.onDateTimeRecurrenceSet(new SelectedDate(calendar), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        callback.onCancelled();
    }
}
