/*
 * Builds its views in code: a message line over two equal-width buttons whose texts depend on
 * type. It exposes a click hook for each button. Neither button does anything until a listener is
 * set, so the caller decides what each click does and closes the dialog through setShowing(false).
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Balance prompt before a charge: type 0 says the balance is used up (cancel or recharge), type 1
 * says it is low (charge anyway or recharge).
 */
public class ConfirmDialog extends Dialog {

    private final Button leftButton;
    private final Button rightButton;

    public ConfirmDialog(Context context, int type) {
        super(context);
        // Touching outside does not close the dialog; the back key still cancels it by default.
        setCanceledOnTouchOutside(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        // Any type other than 0 gets the low-balance wording and buttons, not only type 1.
        message.setText(type == 0 ? "账户余额不足，请先充值" : "账户余额较低，是否继续充电？");
        root.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        leftButton.setText(type == 0 ? "取消" : "继续充电");
        rightButton = new Button(context);
        rightButton.setText("去充值");
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    /** Shows or dismisses the dialog. */
    public void setShowing(boolean showing) {
        if (showing) {
            show();
        } else {
            dismiss();
        }
    }

    /**
     * Aliases: negative is the left button, positive is the right button, and setActive is
     * setShowing.
     */
    public void setNegativeClickListener(View.OnClickListener listener) { setLeftButtonListener(listener); }
    public void setPositiveClickListener(View.OnClickListener listener) { setRightButtonListener(listener); }
    public void setActive(boolean showing) { setShowing(showing); }
}
