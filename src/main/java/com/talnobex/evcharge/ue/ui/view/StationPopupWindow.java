/*
 * Inflates a layout into a focusable popup and finds the first ListView inside it; adapter and
 * item-click calls are routed to that list. The popup opens either at the bottom of the parent's
 * window or as a drop-down below an anchor.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Popup holding a list (the first ListView of its layout) shown over or below a view.
 */
public class StationPopupWindow extends PopupWindow {

    private final ListView listView;

    public StationPopupWindow(Activity activity, int layoutRes, int width, int height) {
        super(LayoutInflater.from(activity).inflate(layoutRes, null), width, height, true);
        // Colour 0 gives a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        listView = findList(getContentView());
    }

    /**
     * Searches depth-first in child order, the view itself included, and returns the first
     * ListView it meets. It returns null when the layout has none, and then setAdapter and
     * setOnItemClickListener cannot be used.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void show(View parent) {
        showAtLocation(parent, android.view.Gravity.BOTTOM, 0, 0);
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }
}
