/*
 * Year-and-month wheel picker built from the strings returned by ViewUtils.getMonthList.
 * loadDateData splits those strings into at most two year groups and fills the inherited
 * secondaryItems (years) and secondaryItemGroups (months per year). It also works out the wheel
 * positions that match the constructor's year and month. initView hands these lists to a
 * WheelPickerView and reports a chosen pair as a 'year-month' DateInfo. The arrow is set to 0
 * degrees on creation and turned to 180 on selection or dismissal.
 */
package com.talnobex.evcharge.ue.ui.mpandroid.picker;

import android.content.Context;
import android.widget.ImageView;

import com.talnobex.evcharge.database.entity.DateBean;
import com.talnobex.evcharge.network.response.entity.DateInfo;
import com.talnobex.evcharge.ue.ui.view.pickerview.WheelPickerView;
import com.talnobex.evcharge.ue.ui.view.pickerview.listener.OnPickerDismissListener;
import com.talnobex.evcharge.util.BaseDatePicker;
import com.talnobex.evcharge.util.DateInfoCallback;
import com.talnobex.evcharge.util.ViewUtils;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * 日期选择
 */
public class MonthDayPicker extends BaseDatePicker {

    private ArrayList<String> dates;
    private int yearIndex = 0;
    private int monthIndex = 0;

    private int year;
    private int month;

    private ImageView arrowView;

    public MonthDayPicker(Context context, int year, int month, String des, DateInfoCallback dateSelectListener, ImageView arrowView) {
        this.dateSelectListener = dateSelectListener;
        this.arrowView = arrowView;
        this.year = year;
        this.month = month;
        initView(context, des);
    }

