/*
 * Marker view that only inflates the position-marker layout, with no content updates or offset of
 * its own.
 */
package com.talnobex.evcharge.ue.ui.mpandroid.marker;

import android.content.Context;

import com.talnobex.evcharge.R;

import com.github.mikephil.charting.components.MarkerView;

/**
 * 自定义MarkerView，用于标记点击的位置
 */
public class PositionMarkerView extends MarkerView {

    public PositionMarkerView(Context context) {
        super(context, R.layout.item_chart_post);
    }


}
