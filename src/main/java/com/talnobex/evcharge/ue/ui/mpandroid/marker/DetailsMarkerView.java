/*
 * Marker popup for a selected chart point. On each refresh it reads the year and month saved in
 * shared preferences and takes the day from the entry's x position. It then looks up the weekday
 * text and shows the date line together with the value rounded to two decimals. getOffset places
 * the popup centred above the point.
 */
package com.talnobex.evcharge.ue.ui.mpandroid.marker;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ViewUtils;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.math.BigDecimal;

/**
 * 自定义MarkerView，用于显示点击后的详情
 */
public class DetailsMarkerView extends MarkerView {

    private Context context;
    private RelativeLayout layout;
    private TextView valueText;
    private TextView monthText;
    private String year = "";
    private String month = "";
    private String day = "";
    private String dateText = "";

    public DetailsMarkerView(Context context) {
        super(context, R.layout.item_chart_des_marker_item_3);
        this.context = context;
        layout = (RelativeLayout) findViewById(R.id.rl_chart_layout);
        layout.bringToFront();
        // 得到MarkerView布局中显示日期和数值的textview
        monthText = (TextView) findViewById(R.id.tv_chart_month);
        valueText = (TextView) findViewById(R.id.tv_chart_1);
    }

    // 每次回调该方法时，都会刷新MarkerView以及内容，作用类似于onDraw()和invalidate()
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);

        year  = SpUtils.getString(context,"welcomeSharePreferences","pcActivityYear");
        month = SpUtils.getString(context,"welcomeSharePreferences","pcActivityMonth");

        // Drops one leading zero: '03' becomes '3', while '12' is unchanged. An empty month string
        // would throw here.
        if (month.substring(0, 1).equals("0")) {
            month = month.substring(1, 2);
        }

        // X positions start at 0 for the first day, so x 4.0 gives day 5.
        day = String.valueOf((int) (e.getX() + 1));

        dateText = ViewUtils.getWeekDay(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));

        valueText.setText(formatValue(e.getY(), ""));

        monthText.setText(month + "" + day + "" + dateText);

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the popup left by half its width and up by its full height, so it sits centred
        // above the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * 自定义MarkerView中的文字内容
     *
     * @param val,prefix 转换之前的数据，前缀
     */
    public String formatValue(float val, String prefix) {
        // The float's exact binary value is rounded half up to two places, so 7.0f gives '7.00'.
        BigDecimal bd = new BigDecimal(val);
        // 参数2表示保留两位小数，参数3表示四舍五入
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return (prefix + bd.toPlainString());

    }

}
