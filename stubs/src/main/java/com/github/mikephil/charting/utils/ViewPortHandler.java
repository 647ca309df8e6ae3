// Stand-in for MPAndroidChart (com.github.mikephil.charting.utils): the chart's content area inside the view.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    /**
     * Unlike MPAndroidChart, this takes the chart's width and height as arguments rather than
     * using sizes stored earlier.
     */
    public void restrainViewPort(float left, float top, float right, float bottom, float width, float height) {
        contentRect.set(left, top, width - right, height - bottom);
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public boolean isInBounds(float x, float y) {
        return x >= contentRect.left - 1 && x <= contentRect.right + 1 && y >= contentRect.top - 1 && y <= contentRect.bottom + 1;
    }
}
