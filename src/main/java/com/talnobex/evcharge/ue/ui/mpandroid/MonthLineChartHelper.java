package com.talnobex.evcharge.ue.ui.mpandroid;

import android.content.Context;
import android.graphics.Color;

import com.talnobex.evcharge.network.response.entity.MonthRecoedDayListData;
import com.talnobex.evcharge.ue.ui.mpandroid.chart.DayLabelFormatter;
import com.talnobex.evcharge.util.ViewUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.n;
import com.github.mikephil.charting.data.o;

import d.c.a.a.e.e_2;
import d.c.a.a.e.j_2;
import d.c.a.a.e.k_2;
import d.c.a.a.h.d_2;
import d.c.a.a.i.b.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示月充电图表
 */

public class MonthLineChartHelper {
    private MyLineChart chart;
    private Context context;

    private List<String> labels;
    private List<Entry> entries;
    private float maxAmount = 0;

    private int year;
    private int month;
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

        int days = ViewUtils.getDaysInMonth(year, month);
        for (int i = dayList.size() + 1; i < days + 1; i++) {
            String strDate = month + "-" + i;
            dayList.add(strDate);
        }
        for (int i = 0; i < dayList.size(); i++) {
            String temp[] = dayList.get(i).split("-");
            int month = Integer.valueOf(temp[0]);
            int day = Integer.valueOf(temp[1]);
            labels.add(month + "-" + day);
        }
        maxAmount = maxAmount + (maxAmount / 3);
    }

    public void clearChart() {
        chart.getLineData().b();
        chart.a((d_2[]) null);
        chart.invalidate();
    }

    public void showChart(int tag) {

        o dataSet = new o(entries, "");
        dataSet.j(true);
        dataSet.i(Color.parseColor(""));
        dataSet.m(Color.parseColor(""));
        dataSet.j(3.0f);
        dataSet.h(1f);
        dataSet.f(false);
        dataSet.h(true);
        dataSet.g(false);
        dataSet.j(android.graphics.Color.parseColor(""));
        dataSet.g(1f);

        chart.setScaleEnabled(false);
        chart.getAxisRight().a(false);

        j_2 xAxis = chart.getXAxis();
        xAxis.a(Color.parseColor(""));
        xAxis.a(11f);
        xAxis.c(true);
        xAxis.d(false);
        xAxis.e(true);
        xAxis.a(j_2.a_2.BOTTOM);
        xAxis.i(1f);
        xAxis.h(0f);
        xAxis.f(labelCount);
        xAxis.a(new DayLabelFormatter(labels));
        xAxis.e(labelCount);

        k_2 leftAxis = chart.getAxisLeft();
        leftAxis.a(true);
        leftAxis.h(0f);
        leftAxis.f(maxAmount);
        leftAxis.c(false);
        leftAxis.d(true);
        leftAxis.a(Color.parseColor(""));
        leftAxis.d(Color.parseColor(""));

        e_2 legend = chart.getLegend();
        legend.a(e_2.c_2.NONE);
        legend.a(Color.WHITE);
        chart.setOnChartValueSelectedListener(new d.c.a.a.k.d_2() {
            @Override
            public void a(Entry e, d_2 h) {
                if (com.talnobex.evcharge.R()) {
                    setMarkers();
                    chart.b(h);
                }
            }

            @Override
            public void a() {

            }

        });

        d.c.a.a.e.c_2 des = new d.c.a.a.e.c_2();
        des.a(false);
        chart.setDescription(des);
        setMarkers();

        com.github.mikephil.charting.data.k_2<f_2> lineData = new n(dataSet);
        lineData.a(false);
        // set data
        chart.setData(lineData);
        if (tag == 0) {
            chart.a(ViewUtils.getCurrentDay() - 2, 0);
        } else {
            chart.a(ViewUtils.getDaysInMonth(year, month) - 1, 0);
        }

        chart.invalidate(); // refresh

    }
}
