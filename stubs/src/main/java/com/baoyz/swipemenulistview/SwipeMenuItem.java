// Stand-in for the SwipeMenuListView library (com.baoyz.swipemenulistview): one action of a row's menu;
// only its title shows in the menu dialog.
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {
    private final Context context;
    private String title;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(int resId) {
        title = context.getString(resId);
    }

    /**
     * This and the other styling setters are ignored here, unlike in the library.
     */
    public void setBackground(int resId) {
    }

    public void setWidth(int width) {
    }

    public void setTitleSize(int titleSize) {
    }

    public void setTitleColor(int titleColor) {
    }
}
