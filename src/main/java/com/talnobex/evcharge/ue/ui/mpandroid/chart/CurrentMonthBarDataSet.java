/*
 * Highlights one bar in a bar chart, the bar for the month saved in shared preferences. The
 * constructor reads that saved month string once. Both getColor(int) and getValueTextColor(int)
 * find the month's position in the label list, add one, and compare the result with the entry's x
 * value cut to an int. A matching bar gets the first configured colour and every other bar gets
 * the second, so the set needs at least two colours.
 */
package com.talnobex.evcharge.ue.ui.mpandroid.chart;

import android.content.Context;

import com.talnobex.evcharge.util.SpUtils;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarDataSet;

import java.util.List;

public class CurrentMonthBarDataSet extends BarDataSet  {

    private Context context;
    private List<BarEntry> entries;
    /**
     * The constructor replaces this default with the stored value. That value must parse as an
     * integer, and so must every label, or Integer.valueOf throws NumberFormatException.
     */
    private String selectedMonth = "";
    private List<String> labels;
    public CurrentMonthBarDataSet(Context context, List<BarEntry> entries, String label, List<String> labels) {
        super(entries, label);
        this.context = context;
        this.entries = entries;
        this.labels = labels;
        selectedMonth = SpUtils.getString(context, "welcomeSharePreferences", "pcActivitySelectMonth");
    }

    @Override
    public List<Integer> getColors() {
        return super.getColors();
    }

    /**
     * 选中月份的柱形用第一个颜色，其余用第二个颜色
     */
    @Override
    public int getColor(int index) {
        // Position of the selected month counted from 1. For example, month "3" with labels
        // ["1","2","3"] matches at i = 2, so newIndex is 3 and the bar at x 3.0 gets
        // mColors.get(0). If no label matches, newIndex stays 0, and only an entry whose x
        // truncates to 0 is highlighted.
        int newIndex = 0;
        // The loop does not stop at a match, so if a month appears twice in labels, the later
        // position wins.
        for (int i = 0; i < labels.size(); i++) {
            if (Integer.valueOf(selectedMonth) == Integer.valueOf(labels.get(i))) {
                newIndex = i+1;
            }
        }
        // The value from getEntryForIndex(index).getX() is cut to an int before it is compared with newIndex.
        if((int)getEntryForIndex(index).getX() == newIndex){
            return mColors.get(0);
        }
        return mColors.get(1);
    }

    /**
     * Applies the same colour rule as getColor(int).
     */
    @Override
    public int getValueTextColor(int index) {
        int newIndex = 0;
        for (int i = 0; i < labels.size(); i++) {
            if (Integer.valueOf(selectedMonth) == Integer.valueOf(labels.get(i))) {
                newIndex = i+1;
            }
        }
        if((int)getEntryForIndex(index).getX() == newIndex){
            return mColors.get(0);
        }
        return mColors.get(1);
    }

    @Override
    public int getColor() {
        return super.getColor();
    }

}
