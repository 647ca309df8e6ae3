/*
 * Labels a day-per-entry x axis sparsely. Only the values 0, 4, 9, 14, 19 and 24 get a label, plus
 * one final value chosen by a list size of 28 to 31. Each matched value is used as an index into
 * labels, and every other value gives an empty string.
 */
package com.talnobex.evcharge.ue.ui.mpandroid.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class DayLabelFormatter implements IAxisValueFormatter {

    private List<String> labels;

    public DayLabelFormatter(List<String> labels) {
        this.labels = labels;
    }


    /**
     * 用来显示特定序列下在X轴上的值
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if(value==0.00){
            // The modulo keeps the index in range for short lists. For example, value 4 with 3
            // labels gives 4 % 3 = 1, which picks labels[1].
            return labels.get((int)value%labels.size());
        }
        if(value==4.00){
            return labels.get((int)value%labels.size());
        }
        if(value==9.00){
            return labels.get((int)value%labels.size());
        }
        if(value==14.00){
            return labels.get((int)value%labels.size());
        }
        if(value==19.00){
            return labels.get((int)value%labels.size());
        }
        if(value==24.00){
            return labels.get((int)value%labels.size());
        }
        // The last-day label is tied to the list length. With 30 labels only value 29 passes, and
        // a list of any other length gets no end label.
        if(labels.size()==28&&value==27.00){
            return labels.get((int)value%labels.size());
        }
        if(labels.size()==29&&value==28.00){
            return labels.get((int)value%labels.size());
        }
        if(labels.size()==30&&value==29.00){
            return labels.get((int)value%labels.size());
        }
        if(labels.size()==31&&value==30.00){
            return labels.get((int)value%labels.size());
        }
        return  "";
    }
}
