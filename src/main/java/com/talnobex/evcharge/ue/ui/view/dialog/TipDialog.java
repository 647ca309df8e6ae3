/*
 * Builds in code a busy indicator: a progress spinner above the requesting text, styled by the
 * dialog style from resources. It has no buttons, so the code that shows it must close it.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnobex.evcharge.R;

/**
 * 请求中提示框
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context, R.style.dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(new ProgressBar(context));
        TextView messageView = new TextView(context);
        messageView.setText(R.string.requesting);
        root.addView(messageView);
        setContentView(root);
    }
}
