// Stand-in for MPAndroidChart (com.github.mikephil.charting.components): an axis's range, labels, line and grid.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public float mAxisMinimum;
    public float mAxisMaximum;
    private boolean customAxisMin;
    private boolean customAxisMax;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int gridColor = Color.GRAY;
    private IAxisValueFormatter valueFormatter;

    /** Takes the data's range, unless a minimum or maximum was set. */
    public void calculate(float dataMin, float dataMax) {
        // Unlike the library, no space is added, and an equal minimum and maximum are not widened
        // by one each way, so a zero range stays zero.
        mAxisMinimum = customAxisMin ? mAxisMinimum : dataMin;
        mAxisMaximum = customAxisMax ? mAxisMaximum : dataMax;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        mAxisMaximum = max;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label of value: the formatter's, or the value itself. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    /** The values that get a label: steps of the range over the label count, rounded to one
     * significant digit and at least the granularity, from the first multiple in range. */
    public float[] getLabelValues() {
        float range = mAxisMaximum - mAxisMinimum;
        if (range <= 0) {
            return new float[]{mAxisMinimum};
        }
        double raw = range / labelCount;
        double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(raw)));
        double step = Math.max(granularity, Math.round(raw * magnitude) / magnitude);
        double first = Math.ceil(mAxisMinimum / step) * step;
        int count = (int) Math.floor((mAxisMaximum - first) / step + 1e-6) + 1;
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = (float) (first + i * step);
        }
        return values;
    }
}
