/*
 * Turns an x-axis value into the label at its truncated index, and gives an empty string outside 0
 * to size-1.
 */
package com.talnobex.evcharge.ue.ui.mpandroid.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class IndexLabelFormatter implements IAxisValueFormatter {
    private List<String> labels;
    public IndexLabelFormatter(List<String> labels){
        this.labels = labels;
    }

    /**
     * 获取 value 范围  index = 0-(length-1)
     * x 轴的数据
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value < 0) {
            return "";
        }
        if (value > labels.size()-1) {
            return "";
        }
        // The cast truncates, so 2.7 shows labels[2]. Values such as -0.5 never reach here because
        // the first check rejects them.
        return labels.get((int) value);
    }
}
