/*
 * Contract for layouts that accept a separate view to show as their empty state.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.view.View;

/**
 * 普通的布局中需要增加显示默认的布局
 */

public interface EmptyViewContainer {
    void setEmptyViewInternal(View emptyView);

    void setEmptyView(View emptyView);
}
