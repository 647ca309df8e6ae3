// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts): draws each entry as a bar from zero.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getXSpace() {
        return mData.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] bar = {e.getX() - half, e.getY() * mAnimator.getPhaseY(), e.getX() + half, 0};
                mLeftAxisTransformer.pointValuesToPixel(bar);
                // Highlighted bars are drawn like the others here, while MPAndroidChart's bar
                // renderer paints a translucent overlay on them.
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect(bar[0], Math.min(bar[1], bar[3]), bar[2], Math.max(bar[1], bar[3]), mRenderPaint);
                drawValue(canvas, set, s, i, (bar[0] + bar[2]) / 2, Math.min(bar[1], bar[3]));
            }
        }
    }
}
