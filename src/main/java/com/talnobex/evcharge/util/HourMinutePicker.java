/*
 * Builds a three-column day, hour and minute wheel picker covering the 13 hours after a start
 * time, and reports the chosen moment through a DateInfoCallback. setupPicker fills the inherited
 * day list, a per-day list of hours and a per-day, per-hour list of minutes, then hands all three
 * to the wheel view and selects the first entry of each. When the span stays within one day of the
 * month there is one day entry; otherwise hours and minutes are split across two days.
 */
package com.talnobex.evcharge.util;

import android.content.Context;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.DateBean;
import com.talnobex.evcharge.network.response.entity.DateInfo;
import com.talnobex.evcharge.ue.ui.view.pickerview.WheelPickerView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 日期、小时和分钟的三级联动选择器
 */
public class HourMinutePicker extends BaseDatePicker {

    public HourMinutePicker(Context context, final String title, long startTime, DateInfoCallback callback) {
        this.dateSelectListener = callback;
        setupPicker(context, title, startTime);
    }

    private void setupPicker(Context context, final String title, long startTime) {
        pickerView = new WheelPickerView<>(context);
        pickerView.setCyclic(true);
        Calendar beginCal = Calendar.getInstance();
        beginCal.setTimeInMillis(startTime);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(startTime);
        endCal.add(Calendar.HOUR_OF_DAY, 13);
        // Only the day of month is compared, so a span that crosses midnight gives two day
        // entries; each entry keeps a display label and a year-month-day text without zero
        // padding.
        if (beginCal.get(Calendar.DAY_OF_MONTH) == endCal.get(Calendar.DAY_OF_MONTH)) {
            String dayStr = String.valueOf(beginCal.get(Calendar.MONTH) + 1) + context.getString(R.string.pickerview_month) + beginCal.get(Calendar.DAY_OF_MONTH) + context.getString(R.string.pickerview_day);
            String day = beginCal.get(Calendar.YEAR) + "-" + String.valueOf(beginCal.get(Calendar.MONTH) + 1) + "-" + beginCal.get(Calendar.DAY_OF_MONTH);
            dateItems.add(new DateBean(0, dayStr, day));
        } else {
            String dayStr = String.valueOf(beginCal.get(Calendar.MONTH) + 1) + context.getString(R.string.pickerview_month) + beginCal.get(Calendar.DAY_OF_MONTH) + context.getString(R.string.pickerview_day);
            String day = beginCal.get(Calendar.YEAR) + "-" + String.valueOf(beginCal.get(Calendar.MONTH) + 1) + "-" + beginCal.get(Calendar.DAY_OF_MONTH);
            dateItems.add(new DateBean(0, dayStr, day));
            dayStr = String.valueOf(endCal.get(Calendar.MONTH) + 1) + context.getString(R.string.pickerview_month) + endCal.get(Calendar.DAY_OF_MONTH) + context.getString(R.string.pickerview_day);
            day = endCal.get(Calendar.YEAR) + "-" + String.valueOf(endCal.get(Calendar.MONTH) + 1) + "-" + endCal.get(Calendar.DAY_OF_MONTH);
            dateItems.add(new DateBean(0, dayStr, day));
        }
        int beginHour = beginCal.get(Calendar.HOUR_OF_DAY);
        int endHour = endCal.get(Calendar.HOUR_OF_DAY);
        int beginMinute = beginCal.get(Calendar.MINUTE);
        int endMinute = endCal.get(Calendar.MINUTE);
        // Hour and minute lists are appended in day order, one list per buildHourItems or
        // buildMinuteItems call, so index d in each must refer to the same day entry.
        if (dateItems.size() == 1) {
            buildHourItems(beginHour, endHour);
            // Thirteen rows match the 13-hour span, one for each hour row built above.
            buildMinuteItems(13, beginMinute, endMinute, true);
        } else {
            // Example: start 15:40 ends 04:40 next day; day 0 gets hours 15–23 with minutes 40–59
            // for hour 15, and day 1 gets hours 00–03 with minutes 00–39 for hour 03. If the end
            // hour is 0, day 1 gets empty hour and minute lists.
            buildHourItems(beginHour, 24);
            buildHourItems(0, endHour);
            buildMinuteItems(24 - beginHour, beginMinute, endMinute, true);
            buildMinuteItems(endHour, beginMinute, endMinute, false);
        }
        pickerView.setPicker(dateItems, dateItemGroups, dateItemNestedGroups, true);
        pickerView.setCyclic(false, false, false);
        pickerView.setLabels("", context.getString(R.string.pickerview_hours), context.getString(R.string.pickerview_minutes));
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.setTitle(title);
        pickerView.setOnDateSelectedListener(new WheelPickerView.OnDateSelectedListener() {

            @Override
            public void onDateSelected(int day, int hour, int minute) {
                // These bounds checks skip the callback when a column is empty, such as the second
                // day when the end hour is 0.
                if (day >= 0 && dateItems.size() > 0 && day < dateItems.size()) {
                    if (hour >= 0 && dateItemGroups.get(day).size() > 0 && hour < dateItemGroups.get(day).size()) {
                        if (minute >= 0 && dateItemNestedGroups.get(day).get(hour).size() > 0 && minute < dateItemNestedGroups.get(day).get(hour).size()) {
                            // The text passed on is the day text, a space, then HH:mm; the value
                            // ViewUtils.parseTimeMillis returns for it is stored beside it as
                            // text.
                            String selectedDate = dateItems.get(day).getTimeStr() + " " + dateItemGroups.get(day).get(hour).getTimeStr() + ":" + dateItemNestedGroups.get(day).get(hour).get(minute).getTimeStr();
                            dateSelectListener.onDateInfoSelected(new DateInfo(selectedDate, String.valueOf(ViewUtils.parseTimeMillis(selectedDate))));
                        }
                    }
                }
            }
        });
    }

    private void buildMinuteItems(int count, int beginMinute, int endMinute, boolean isBeiginOrEnd) {
        ArrayList<ArrayList<DateBean>> minutes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int minute = 0;
            int length = 60;
            // A single date entry means the single-day case, whatever the flag says.
            if (dateItems.size() == 1) {
                // Single-day example: start 08:20 gives hours 08–20; row 0 (hour 08) starts at
                // minute 20, and row 12 (hour 20) stops before minute 20, offering 00–19.
                if (i == 0) {
                    minute = beginMinute;
                } else if (i == count - 1) {
                    length = endMinute;
                }
            } else {
                // With two days, the begin flag trims only the first row of day 0 and the end flag
                // only the last row of day 1.
                if (i == 0 && isBeiginOrEnd) {
                    minute = beginMinute;
                } else if (i == count - 1 && !isBeiginOrEnd) {
                    length = endMinute;
                }
            }
            ArrayList<DateBean> minuteItems = new ArrayList<>();
            for (int j = minute; j < length; j++) {
                // Values below 10 get a leading zero, so minute 5 shows as 05; hours are padded
                // the same way.
                String minuteStr = j < 10 ? "0" + j : String.valueOf(j);
                minuteItems.add(new DateBean(j, minuteStr, minuteStr));
            }
            minutes.add(minuteItems);
        }
        dateItemNestedGroups.add(minutes);
    }

    private void buildHourItems(int beinHour, int endHour) {
        ArrayList<DateBean> dateBeans = new ArrayList<>();
        for (int i = beinHour; i < endHour; i++) {
            String hourStr = i < 10 ? "0" + i : String.valueOf(i);
            dateBeans.add(new DateBean(i, hourStr, hourStr));
        }
        dateItemGroups.add(dateBeans);
    }
}
