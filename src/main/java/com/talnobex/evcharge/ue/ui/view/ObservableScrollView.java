/*
 * Passes every scroll change to one optional listener after the ScrollView has handled it, with a
 * direction flag derived from the vertical offsets.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change and whether it moved up.
 */
public class ObservableScrollView extends ScrollView {

    private OnScrollListener onScrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null turns reporting off.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // isUp is true only when the vertical offset grew: oldt 100 to t 140 gives true, 140
            // to 100 gives false, and a horizontal-only change with t unchanged also gives false.
            onScrollListener.onScrollChanged(l, t, t > oldt);
        }
    }

    public interface OnScrollListener {
        void onScrollChanged(int scrollX, int scrollY, boolean isUp);
    }
}
