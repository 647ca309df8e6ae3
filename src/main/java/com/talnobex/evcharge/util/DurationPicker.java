/*
 * Builds a two-column wheel picker for a duration in hours and minutes and reports the chosen
 * length in minutes. The constructor stores the callback and then fills the hour column, with one
 * minute list per hour. The selection listener turns the two wheel positions back into a total
 * minute count and a display text, and both go to the callback as a DateInfo.
 */
package com.talnobex.evcharge.util;

import android.content.Context;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.DateBean;
import com.talnobex.evcharge.network.response.entity.DateInfo;
import com.talnobex.evcharge.ue.ui.view.pickerview.WheelPickerView;

import java.util.ArrayList;

public class DurationPicker  extends BaseDatePicker {

    /**
     * Stores the callback first, then builds the wheels; the listener set in initPicker calls
     * dateSelectListener on every valid selection.
     */
    public DurationPicker(Context context, String selectedValue, int minMinute, int maxHour, DateInfoCallback dateInfoCallback) {
        this.dateSelectListener = dateInfoCallback;
        initPicker(context, selectedValue, minMinute, maxHour);
    }

    /**
     * 初始化时长选择器
     *
     */
    private void initPicker(final Context context, String selectedValue, final int minMinute, final int maxHour) {
        pickerView = new WheelPickerView<DateBean>(context);
        pickerView.setCyclic(true);

        // Adds one hour entry and one minute list for each hour from 0 through maxHour inclusive,
        // so the minute list at index i belongs to hour i. Hour labels get a leading zero only
        // when maxHour is below 10, so with maxHour 12 the labels run "0" to "12".
        for(int i = 0; i <= maxHour; i++){
            ArrayList<DateBean> dateBeen = new ArrayList<DateBean>();
            String time = maxHour < 10 ? ( "0" + i) : String.valueOf(i);
            dateItems.add(new DateBean(0,time, i));
            for(int j = 0; j < 6; j ++){
                // Hour 0 starts at minMinute and then lists only the ten-minute steps above it.
                // With minMinute 15 the choices are 15, 20, 30, 40, 50, and with minMinute 0 they
                // are 00, 10 to 50. This branch is tested first, so when maxHour is 0, hour 0
                // still uses it.
                if(i == 0){
                    if(j > 0){
                        String minute =String.valueOf(j * 10);
                        if(j * 10 > minMinute){
                            dateBeen.add(new DateBean(j,minute, j*10));
                        }
                    }else{
                        String minute = minMinute < 10 ? ( "0" + String.valueOf(minMinute)) : String.valueOf(minMinute);
                        dateBeen.add(new DateBean(j,minute, minMinute));
                    }
                }else if(i == maxHour){
                    dateBeen.add(new DateBean(0,"00", 0));
                    break;
                }else{
                    if(j == 0) {
                        String minute = "0" + j;
                        dateBeen.add(new DateBean(0,minute, 0));
                    }else{
                        String minute =String.valueOf(j * 10);
                        dateBeen.add(new DateBean(j,minute, j*10));
                    }
                }
            }
            dateItemGroups.add(dateBeen);
        }
        pickerView.setPicker(dateItems, dateItemGroups, true);// 添加数据源
        pickerView.setCyclic(false,false,false);
        // Starts on the first hour and its first minute, which is 0 hours plus minMinute.
        pickerView.setSelectOptions(0, 0);
        pickerView.setLabels(context.getString(R.string.pickerview_hours),context.getString(R.string.pickerview_minutes));
        pickerView.setTitle(selectedValue);

        pickerView.setOnDateSelectedListener(new WheelPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int hourPosition, int minutePosition, int options3) {
                // Checks both positions against the lists before any lookup, so an out-of-range
                // position produces no callback.
                if(hourPosition >= 0 && dateItems.size() > 0 && hourPosition < dateItems.size() && minutePosition >= 0 && dateItemGroups.get(hourPosition).size() > 0 && minutePosition < dateItemGroups.get(hourPosition).size()){
                    // Total minutes are the hour times 60 plus the minute value; hour 2 with
                    // minute 30 gives 150.
                    int minute = dateItems.get(hourPosition).getTime() * 60 + dateItemGroups.get(hourPosition).get(minutePosition).getTime();
                    // When both parts are nonzero the text uses time_format_text with hours and
                    // minutes. Whole hours give the hour number plus the hours label. Zero hours
                    // give only the minutes plus the minutes label.
                    String dateText = dateItems.get(hourPosition).getTime() > 0 ? (dateItemGroups.get(hourPosition).get(minutePosition).getTime()>0 ? String.format(context.getString(R.string.time_format_text),dateItems.get(hourPosition).getTime(),dateItemGroups.get(hourPosition).get(minutePosition).getTime()) : dateItems.get(hourPosition).getTime() + context.getString(R.string.pickerview_hours)) :  dateItemGroups.get(hourPosition).get(minutePosition).getTime() + context.getString(R.string.pickerview_minutes);
                    dateSelectListener.onDateInfoSelected(new DateInfo(dateText, String.valueOf(minute)));
                }
            }
        });
    }
}
