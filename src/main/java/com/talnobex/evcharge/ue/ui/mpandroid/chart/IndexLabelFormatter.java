package com.talnobex.evcharge.ue.ui.mpandroid.chart;

import d.c.a.a.e.a_2;
import d.c.a.a.g.e_2;

import java.util.List;

public class IndexLabelFormatter implements e_2 {
    private List<String> labels;
    public IndexLabelFormatter(List<String> labels){
        this.labels = labels;
    }

    /**
     * 获取 value 范围  index = 0-(length-1)
     * x 轴的数据
     */
    @Override
    public String a(float value, a_2 axis) {
        // Values outside 0..size-1 give an empty label. Fractional values in range are cut down,
        // so 2.7 shows labels.get(2).
        if (value < 0) {
            return "";
        }
        if (value > labels.size()-1) {
            return "";
        }
        return labels.get((int) value);
    }
}
