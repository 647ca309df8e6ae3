/*
 * Offers the characters of AREAS as a one-column picker by passing them to DateSelectorPicker,
 * which returns the chosen character as both text and value.
 */
package com.talnobex.evcharge.util;

import android.content.Context;

import com.talnobex.evcharge.database.entity.DateBean;

import java.util.ArrayList;

/**
 * 车牌归属地 (省份简称) 选择, 回传的值为选中的简称
 */
public class AreaPickerDialog extends DateSelectorPicker {

    private static final String AREAS = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";

    public AreaPickerDialog(Context context, String title, DateInfoCallback callback) {
        super(context, title, areas(), callback);
    }

    /**
     * Static because it must run before the superclass constructor. Each character becomes one
     * option with its index i, and the character is passed as both string arguments.
     */
    private static ArrayList<DateBean> areas() {
        ArrayList<DateBean> list = new ArrayList<>();
        for (int i = 0; i < AREAS.length(); i++) {
            String area = AREAS.substring(i, i + 1);
            list.add(new DateBean(i, area, area));
        }
        return list;
    }
}
