// Stand-in for MPAndroidChart (com.github.mikephil.charting.utils).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Utils {
    public static float convertDpToPixel(float dp) {
        // Needs no Utils.init, while MPAndroidChart returns dp unscaled until init.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Draws text with its anchor (fractions of the text's width and height) at x, y, turned by angleDegrees. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        float width = paint.measureText(text);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(text, x - width * anchor.x, y - metrics.ascent - (metrics.descent - metrics.ascent) * anchor.y, paint);
        c.restore();
        paint.setTextAlign(align);
    }
}
