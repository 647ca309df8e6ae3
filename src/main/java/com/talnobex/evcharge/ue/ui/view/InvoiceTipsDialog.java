/*
 * Shows an inflated layout as a full-screen focusable popup. A click anywhere on the content root
 * goes to the listener, and showAt centres the popup in the anchor's window.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 开票说明: 弹出 layoutRes, 点击内容交给 listener (通常关闭)
 */
public class InvoiceTipsDialog extends PopupWindow {

    public InvoiceTipsDialog(Context context, int layoutRes, View.OnClickListener listener) {
        super(LayoutInflater.from(context).inflate(layoutRes, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The background drawable together with focusable lets the back key dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        getContentView().setOnClickListener(listener);
    }

    public void showAt(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
