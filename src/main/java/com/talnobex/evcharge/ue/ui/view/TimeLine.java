/*
 * Draws hourCount hour labels such as "09:00" along the view. They are spaced by the hour width
 * and shifted by the left offset of a ScrollTimeBar, which setSrcollTimeBar must supply before the
 * first draw. Each label sits at hourWidth * i + leftOffset, the same x as the full-height hour
 * ticks TimeBar draws for the same bar.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间条
 */

public class TimeLine extends RelativeLayout {

    private ScrollTimeBar scrollTimeBar;
    private int hourCount = 12;//能显示多少小时
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#c6c6c6"));
        textPaint.setTextSize(spToPx(getContext(), 12));
    }

    /**
     * sp转px
     */
    private int spToPx(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds: 12 sp at a scaled density of 1.3 gives 15.6, plus
        // 0.5 is 16.1, stored as 16.
        return (int) (spValue * scale + (float) 0.5);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void dispatchDraw(Canvas canvas) {
        int height = getMeasuredHeight();
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Centres the text box vertically: with height 40, top -12 and bottom 3, (40 - 3 - 12) / 2
        // is 12 in integer division, and subtracting top gives a baseline of 24.
        int baseline = (height - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;

        final int mLeftOffset = scrollTimeBar.getLeftOffset();
        final int mHourWidth = scrollTimeBar.getHourWidth();
        // The pattern prints the hour followed by a literal ":00", so the start time's minutes
        // never show.
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:00");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(scrollTimeBar.getStartTime());
        // With a positive offset the first label sits right of the start, so it names the next
        // hour.
        if (mLeftOffset > 0) {
            calendar.add(Calendar.HOUR, 1);
        }
        for (int i = 0; i < hourCount; i++) {
            //绘制文本
            String text = sdf.format(calendar.getTime());
            canvas.drawText(text, (mHourWidth * i) + mLeftOffset, baseline, textPaint);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        super.dispatchDraw(canvas);
    }

    public void setSrcollTimeBar(ScrollTimeBar scrollTimeBar) {
        this.scrollTimeBar = scrollTimeBar;
    }
}
