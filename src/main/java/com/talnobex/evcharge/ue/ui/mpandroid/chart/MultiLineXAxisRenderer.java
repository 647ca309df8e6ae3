package com.talnobex.evcharge.ue.ui.mpandroid.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import d.c.a.a.e.j_2;
import d.c.a.a.m.q;
import d.c.a.a.n.g_2;
import d.c.a.a.n.i_2;
import d.c.a.a.n.k_2;
import d.c.a.a.n.l_2;

/**
 * 多行的的X轴坐标
 */

public class MultiLineXAxisRenderer extends q {


    /**
     * All three arguments go straight to the base renderer; this class keeps no state of its own.
     */
    public MultiLineXAxisRenderer(l_2 viewPortHandler, j_2 xAxis, i_2 trans) {
        super(viewPortHandler, xAxis, trans);
    }

    /**
     * draws an x-label; a comma in the label splits it into two lines
     */
    @Override
    protected void a(Canvas canvas, String formattedLabel, float x, float y, g_2 anchor, float angleDegrees) {
        //多少Px
        float height = h.b();
        //1行表示06-02
        //2行表示第二行
        String[] arr = formattedLabel.split(",");

        // Two paints with identical settings are built on every label draw. The first line is
        // drawn with paint, the second with paint1.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#b7b7b7"));
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(k_2.a(10f));
        paint.setTypeface(h.c());

        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setColor(Color.parseColor("#b7b7b7"));
        paint1.setTextAlign(Paint.Align.LEFT);
        paint1.setTextSize(k_2.a(10f));
        paint1.setTypeface(h.c());


        // Only the first two comma-separated parts are drawn, so anything after a second comma is
        // dropped. A label with no comma is drawn once, unchanged, at y.
        if (arr.length > 1) {
            k_2.a(canvas, arr[0], x, y, paint, anchor, angleDegrees);
            // The second line keeps the same x and angle and sits h.b() plus 5 px below the first.
            k_2.a(canvas, arr[1], x, y + height + 5, paint1, anchor, angleDegrees);
        } else {
            k_2.a(canvas, formattedLabel, x, y, paint, anchor, angleDegrees);
        }
    }
}
