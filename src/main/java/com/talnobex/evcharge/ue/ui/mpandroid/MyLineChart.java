package com.talnobex.evcharge.ue.ui.mpandroid;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.talnobex.evcharge.ue.ui.mpandroid.marker.DetailsMarkerView;
import com.talnobex.evcharge.ue.ui.mpandroid.marker.PositionMarkerView;
import com.talnobex.evcharge.ue.ui.mpandroid.marker.RoundMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.n;
import com.github.mikephil.charting.data.o;

import d.c.a.a.h.d_2;
import d.c.a.a.i.b.e_2;

/**
 * A LineChart that draws its own details and round markers for each highlighted entry.
 */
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
     * True only when none of the three markers has been set.
     */
    public boolean hasNoMarkers() {
        return detailsMarkerView == null && roundMarker == null && positionMarker == null;
    }

    /**
     * Draws nothing unless all three markers exist; the position marker is never drawn and only
     * its height is used to place the details marker.
     */
    @Override
    protected void b(Canvas canvas) {
        DetailsMarkerView detailsMarkerView = this.detailsMarkerView;
        RoundMarkerView roundMarkerView = roundMarker;
        PositionMarkerView positionMarkerView = positionMarker;

        if (detailsMarkerView == null || roundMarkerView == null || positionMarkerView == null
                || !n() || !s())
            return;

        for (int i = 0; i < A.length; i++) {

            d_2 highlight = A[i];

            e_2 set = ((n) b_4).a(highlight.c());

            Entry e = b_4.a(A[i]);

            int deIndex = set.a(e);

            // Skips entries that are missing or whose index lies beyond the set's count scaled by
            // the animator's phase, so markers follow the animation.
            if (e == null || deIndex > set.t() * u.a())
                continue;


            float[] pos = a(highlight);

            o lineDataSet = (o) getLineData().a(highlight.c());

            if (t.a(pos[0], pos[1])) {

                float dataSetOffset = lineDataSet.T();

                detailsMarkerView.a(e, highlight);
                detailsMarkerView.a(canvas, pos[0], positionMarkerView.getHeight());

                roundMarkerView.a(e, highlight);
                // Centres the round marker horizontally on the point and lifts it by its own
                // height, shifted by the data set's offset value.
                roundMarkerView.a(canvas, pos[0] - roundMarkerView.getWidth() / 2,
                        pos[1] + dataSetOffset - roundMarkerView.getHeight());
            }
        }
    }

    /**
     * The chart view is attached so the marker can read chart bounds when it is drawn.
     */
    public void setDetailsMarkerView(Context context) {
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
