/*
 * Draws a square scan frame centred across the view's width: four corner marks and a horizontal
 * line that slides down the square and wraps back to its top. While scanning is true, each onDraw
 * moves the line and schedules the next frame. Sizes are fixed from screen density in the
 * constructor.
 */
package com.talnobex.evcharge.ue.ui.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scan frame over the camera preview: a centred square with corner marks and a moving scan line,
 * which stops while scanning is paused.
 */
public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rectWidth;
    private final int rectHeight;
    private final int topOffset;
    /**
     * The line's distance below the square's top. The modulo in onDraw keeps it from 0 to
     * rectHeight minus 1.
     */
    private int lineOffset = 0;
    private boolean scanning = true;

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes scale with density: at density 2 the square is 480 px, the top offset 240 px and
        // the stroke 8 px.
        rectWidth = rectHeight = (int) (240 * density);
        topOffset = (int) (120 * density);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(4 * density);
    }

    public int getRectWidth() {
        return rectWidth;
    }

    public int getRectHeight() {
        return rectHeight;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void pauseScan() {
        scanning = false;
    }

    public void resumeScan() {
        scanning = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 1080 px wide view with a 480 px square gives left 300 and right 780. A view narrower
        // than the square gives a negative left.
        int left = (getWidth() - rectWidth) / 2;
        int right = left + rectWidth;
        int bottom = topOffset + rectHeight;
        int corner = rectWidth / 10;
        canvas.drawLine(left, topOffset, left + corner, topOffset, paint);
        canvas.drawLine(left, topOffset, left, topOffset + corner, paint);
        canvas.drawLine(right, topOffset, right - corner, topOffset, paint);
        canvas.drawLine(right, topOffset, right, topOffset + corner, paint);
        canvas.drawLine(left, bottom, left + corner, bottom, paint);
        canvas.drawLine(left, bottom, left, bottom - corner, paint);
        canvas.drawLine(right, bottom, right - corner, bottom, paint);
        canvas.drawLine(right, bottom, right, bottom - corner, paint);
        canvas.drawLine(left, topOffset + lineOffset, right, topOffset + lineOffset, paint);
        if (scanning) {
            // Moves 8 px per frame. For a 480 px square the offsets run 0, 8, ..., 472 and then
            // back to 0.
            lineOffset = (lineOffset + 8) % rectHeight;
            // After pauseScan, the next draw schedules nothing, so the line stays put until
            // resumeScan calls invalidate.
            postInvalidateDelayed(16);
        }
    }
}
