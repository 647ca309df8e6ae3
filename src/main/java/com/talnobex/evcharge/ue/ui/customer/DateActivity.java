/*
 * Lets the user choose a start and end date-time, both defaulting to now. On confirm it posts
 * them, with the customer type, as a DateTimeInfo event and then closes. Each time row opens a
 * picker dialog, and showDatePicker records in selectingStart which row opened it so the single
 * shared callback writes the right field. Confirm rejects an end before the start and a range
 * longer than three calendar months from the start.
 */
package com.talnobex.evcharge.ue.ui.customer;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.response.entity.DateTimeInfo;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.ue.ui.view.dialog.DateTimePickerDialog;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.Calendar;

/**
 * 选择日期
 */
public class DateActivity extends BaseIIActivity {

    private static final String TAG = DateActivity.class.getSimpleName();

    /**
     * Epoch milliseconds, both set to the current time in initView.
     */
    private long startTime = 0, endTime = 0;
    private boolean selectingStart = true;
    /**
     * Stays 1 only when there are no extras; extras without the key make getInt return 0.
     */
    private int customerType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            this.customerType = getIntent().getExtras().getInt("customerType");
        }
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_date);
        TTToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.customer_sel_date);
        toolbar.setSupportBack(this);
        toolbar.setLeftTitleAction(R.string.ok_btn_text, this);

        viewHelper.setOnClickListener(R.id.start_time_rl, this);
        viewHelper.setOnClickListener(R.id.end_time_rl, this);

        // Start and end begin equal, so confirming without changes passes both checks.
        Calendar calendar = Calendar.getInstance();
        startTime = calendar.getTimeInMillis();
        endTime = calendar.getTimeInMillis();

        viewHelper.setText(R.id.start_time, ViewUtils.formatDateTime(startTime));
        viewHelper.setText(R.id.end_time, ViewUtils.formatDateTime(endTime));
    }

    @Override
    protected boolean supportEventBus() {
        return false;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.rightActionView:
                // Order is checked first; equal times are allowed.
                if (endTime < startTime) {
                    ToastHelper.showShortToast(R.string.customer_sel_date_err1);
                    break;
                }
                // The limit is the start plus three calendar months, so its length follows the
                // months covered. A start of 10 January 09:00 allows an end up to 10 April 09:00,
                // and one minute later is rejected.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(startTime);
                calendar.add(Calendar.MONTH, 3);
                if (endTime - startTime > (calendar.getTimeInMillis() - startTime)) {
                    ToastHelper.showShortToast(R.string.customer_sel_date_err2);
                    break;
                }
                // The range is posted on the event bus before finishing; this screen does not
                // subscribe itself, since supportEventBus returns false.
                DateTimeInfo timeInfo = new DateTimeInfo(startTime, endTime, customerType);
                EventBusManager.getInstance().post(timeInfo);
                finish();
                break;
            case R.id.start_time_rl:
                showDatePicker(true);
                break;
            case R.id.end_time_rl:
                showDatePicker(false);
                break;
            default:
                break;
        }
    }

    DateTimePickerDialog.Callback dateSetListener = new DateTimePickerDialog.Callback() {
        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
            // Keeps the picked day, replaces the hour and minute with the picker's values and
            // clears the seconds.
            Calendar calendar = selectedDate.getStartDate();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            if (selectingStart) {
                startTime = calendar.getTimeInMillis();
                viewHelper.setText(R.id.start_time, ViewUtils.formatDateTime(startTime));
            } else {
                endTime = calendar.getTimeInMillis();
                viewHelper.setText(R.id.end_time, ViewUtils.formatDateTime(endTime));
            }
        }
    };

    /**
     * Asks for the date picker only, one date at a time. The returned flag is always true, so the
     * check in showDatePicker never stops the dialog.
     */
    Pair<Boolean, SublimeOptions> createPickerOptions() {
        SublimeOptions options = new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        options.setDisplayOptions(3);

        options.setCanPickDateRange(false);

        return new Pair<Boolean, SublimeOptions>(true, options);
    }

    private void showDatePicker(boolean start) {
        // Must be set before the dialog shows, since the callback reads it when a date is chosen.
        selectingStart = start;
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog();
        dateTimePickerDialog.setCallback(dateSetListener);

        Pair<Boolean, SublimeOptions> optionsPair = createPickerOptions();

        // Valid options
        if (!optionsPair.first) {
            return;
        }

        Bundle bundle = new Bundle();
        // The options travel to the dialog in its arguments bundle.
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        dateTimePickerDialog.setArguments(bundle);

        dateTimePickerDialog.setStyle(1, 0);
        dateTimePickerDialog.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }
}
