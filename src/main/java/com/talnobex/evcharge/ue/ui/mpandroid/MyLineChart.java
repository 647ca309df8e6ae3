/*
 * A LineChart that draws each highlight with three marker views instead of the library's single
 * marker. Each marker is created through its own setter. drawMarkers does nothing unless all three
 * are set, drawing markers is enabled and a value is highlighted. For each highlight that lies
 * within the animated part of the data and inside the viewport, it draws the details marker at the
 * point's x position and the round marker centred over the point. hasNoMarkers reports whether
 * none of the three has been created.
 */
package com.talnobex.evcharge.ue.ui.mpandroid;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.talnobex.evcharge.ue.ui.mpandroid.marker.DetailsMarkerView;
import com.talnobex.evcharge.ue.ui.mpandroid.marker.PositionMarkerView;
import com.talnobex.evcharge.ue.ui.mpandroid.marker.RoundMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class MyLineChart extends LineChart {

    private DetailsMarkerView detailsMarkerView;
    private RoundMarkerView roundMarker;
    private PositionMarkerView positionMarker;

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * True only when all three are null; drawMarkers needs all three, so a chart with one or two
     * of them set returns false here and still draws no markers.
     */
    public boolean hasNoMarkers() {
        return detailsMarkerView == null && roundMarker == null && positionMarker == null;
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        DetailsMarkerView detailsMarkerView = this.detailsMarkerView;
        RoundMarkerView roundMarkerView = roundMarker;
        PositionMarkerView positionMarkerView = positionMarker;

        if (detailsMarkerView == null || roundMarkerView == null || positionMarkerView == null
                || !isDrawMarkersEnabled() || !valuesToHighlight())
            return;

        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            Highlight highlight = mIndicesToHighlight[i];

            ILineDataSet set = ((LineData) mData).getDataSetByIndex(highlight.getDataSetIndex());

            Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);

            int deIndex = set.getEntryIndex(e);

            // Skips entries beyond the animated phase: with 10 entries at phase 0.5, any entry
            // whose index is above 5 is skipped.
            if (e == null || deIndex > set.getEntryCount() * mAnimator.getPhaseX())
                continue;


            float[] pos = getMarkerPosition(highlight);

            LineDataSet lineDataSet = (LineDataSet) getLineData().getDataSetByIndex(highlight.getDataSetIndex());

            if (mViewPortHandler.isInBounds(pos[0], pos[1])) {

                // The data set's circle radius is used to shift the round marker down onto the
                // point.
                float dataSetOffset = lineDataSet.getCircleRadius();

                detailsMarkerView.refreshContent(e, highlight);
                // The details marker's y is the position marker's height, so its vertical place is
                // fixed rather than tied to the point; the position marker itself is never drawn
                // here.
                detailsMarkerView.draw(canvas, pos[0], positionMarkerView.getHeight());

                roundMarkerView.refreshContent(e, highlight);
                // Centres the round marker on x and puts its bottom at the point plus the circle
                // radius: a 20-pixel-wide marker at x = 100 has its left edge at 90.
                roundMarkerView.draw(canvas, pos[0] - roundMarkerView.getWidth() / 2,
                        pos[1] + dataSetOffset - roundMarkerView.getHeight());
            }
        }
    }

    public void setDetailsMarkerView(Context context) {
        // Only the details marker is linked back to this chart through setChartView.
        this.detailsMarkerView = new DetailsMarkerView(context);
        detailsMarkerView.setChartView(this);
    }

    public void setPositionMarker(Context context) {
        this.positionMarker = new PositionMarkerView(context);
    }

    public void setRoundMarker(Context context) {
        this.roundMarker = new RoundMarkerView(context);
    }
}
