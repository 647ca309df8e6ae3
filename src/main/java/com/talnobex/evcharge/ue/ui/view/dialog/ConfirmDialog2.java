/*
 * Builds in code a confirmation dialog with a fixed message over cancel and OK buttons, labelled
 * with the platform's own strings. The caller attaches the action for each button.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks to confirm stopping the charge of the selected one-card orders.
 */
public class ConfirmDialog2 extends Dialog {

    private final Button cancelButton;
    private final Button confirmButton;

    public ConfirmDialog2(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView messageView = new TextView(context);
        messageView.setText("确定停止所选订单的充电吗？");
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        // Neither button closes the dialog by itself; a listener has to call dismiss if the dialog
        // should close.
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
