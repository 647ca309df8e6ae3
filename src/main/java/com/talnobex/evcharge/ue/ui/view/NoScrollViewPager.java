/*
 * ViewPager whose swiping is off by default. `setNoScroll(false)` turns it on. Both touch handlers
 * pass events to ViewPager only while scrolling is allowed.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止滑动的ViewPager
 *
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * 是否可以滑动
     */
    private boolean scrollable = false;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Swallowing every touch when scrollable is false stops swiping; page changes are still
        // possible through setCurrentItem.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While scrolling is off, touches are reported as unhandled, so a drag never moves the
        // pager.
        return scrollable && super.onTouchEvent(ev);
    }

    public void setNoScroll(boolean noScroll) {
        // The stored flag is the inverse, so `setNoScroll(true)` stores false.
        this.scrollable = !noScroll;
    }
}
