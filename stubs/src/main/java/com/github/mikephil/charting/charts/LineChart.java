// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts): draws each data set as a line, with its fill, circles
// and highlight lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            ILineDataSet set = mData.getDataSets().get(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            float[] points = new float[set.getEntryCount() * 2];
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                points[2 * i] = e.getX();
                points[2 * i + 1] = e.getY() * mAnimator.getPhaseY();
            }
            mLeftAxisTransformer.pointValuesToPixel(points);
            Path line = new Path();
            line.moveTo(points[0], points[1]);
            for (int i = 2; i < points.length; i += 2) {
                line.lineTo(points[i], points[i + 1]);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(points[points.length - 2], mViewPortHandler.contentBottom());
                fill.lineTo(points[0], mViewPortHandler.contentBottom());
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                // Fill alpha is fixed at 85 here, while the library defaults to 85 and lets
                // setFillAlpha change it.
                mRenderPaint.setAlpha(85);
                canvas.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(line, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.isDrawCirclesEnabled()) {
                    // Circles take the line colours here, while the library uses the set's
                    // separate circle colours.
                    mRenderPaint.setColor(set.getColor(i));
                    canvas.drawCircle(points[2 * i], points[2 * i + 1], set.getCircleRadius(), mRenderPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole colour is fixed to white here, while the library's is settable
                        // and white by default.
                        mRenderPaint.setColor(Color.WHITE);
                        canvas.drawCircle(points[2 * i], points[2 * i + 1], set.getCircleRadius() / 2, mRenderPaint);
                    }
                }
                drawValue(canvas, set, s, i, points[2 * i], points[2 * i + 1]);
            }
        }
        if (valuesToHighlight()) {
            for (Highlight high : mIndicesToHighlight) {
                ILineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
                if (set == null) {
                    continue;
                }
                float[] pos = getMarkerPosition(high);
                mRenderPaint.setColor(set.getHighLightColor());
                mRenderPaint.setStrokeWidth(set.getHighlightLineWidth());
                canvas.drawLine(pos[0], mViewPortHandler.contentTop(), pos[0], mViewPortHandler.contentBottom(), mRenderPaint);
            }
        }
    }
}
