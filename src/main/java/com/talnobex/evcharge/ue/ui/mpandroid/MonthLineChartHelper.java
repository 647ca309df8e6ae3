/*
 * Turns a month's per-day amounts into a styled line chart. setData must run before showChart or
 * draw because it builds three things: the entries (x is the list position, y is the amount), the
 * x-axis labels padded to the length of the month, and the y-axis ceiling. showChart styles the
 * data set and axes, attaches the markers and highlights a starting point chosen by its tag. Its
 * selection listener restores the markers if the chart has lost them. clearChart empties the
 * plotted values and highlights on the same chart.
 */
package com.talnobex.evcharge.ue.ui.mpandroid;

import android.content.Context;
import android.graphics.Color;

import com.talnobex.evcharge.network.response.entity.MonthRecoedDayListData;
import com.talnobex.evcharge.ue.ui.mpandroid.chart.DayLabelFormatter;
import com.talnobex.evcharge.util.ViewUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示月充电图表
 */

public class MonthLineChartHelper {
    private MyLineChart chart;
    private Context context;

    /**
     * X-axis label text built by setData: one label per received date, plus one per padded later
     * day of the month.
     */
    private List<String> labels;
    private List<Entry> entries;
    /**
     * Y-axis maximum: the largest amount plus a third, computed in setData and applied in
     * showChart.
     */
    private float maxAmount = 0;

    private int year;
    private int month;
    /**
     * Used both as the x-axis maximum and as the requested number of x-axis labels.
     */
    private int labelCount;

    public MonthLineChartHelper(Context context, MyLineChart chart, int year, int month, int labelCount) {
        this.context = context;
        this.chart = chart;
        this.labelCount = labelCount;
        this.year = year;
        this.month = month;

    }

    private void setMarkers() {
        chart.setDetailsMarkerView(context);
        chart.setPositionMarker(context);
        chart.setRoundMarker(context);
    }

    /**
     * Example: amounts 3, 9, 6 give entries (0,3), (1,9), (2,6) and maxAmount 9, which is later
     * raised to 12. maxAmount is not reset before the loop, so an empty list keeps its previous
     * value, and that value is raised by a third again.
     */
    public void setData(List<MonthRecoedDayListData> volumeDateData) {

        entries = new ArrayList<>();
        labels = new ArrayList<>();

        for (int i = 0; i < volumeDateData.size(); i++) {
            if (i == 0) {
                maxAmount = volumeDateData.get(0).getAmount();
            } else {
                if (maxAmount <= volumeDateData.get(i).getAmount()) {
                    maxAmount = volumeDateData.get(i).getAmount();
                }
            }
            entries.add(new Entry(i, volumeDateData.get(i).getAmount()));
        }

        List<String> dayList = new ArrayList<>();

        for (int i = 0; i < volumeDateData.size(); i++) {
            dayList.add(volumeDateData.get(i).getDate());
        }

        // Padding assumes the received dates are days 1 to n of the month, in order. With 3 dates
        // in a 30-day month, i runs from 4 to 30 and adds month-4 through month-30, giving 30
        // labels in all.
        int days = ViewUtils.getDaysInMonth(year, month);
        for (int i = dayList.size() + 1; i < days + 1; i++) {
            String strDate = month + "-" + i;
            dayList.add(strDate);
        }
        // Each date is split on '-' and its first two fields are parsed as integers, so '03-05'
        // becomes '3-5'. A non-numeric field throws NumberFormatException. The local month shadows
        // the field.
        for (int i = 0; i < dayList.size(); i++) {
            String temp[] = dayList.get(i).split("-");
            int month = Integer.valueOf(temp[0]);
            int day = Integer.valueOf(temp[1]);
            labels.add(month + "-" + day);
        }
        // Adds a third of headroom above the top point: 9 becomes 12, while 0 stays 0.
        maxAmount = maxAmount + (maxAmount / 3);
    }

    /**
     * Relies on showChart having already put line data on the chart; it clears values and
     * highlights, then redraws.
     */
    public void clearChart() {
        chart.getLineData().clearValues();
        chart.highlightValues((Highlight[]) null);
        chart.invalidate();
    }

    public void draw(int tag) { showChart(tag); }

    public void showChart(int tag) {

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(Color.parseColor(""));
        dataSet.setColor(Color.parseColor(""));
        dataSet.setLineWidth(3.0f);
        dataSet.setCircleRadius(1f);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(true);
        dataSet.setDrawCircleHole(false);
        dataSet.setHighLightColor(android.graphics.Color.parseColor(""));
        dataSet.setHighlightLineWidth(1f);

        chart.setScaleEnabled(false);
        chart.getAxisRight().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(Color.parseColor(""));
        xAxis.setTextSize(11f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(labelCount);
        xAxis.setValueFormatter(new DayLabelFormatter(labels));
        xAxis.setLabelCount(labelCount);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(maxAmount);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(Color.parseColor(""));
        leftAxis.setGridColor(Color.parseColor(""));

        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
        chart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Markers are re-attached and the point re-highlighted only when the chart reports
                // it has none, so a normal tap keeps the existing markers.
                if (chart.hasNoMarkers()) {
                    setMarkers();
                    chart.highlightValue(h);
                }
            }

            @Override
            public void onNothingSelected() {

            }

        });

        com.github.mikephil.charting.components.Description des = new com.github.mikephil.charting.components.Description();
        des.setEnabled(false);
        chart.setDescription(des);
        setMarkers();

        LineData lineData = new LineData(dataSet);
        lineData.setDrawValues(false);
        // set data
        chart.setData(lineData);
        // Tag 0 highlights index getCurrentDay() - 2; on day 10 this is index 8, the ninth entry.
        // Any other tag highlights index daysInMonth - 1, which is 29 in a 30-day month.
        if (tag == 0) {
            chart.highlightValue(ViewUtils.getCurrentDay() - 2, 0);
        } else {
            chart.highlightValue(ViewUtils.getDaysInMonth(year, month) - 1, 0);
        }

        chart.invalidate(); // refresh

    }
}
