/*
 * Replaces label drawing on an MPAndroidChart x axis and keeps the rest of the library renderer.
 * Each formatted label is split at commas, and the first two parts are drawn on two lines. The
 * text uses a fixed grey 10dp style instead of the axis colour and size.
 */
package com.talnobex.evcharge.ue.ui.mpandroid.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 多行的的X轴坐标
 */

public class MultiLineXAxisRenderer extends XAxisRenderer {


    public MultiLineXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    /**
     * draws an x-label; a comma in the label splits it into two lines
     */
    @Override
    protected void drawLabel(Canvas canvas, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        //多少Px
        float height = mXAxis.getTextSize();
        //1行表示06-02
        //2行表示第二行
        String[] arr = formattedLabel.split(",");

        // Paints are built on every call from fixed values, and only the axis typeface is taken
        // from mXAxis. Line spacing below still uses mXAxis.getTextSize(), not this 10dp size.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#b7b7b7"));
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(Utils.convertDpToPixel(10f));
        paint.setTypeface(mXAxis.getTypeface());

        // Same settings as paint, used for the second line only.
        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setColor(Color.parseColor("#b7b7b7"));
        paint1.setTextAlign(Paint.Align.LEFT);
        paint1.setTextSize(Utils.convertDpToPixel(10f));
        paint1.setTypeface(mXAxis.getTypeface());


        if (arr.length > 1) {
            Utils.drawXAxisValue(canvas, arr[0], x, y, paint, anchor, angleDegrees);
            // The second line keeps the same x and angle and sits the axis text size plus 5 px below the first.
            Utils.drawXAxisValue(canvas, arr[1], x, y + height + 5, paint1, anchor, angleDegrees);
        } else {
            Utils.drawXAxisValue(canvas, formattedLabel, x, y, paint, anchor, angleDegrees);
        }
    }
}
