/*
 * Turns monthly amount records into a single-set bar chart on a supplied BarChart. setData builds
 * the bar entries, the month labels and the left-axis maximum, then calls applyChartStyle, which
 * configures axes and legend, sets the data and runs the animation. refresh repeats the styling
 * with the stored entries and labels, so setData must be called first because that is where those
 * lists are created. X position 0 always has a blank label, and in the data path it also gets a
 * tiny placeholder bar, so the real months start at x = 1.
 */
package com.talnobex.evcharge.ue.ui.mpandroid;

import android.content.Context;
import android.graphics.Color;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.MonthRecoedListData;
import com.talnobex.evcharge.ue.ui.mpandroid.chart.CurrentMonthBarDataSet;
import com.talnobex.evcharge.ue.ui.mpandroid.chart.IndexLabelFormatter;
import com.talnobex.evcharge.ue.ui.mpandroid.chart.MultiLineXAxisRenderer;
import com.talnobex.evcharge.util.ViewUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图设置
 */

public class BarChartHelper {


    /**
     * Rebuilt on every setData; stays empty in the scrollH == 0 path, so that chart has labels but
     * no bars.
     */
    private List<BarEntry> entries;
    //x轴文字
    private List<String> xLabels;
    private Context context;
    private BarChart chart;
    //堆积图文字描述
    private List<String> legendLabels;
    /**
     * Top of the left axis: 1000 when there are no records, otherwise the largest amount plus a
     * quarter of it.
     */
    private float maxValue;


    /**
     * Only stores references; nothing is drawn until setData.
     */
    public BarChartHelper(Context context, BarChart barChart, List<String> legendLabels) {
        this.context = context;
        this.chart = barChart;
        this.legendLabels = legendLabels;
    }

    /**
     * 设置图表样式
     */
    private void applyChartStyle() {
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(0f, 0f, 0f, 0f);

        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setScaleEnabled(false);

        chart.setTouchEnabled(false);


        // The left-axis transformer is passed to the custom x-axis renderer.
        Transformer trans = chart.getTransformer(YAxis.AxisDependency.LEFT);

        chart.setXAxisRenderer(new MultiLineXAxisRenderer(
                chart.getViewPortHandler(), chart.getXAxis(), trans));

        // Leaves extra space below the plot for the labels drawn by MultiLineXAxisRenderer.
        chart.setExtraBottomOffset(30);
        // configureAxes reads xLabels and maxValue and setupDataSet reads entries, so setData must
        // have filled all three; the animation starts once the data is set.
        configureAxes();
        configureLegend();
        setupDataSet();

        chart.animateY(3000);

    }

