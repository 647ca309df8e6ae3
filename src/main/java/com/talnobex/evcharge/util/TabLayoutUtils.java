/*
 * Narrows TabLayout tabs by giving each tab view equal weight plus dp margins. The work is posted
 * to the TabLayout so it runs after the tab views exist. The first child is taken as the strip
 * that holds the tab views.
 */
package com.talnobex.evcharge.util;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout 指示条边距: 给每个 tab 设左右边距 (dp), 指示条随 tab 宽度变短
 */
public class TabLayoutUtils {

    public static void setIndicatorMargin(final TabLayout tabLayout, final int leftDp, final int rightDp, final int verticalDp) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    // Width 0 with weight 1 splits the strip evenly among the tabs. The margins
                    // are then taken out of each share.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.leftMargin = dp(tabLayout, leftDp);
                    params.rightMargin = dp(tabLayout, rightDp);
                    params.topMargin = params.bottomMargin = dp(tabLayout, verticalDp);
                    tab.setLayoutParams(params);
                    tab.invalidate();
                }
            }
        });
    }

    private static int dp(View view, int value) {
        // The result is scaled by density and truncated. For example, 10 dp at density 2.75 gives
        // 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }
}