    private void initView(Context context, String des) {
        pickerView = new WheelPickerView<>(context);
        pickerView.setCancelable(true);
        loadDateData();

        // loadDateData has to run first, so that these lists are filled and yearIndex and
        // monthIndex hold the starting positions.
        pickerView.setPicker(secondaryItems, secondaryItemGroups, true);
        pickerView.setCyclic(false, false, false);
        pickerView.setSelectOptions(yearIndex, monthIndex);
        pickerView.setTitle(des);
        arrowView.setRotation(0);
        pickerView.setOnDismissListener(new OnPickerDismissListener() {
            @Override
            public void onDismiss(Object o) {
                arrowView.setRotation(180);
            }
        });

        pickerView.setOnDateSelectedListener(new WheelPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int firstIndex, int secondIndex, int thirdIndex) {
                // The third index is ignored. The month text has no leading zero, so month 7 is
                // sent as '-7' after the year text, not '-07'.
                String mYearItem = secondaryItems.get(firstIndex).getTimeStr();
                String mMonthItem = secondaryItemGroups.get(firstIndex).get(secondIndex).getTimeStr();
                DateInfo dateInfo = new DateInfo(null, mYearItem + "-" + mMonthItem);
                dateSelectListener.onDateInfoSelected(dateInfo);
                arrowView.setRotation(180);
            }
        });
    }

    private void loadDateData() {
        yearIndex = 0;
        monthIndex = 0;
        try {
            // If getMonthList throws, dates stays null and dates.size() below throws a
            // NullPointerException.
            dates = ViewUtils.getMonthList();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ArrayList<String> yearList = new ArrayList<>();
        ArrayList<String> monthList = new ArrayList<>();

        ArrayList<String> monthItem1 = new ArrayList<>();
        ArrayList<String> monthItem2 = new ArrayList<>();
        // Each entry is split on '-' into a year text and a month number. Integer.valueOf drops
        // leading zeros, so a month field '07' becomes '7'.
        for (int i = 0; i < dates.size(); i++) {
            String[] temporayString = dates.get(i).split("-");
            yearList.add(temporayString[0]);
            monthList.add(Integer.valueOf(temporayString[1]) + "");
        }

        ArrayList<String> yearItem1Index = new ArrayList<>();
        ArrayList<String> yearItem2Index = new ArrayList<>();
        String startYear = "";
        boolean twoYear = false;
        // The first entry's year starts group one, and every later entry with any other year goes
        // to group two. Three distinct years would therefore still give only two groups. The
        // positions are kept as strings.
        for (int i = 0; i < yearList.size(); i++) {
            if (i == 0) {
                monthItem1.add(monthList.get(i));
                yearItem1Index.add(i + "");
                startYear = yearList.get(i);
            } else {
                if (!yearList.get(i).equals(startYear)) {
                    yearItem2Index.add(i + "");
                    monthItem2.add(monthList.get(i));
                    twoYear = true;
                } else {
                    monthItem1.add(monthList.get(i));
                    yearItem1Index.add(i + "");
                }
            }

        }

        ArrayList<DateBean> monthItemListSec = new ArrayList<>();
        ArrayList<DateBean> monthItemListThr = new ArrayList<>();

        // With a single year there is one year item with its months in list order. monthIndex is
        // the last position whose month equals the requested month, or 0 if none does.
        if (!twoYear) {
            secondaryItems.add(new DateBean(0l, yearList.get(0), yearList.get(0)));
            for (int j = 0; j < monthList.size(); j++) {
                monthItemListSec.add(new DateBean(Integer.valueOf(monthList.get(j)), monthList.get(j), monthList.get(j)));
            }
            secondaryItemGroups.add(monthItemListSec);
            yearIndex = 0;
            for (int m = 0; m < monthList.size(); m++) {
                if (month == Integer.valueOf(monthList.get(m))) {
                    monthIndex = m;
                }
            }
        } else {
            // yearIndex becomes 0 when the requested year matches the first year and 1 when it
            // matches the last; otherwise it keeps 0. The loop repeats the same test for every
            // month.
            for (int m = 0; m < monthList.size(); m++) {
                if (year == Integer.valueOf(yearList.get(0))) {
                    yearIndex = 0;
                } else if (year == Integer.valueOf(yearList.get(yearList.size() - 1))) {
                    yearIndex = 1;
                }
            }

                // 99 marks 'not found'. The month is searched in the first year's months before
                // the second's, whatever yearIndex is, and the index stays 99 if neither group
                // contains it.
                monthIndex=99;

            for (int n = 0; n < monthItem1.size(); n++) {
                if (Integer.valueOf(monthItem1.get(n)) == month) {
                    monthIndex = n;
                }
            }
            if (monthIndex == 99) {
                for (int m = 0; m < monthItem2.size(); m++) {
                    if (Integer.valueOf(monthItem2.get(m)) == month) {
                        monthIndex = m;
                    }
                }
            }
            secondaryItems.add(new DateBean(0l, yearList.get(0), yearList.get(0)));
            secondaryItems.add(new DateBean(0l, yearList.get(yearList.size() - 1), yearList.get(yearList.size() - 1)));

            // For each list position, adds its month to group one or two by matching the stored
            // position strings, so each group keeps list order. The local month shadows the field.
            for (int i = 0; i < yearList.size(); i++) {

                for (int j = 0; j < yearItem1Index.size(); j++) {

                    if (String.valueOf(i).equals(yearItem1Index.get(j))) {

                        String month = monthList.get(Integer.valueOf(yearItem1Index.get(j)));
                        monthItemListSec.add(new DateBean(Integer.valueOf(month), month, month));

                    }
                }

                for (int m = 0; m < yearItem2Index.size(); m++) {

                    if (String.valueOf(i).equals(yearItem2Index.get(m))) {
                        String month = monthList.get(Integer.valueOf(yearItem2Index.get(m)));
                        monthItemListThr.add(new DateBean(Integer.valueOf(month), month, month));

                    }
                }

            }
            secondaryItemGroups.add(monthItemListSec);
            secondaryItemGroups.add(monthItemListThr);

        }
    }
}
