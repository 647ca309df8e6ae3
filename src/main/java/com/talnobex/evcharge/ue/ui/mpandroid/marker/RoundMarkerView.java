/*
 * Marker view that inflates the round-marker layout. Its refresh only defers to the base
 * MarkerView, so the layout is drawn at the highlighted point with no content of its own.
 */
package com.talnobex.evcharge.ue.ui.mpandroid.marker;

import android.content.Context;

import com.talnobex.evcharge.R;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * 自定义MarkerView，用于显示点击处的圆形标记
 */
public class RoundMarkerView extends MarkerView {

    public RoundMarkerView(Context context) {
        super(context, R.layout.item_chart_round);
    }

    // 每次回调该方法时，都会刷新MarkerView以及内容，作用类似于onDraw()和invalidate()
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);

    }

}
