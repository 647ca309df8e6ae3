/*
 * Builds its layout in code: title and message stacked over a button row. setContent fills text
 * and listeners. The other setters and getters are aliases that forward either to setContent or to
 * the type field, so getType, getTag and getConfirmType always return the same value.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;

/**
 * Dialog with a title, a message and OK (R.id.ok_btn) and cancel (R.id.cancel_btn) buttons; the
 * type lets a shared click handler tell which prompt it answers.
 */
public class ConfirmDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final Button okButton;
    private final Button cancelButton;
    /**
     * Value set by the caller and read back by a shared click handler; it stays null until
     * setType, setTag or setMode is called.
     */
    private Object type;

    public ConfirmDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        root.addView(titleView);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        // Fixed ids let one listener tell OK from cancel through View.getId.
        cancelButton.setId(R.id.cancel_btn);
        cancelButton.setText(android.R.string.cancel);
        okButton = new Button(context);
        okButton.setId(R.id.ok_btn);
        okButton.setText(android.R.string.ok);
        // Width 0 with weight 1 gives each button half of the row, with cancel on the left.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void setContent(int titleId, int messageId, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Resolves both ids to strings from the dialog's context, then forwards to the String
        // overload.
        setContent(getContext().getString(titleId), getContext().getString(messageId), okListener, cancelListener);
    }

    public void setContent(String title, String message, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        titleView.setText(title);
        messageView.setText(message);
        // New listeners replace earlier ones. Neither button dismisses the dialog by itself, so a
        // listener must call dismiss; a null listener leaves that button doing nothing.
        okButton.setOnClickListener(okListener);
        cancelButton.setOnClickListener(cancelListener);
    }

    /**
     * Both aliases act exactly like setContent with resource ids; setButtons also sets the title
     * and message.
     */
    public void setTitleAndMessage(int titleId, int messageId, View.OnClickListener okListener, View.OnClickListener cancelListener) { setContent(titleId, messageId, okListener, cancelListener); }
    public void setButtons(int titleId, int messageId, View.OnClickListener okListener, View.OnClickListener cancelListener) { setContent(titleId, messageId, okListener, cancelListener); }
    public Object getConfirmType() { return getType(); }
    public Object getTag() { return getType(); }
    public void setTag(Object type) { setType(type); }
    public void setMode(Object type) { setType(type); }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