    /**
     * 配置坐标轴
     */
    private void configureAxes() {
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#b7b7b7"));
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(6);
        xAxis.setTextSize(10f);
        //        设置X轴Y轴的开始最小值
        xAxis.setAxisMinimum(0f);
        // The x range is fixed at 0 to 7 whatever the record count, so with the placeholder at 0
        // the bars at x = 1 to 6 fit inside it.
        xAxis.setAxisMaximum(7f);
        xAxis.setValueFormatter(new IndexLabelFormatter(xLabels));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMaximum(12000f); //设置Y轴最大值
        rightAxis.setAxisMinimum(0f); //设置Y轴最小值
        rightAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#b7b7b7"));
        // Uses the maxValue worked out by setData.
        leftAxis.setAxisMaximum(maxValue); //设置Y轴最大值
        leftAxis.setAxisMinimum(0f); //设置Y轴最小值
        leftAxis.setTextSize(10f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(Color.parseColor("#f1f1f2"));
    }


    /**
     * 配置堆积图数据
     */
    private void setupDataSet() {
        List<IBarDataSet> dataSets = new ArrayList<>();

        // The data set gets an empty label and the legend labels passed to the constructor.
        BarDataSet stackSet =
                new CurrentMonthBarDataSet(context, entries, "", legendLabels);
        List<Integer> colors = new ArrayList<>();

        colors.add(context.getResources().getColor(R.color.color_o));
        colors.add(context.getResources().getColor(R.color.color_o1));
        stackSet.setColors(colors);
        stackSet.setValueTextSize(10.0f);
        stackSet.setColors(new int[]{
                context.getResources().getColor(R.color.color_o),
                context.getResources().getColor(R.color.color_o1),
        });

        // 占位的极小值不显示金额
        stackSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // An exact float comparison against the same literal used for the placeholder in
                // setData, so only that bar prints nothing; an amount of 25.5 prints "¥25.5".
                if (value == 0.0001147f) {
                    return "";
                } else {
                    return "¥" + value;
                }
            }
        });

        dataSets.add(stackSet);

        BarData data = new BarData(dataSets);

        // Each bar is 0.6 of one x unit wide.
        data.setBarWidth(0.6f);
        chart.setData(data);
    }


    private void configureLegend() {
        Legend legend = chart.getLegend();
        // Zero form and text sizes, so the legend draws nothing visible even though it is placed
        // at the top right inside the chart.
        legend.setFormSize(0f);
        legend.setTextSize(0f);
        legend.setDrawInside(true);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL); //布局方式为垂直
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT); //水平对齐方式为右对齐
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); //垂直对齐方式为上对齐
        legend.setYOffset(55f);
        legend.setXOffset(30f);
    }

    public void setData(List<MonthRecoedListData> monthRecoedListData, int scrollH) {

        entries = new ArrayList<>();
        xLabels = new ArrayList<>();


        // The scrollH == 0 path takes labels from ViewUtils.getRecentMonths with no bars and a
        // fixed maximum of 1000; any other value builds the chart from the records.
        if (scrollH == 0) {
            List<String> dates = null;
            try {
                dates = ViewUtils.getRecentMonths();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            xLabels.add("");
            for (int i = 0; i < dates.size(); i++) {
                // January and December get a "month,year" label, while any other month keeps only
                // its number, because Integer.valueOf turns "05" into "5".
                if (dates.get(i).contains("-12") || dates.get(i).contains("-01")) {
                    String[] str = dates.get(i).split("-");
                    xLabels.add(str[1] + "月," + str[0] + "年");
                } else {
                    String[] str = dates.get(i).split("-");
                    xLabels.add("" + Integer.valueOf(str[1]));
                }

            }

            maxValue = 1000f;
        } else {
            // The placeholder is added at x = 0 first, so record i is drawn at x = i + 1.
            entries.add(new BarEntry(0, 0.0001147f));
            for (int i = 0; i < monthRecoedListData.size(); i++) {

                if (i == 0) {
                    maxValue = monthRecoedListData.get(0).getAmount();
                } else if (maxValue <= monthRecoedListData.get(i).getAmount()) {
                    maxValue = monthRecoedListData.get(i).getAmount();
                }

                entries.add(new BarEntry(i + 1, monthRecoedListData.get(i).getAmount()));
            }
            maxValue = maxValue + maxValue / 4;
            xLabels.add("");
            for (int i = 0; i < monthRecoedListData.size(); i++) {

                // The label style depends on the first and last records: if the first record is
                // January or the last is December, every label is the month alone; otherwise
                // January and December labels also carry the year.
                if (monthRecoedListData.get(0).getDate().contains("-01")) {

                    String[] str = monthRecoedListData.get(i).getDate().split("-");
                    // Removes a leading zero, so "03" becomes "3月" while "10" stays "10月".
                    if (str[1].indexOf("0") == 0) {
                        xLabels.add(str[1].substring(1) + "月");
                    } else {
                        xLabels.add(str[1] + "月");
                    }

                } else if (monthRecoedListData.get(monthRecoedListData.size() - 1).getDate().contains("-12")) {
                    String[] str = monthRecoedListData.get(i).getDate().split("-");
                    if (str[1].indexOf("0") == 0) {
                        xLabels.add(str[1].substring(1) + "月");
                    } else {
                        xLabels.add(str[1] + "月");
                    }
                } else {
                    if (monthRecoedListData.get(i).getDate().contains("-12") || monthRecoedListData.get(i).getDate().contains("-01")) {
                        String[] str = monthRecoedListData.get(i).getDate().split("-");
                        // "01" becomes "1" through substring(1, 2), while "12" is kept as it is.
                        if (str[1].contains("01")) {
                            xLabels.add(str[1].substring(1, 2) + "月," + str[0] + "年");
                        } else {
                            xLabels.add(str[1] + "月," + str[0] + "年");
                        }

                    } else {

                        String[] str = monthRecoedListData.get(i).getDate().split("-");
                        if (str[1].indexOf("0") == 0) {
                            xLabels.add(str[1].substring(1) + "月");
                        } else {
                            xLabels.add(str[1] + "月");
                        }
                    }
                }
            }
        }
        // Runs only after entries, labels and maxValue are all ready.
        applyChartStyle();
    }


    /**
     * Redraws using the entries and labels from the last setData call.
     */
    public void refresh() {
        applyChartStyle();
    }

}
