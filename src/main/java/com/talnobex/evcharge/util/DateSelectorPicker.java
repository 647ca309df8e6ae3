/*
 * Shows the given options in one wheel column and, when a row is chosen, sends that row's text and
 * its value as a string to the callback in a DateInfo.
 */
package com.talnobex.evcharge.util;

import android.content.Context;

import com.talnobex.evcharge.database.entity.DateBean;
import com.talnobex.evcharge.network.response.entity.DateInfo;
import com.talnobex.evcharge.ue.ui.view.pickerview.WheelPickerView;

import java.util.ArrayList;

/**
 * 单列选择器, 回传选中项的显示文本和值
 */
public class DateSelectorPicker extends BaseDatePicker {

    public DateSelectorPicker(Context context, String title, ArrayList<DateBean> options, DateInfoCallback callback) {
        this.dateSelectListener = callback;
        // The options are copied into the inherited list, so later changes to the caller's list do
        // not affect the picker.
        dateItems.addAll(options);
        pickerView = new WheelPickerView<>(context);
        pickerView.setPicker(dateItems, null, false);
        pickerView.setCyclic(false);
        pickerView.setTitle(title);
        pickerView.setOnDateSelectedListener(new WheelPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int firstIndex, int secondIndex, int thirdIndex) {
                // Indexes outside the list, such as -1, are ignored and the callback is not
                // called. The second and third indexes are not used in a single column.
                if (firstIndex >= 0 && firstIndex < dateItems.size()) {
                    DateBean bean = dateItems.get(firstIndex);
                    // The value goes through String.valueOf, so DateInfo always gets text.
                    dateSelectListener.onDateInfoSelected(new DateInfo(bean.getTimeStr(), String.valueOf(bean.getValue())));
                }
            }
        });
    }
}
