// Stand-in for MPAndroidChart (com.github.mikephil.charting.utils): turns chart values into pixels of the content area.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float deltaX = 1;
    private float yMin;
    private float deltaY = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        // A zero range counts as 1; MPAndroidChart then scales by zero. Pan and zoom are ignored.
        this.deltaX = deltaX == 0 ? 1 : deltaX;
        yMin = yChartMin;
        this.deltaY = deltaY == 0 ? 1 : deltaY;
    }

    /** Changes each x, y pair of pts from values to pixels. */
    public void pointValuesToPixel(float[] pts) {
        float width = viewPortHandler.contentRight() - viewPortHandler.contentLeft();
        float height = viewPortHandler.contentBottom() - viewPortHandler.contentTop();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = viewPortHandler.contentLeft() + (pts[i] - xMin) / deltaX * width;
            pts[i + 1] = viewPortHandler.contentBottom() - (pts[i + 1] - yMin) / deltaY * height;
        }
    }

    /** Changes each x, y pair of pixels back to values. */
    public void pixelsToValue(float[] pixels) {
        float width = viewPortHandler.contentRight() - viewPortHandler.contentLeft();
        float height = viewPortHandler.contentBottom() - viewPortHandler.contentTop();
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = xMin + (pixels[i] - viewPortHandler.contentLeft()) / width * deltaX;
            pixels[i + 1] = yMin + (viewPortHandler.contentBottom() - pixels[i + 1]) / height * deltaY;
        }
    }
}
