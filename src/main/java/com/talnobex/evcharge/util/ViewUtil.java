/*
 * Forwards click binding to ViewUtils.setClickListener, which ignores repeat clicks within one
 * second.
 */
package com.talnobex.evcharge.util;

import android.view.View;

/**
 * 同 ViewUtils
 */
public class ViewUtil {

    public static void setClickListener(View view, View.OnClickListener listener) {
        ViewUtils.setClickListener(view, listener);
    }
}
