/*
 * Base for wheel pickers. It holds the picker view, the callback and lists for up to three levels
 * of options plus a secondary two-level set, which subclasses fill before showing.
 */
package com.talnobex.evcharge.util;

import com.talnobex.evcharge.database.entity.DateBean;
import com.talnobex.evcharge.ue.ui.view.pickerview.WheelPickerView;

import java.util.ArrayList;

/**
 * 选择器基类: 子类填充各级数据并创建 pickerView, 选中结果经 dateSelectListener 回传
 */
public abstract class BaseDatePicker {

    /**
     * Must be created by the subclass before show or showPicker is called, otherwise show throws a
     * NullPointerException.
     */
    protected WheelPickerView<DateBean> pickerView;
    protected DateInfoCallback dateSelectListener;

    protected ArrayList<DateBean> dateItems = new ArrayList<>();
    protected ArrayList<ArrayList<DateBean>> dateItemGroups = new ArrayList<>();
    protected ArrayList<ArrayList<ArrayList<DateBean>>> dateItemNestedGroups = new ArrayList<>();

    protected ArrayList<DateBean> secondaryItems = new ArrayList<>();
    protected ArrayList<ArrayList<DateBean>> secondaryItemGroups = new ArrayList<>();

    public void showPicker() {
        pickerView.show();
    }

    /**
     * Same as showPicker, so callers may use either name.
     */
    public void show() {
        showPicker();
    }
}
