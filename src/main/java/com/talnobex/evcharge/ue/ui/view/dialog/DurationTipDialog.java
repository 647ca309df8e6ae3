/*
 * Builds in code a dialog with a message line over cancel and OK buttons. The message is given as
 * text or as a string resource, and the caller attaches each button's action.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tip dialog with a message and cancel and OK buttons.
 */
public class DurationTipDialog extends Dialog {

    private final Button cancelButton;
    private final Button okButton;

    public DurationTipDialog(Context context, int messageRes) {
        // The resource is resolved here, and the text constructor does the rest.
        this(context, context.getString(messageRes));
    }

    public DurationTipDialog(Context context, String message) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * Neither button dismisses the dialog on its own; a listener set here replaces any set
     * earlier.
     */
    public void setCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    /**
     * Left is the cancel button and right is the OK button.
     */
    public void setOnLeftClickListener(View.OnClickListener listener) { setCancelClickListener(listener); }
    public void setOnRightClickListener(View.OnClickListener listener) { setOkClickListener(listener); }
}
