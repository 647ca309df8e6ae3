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
import com.github.mikephil.charting.data.e_2;

import d.c.a.a.e.j_2;
import d.c.a.a.e.k_2;
import d.c.a.a.g.g_2;
import d.c.a.a.n.i_2;
import d.c.a.a.n.l_2;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图设置
 */

public class BarChartHelper {


    private List<BarEntry> entries;
    //x轴文字
    private List<String> xLabels;
    private Context context;
    private BarChart chart;
    //堆积图文字描述
    private List<String> legendLabels;
    private float maxValue;


    /**
     * Nothing is drawn until setData has filled entries and xLabels.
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
        chart.getDescription().a(false);
        chart.a(0f, 0f, 0f, 0f);

        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setScaleEnabled(false);

        chart.setTouchEnabled(false);


        i_2 trans = chart.a(k_2.a_2.LEFT);

        chart.setXAxisRenderer(new MultiLineXAxisRenderer(
                chart.getViewPortHandler(), chart.getXAxis(), trans));

        chart.setExtraBottomOffset(30);
        configureAxes();
        configureLegend();
        setupDataSet();

        // Starts a 3000 ms animation on every style pass, including each refresh.
        chart.b(3000);

    }

    /**
     * 配置坐标轴
     */
    private void configureAxes() {
        j_2 xAxis = chart.getXAxis();
        xAxis.a(Color.parseColor("#b7b7b7"));
        xAxis.c(true);
        xAxis.e(true);
        xAxis.i(1f);
        xAxis.a(j_2.a_2.BOTTOM);
        xAxis.d(false);
        xAxis.e(6);
        xAxis.a(10f);
        //        设置X轴Y轴的开始最小值
        xAxis.h(0f);
        // The x range 0..7 fits the empty leading slot plus the months after it.
        xAxis.f(7f);
        xAxis.a(new IndexLabelFormatter(xLabels));

        k_2 rightAxis = chart.getAxisRight();
        rightAxis.f(12000f); //设置Y轴最大值
        rightAxis.h(0f); //设置Y轴最小值
        rightAxis.a(false);

        k_2 leftAxis = chart.getAxisLeft();
        leftAxis.a(Color.parseColor("#b7b7b7"));
        leftAxis.f(maxValue); //设置Y轴最大值
        leftAxis.h(0f); //设置Y轴最小值
        leftAxis.a(10f);
        leftAxis.d(true);
        leftAxis.c(false);
        leftAxis.d(Color.parseColor("#f1f1f2"));
    }


    /**
     * 配置堆积图数据
     */
    private void setupDataSet() {
        List<e_2> dataSets = new ArrayList<>();

        e_2<BarEntry> stackSet =
                new CurrentMonthBarDataSet(context, entries, "", legendLabels);
        List<Integer> colors = new ArrayList<>();

        colors.add(context.getResources().getColor(R.color.color_o));
        colors.add(context.getResources().getColor(R.color.color_o1));
        stackSet.a(colors);
        stackSet.b(10.0f);
        stackSet.a(new int[]{
                context.getResources().getColor(R.color.color_o),
                context.getResources().getColor(R.color.color_o1),
        });

        // 占位的极小值不显示金额
        stackSet.a(new g_2() {
            @Override
            public String a(float value, Entry entry, int dataSetIndex, l_2 viewPortHandler) {
                // A float compared for exact equality: only the placeholder bar added in setData
                // shows no amount label.
                if (value == 0.0001147f) {
                    return "";
                } else {
                    return "¥" + value;
                }
            }
        });

        dataSets.add(stackSet);

        com.github.mikephil.charting.data.a_2 data = new com.github.mikephil.charting.data.a_2(dataSets);

        data.b(0.6f);
        chart.setData(data);
    }


    private void configureLegend() {
        d.c.a.a.e.e_2 legend = chart.getLegend();
        legend.e(0f);
        legend.a(0f);
        legend.b(true);
        legend.a(d.c.a.a.e.e_2.e_3.VERTICAL); //布局方式为垂直
        legend.a(d.c.a.a.e.e_2.d_2.RIGHT); //水平对齐方式为右对齐
        legend.a(d.c.a.a.e.e_2.g_2.TOP); //垂直对齐方式为上对齐
        legend.c(55f);
        legend.b(30f);
    }

    /**
     * A scrollH of 0 builds labels from the recent months with no bars and a fixed top of 1000;
     * any other value plots monthRecoedListData.
     */
    public void setData(List<MonthRecoedListData> monthRecoedListData, int scrollH) {

        entries = new ArrayList<>();
        xLabels = new ArrayList<>();


        if (scrollH == 0) {
            List<String> dates = null;
            try {
                dates = ViewUtils.getRecentMonths();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            xLabels.add("");
            // Throws when getRecentMonths failed, because dates is still null at this point.
            for (int i = 0; i < dates.size(); i++) {
                // December and January labels include the year, for example "2023-12" becomes
                // "12月,2023年"; other months drop the leading zero, for example "05" becomes "5".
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
            // A near-zero bar sits at x = 0 to match the empty first label, so the real months
            // begin at x = 1.
            entries.add(new BarEntry(0, 0.0001147f));
            for (int i = 0; i < monthRecoedListData.size(); i++) {

                if (i == 0) {
                    maxValue = monthRecoedListData.get(0).getAmount();
                } else if (maxValue <= monthRecoedListData.get(i).getAmount()) {
                    maxValue = monthRecoedListData.get(i).getAmount();
                }

                entries.add(new BarEntry(i + 1, monthRecoedListData.get(i).getAmount()));
            }
            // A quarter of headroom above the tallest bar: a maximum of 800 gives an axis top of
            // 1000.
            maxValue = maxValue + maxValue / 4;
            xLabels.add("");
            for (int i = 0; i < monthRecoedListData.size(); i++) {

                // When the first month is January or the last is December, every label is just the
                // month; otherwise only December and January also carry the year.
                if (monthRecoedListData.get(0).getDate().contains("-01")) {

                    String[] str = monthRecoedListData.get(i).getDate().split("-");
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
        applyChartStyle();
    }


    public void refresh() {
        applyChartStyle();
    }

}
