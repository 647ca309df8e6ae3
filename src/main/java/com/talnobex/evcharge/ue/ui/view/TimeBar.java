/*
 * Draws a scale of hour and half-hour ticks and orange appointment bars behind its children.
 * Positions come from the hour width, left offset and start time of a ScrollTimeBar.
 * setSrcollTimeBar must run before the first draw, since dispatchDraw reads that bar without a
 * check. setData swaps the appointment list and redraws. Ticks are drawn first, then the bars over
 * them, then the children through super.dispatchDraw.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.talnobex.evcharge.network.response.entity.GetGroupAppointmentInfoTimeItem;

import java.util.ArrayList;
import java.util.Date;

/**
 * 时间段条
 */
public class TimeBar extends RelativeLayout {
    private ScrollTimeBar scrollTimeBar;

    private int hourCount = 12;
    //时间段列表
    private ArrayList<GetGroupAppointmentInfoTimeItem> timeItems = null;

    private Paint linePaint = new Paint();
    private Paint barPaint;

    public TimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#A0A0A0"));
        barPaint = new Paint();
        barPaint.setColor(Color.parseColor("#ff9900"));
    }

    /**
     * 绘制预约时间段条
     */
    private void drawTimeBars(Canvas canvas, int height, int hourWidth, Date startTime) {
        long s = 0, d = 0;
        // Float division keeps the remainder, so an hour width of 150 px gives 2.5 px per minute.
        float minuteWidth = hourWidth / 60f;
        int y1 = 0;
        int y2 = height;
        for (GetGroupAppointmentInfoTimeItem item : timeItems) {
            s = item.getStartTime();
            // The start time cancels out, so d is just the booked minutes: orderMins times 60000
            // ms, divided back into minutes.
            d = (item.getStartTime() + item.getOrderMins() * 60000 - s) / 60000;

            //计算开始位置
            long diff = ((s - startTime.getTime()) / 60000);
            // Example with a 120 px hour: a start of 08:00 and an item at 09:30 for 60 minutes
            // give diff 90, x1 180 and x2 300. Integer division drops any leftover seconds in
            // diff.
            float x1 = diff * minuteWidth;
            float x2 = x1 + d * minuteWidth;
            // Bars span the full height, from 0 to height.
            canvas.drawRect(x1, y1, x2, y2, barPaint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //绘制边界线
        int height = getMeasuredHeight();

        // Half-hour ticks start at mid-height. heightBottom evaluates to 0, the top edge, where
        // full-height hour ticks start.
        final int heightHalf = (int) (height * (double)0.5);
        final int heightBottom = height * 0;

        final int mHourWidthHalf = scrollTimeBar.getHourWidth() / 2;
        int left = scrollTimeBar.getLeftOffset();
        // When the offset exceeds half an hour's width, one extra half-hour tick fits left of the
        // first loop tick: an hour width of 100 and a left of 70 put it at x 20.
        if (left > mHourWidthHalf) {
            float _x = (left - mHourWidthHalf);
            canvas.drawLine(_x, heightHalf, _x, height, linePaint);
        }
        // Draws hourCount * 2 ticks, half an hour apart, starting at left; that is 24 ticks for 12
        // hours.
        for (int i = 0; i < hourCount * 2; i++) {
            float x;
            // Even ticks are drawn full height as hour marks only when left > 0; with left 0,
            // every tick is drawn short from mid-height.
            if (i % 2 == 0 && left > 0) {
                x = (i * mHourWidthHalf) + left;
                canvas.drawLine(x, heightBottom, x, height, linePaint);
            } else {
                x = (i * mHourWidthHalf) + left;
                canvas.drawLine(x, heightHalf, x, height, linePaint);
            }
        }

        //绘制时间条
        if (timeItems != null) {
            drawTimeBars(canvas, height, scrollTimeBar.getHourWidth(), scrollTimeBar.getStartTime());
        }
        super.dispatchDraw(canvas);
    }

    /**
     * @param timeItems 时间列表
     */
    public void setData(ArrayList<GetGroupAppointmentInfoTimeItem> timeItems) {
        this.timeItems = timeItems;
        // invalidate schedules a redraw so the new bars appear; passing null clears them.
        invalidate();
    }

    public void setSrcollTimeBar(ScrollTimeBar scrollTimeBar) {
        this.scrollTimeBar = scrollTimeBar;
    }
}
