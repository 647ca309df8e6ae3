/*
 * Builds its message and button row in code and picks the content from type once, in the
 * constructor: type 0 hides the cancel button, and any other value shows both buttons. setAmount
 * rewrites the message with the maximum-amount text formatted with the given amount, whatever the
 * type. The caller attaches the listeners, and the buttons never dismiss the dialog by themselves.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;

/**
 * 开票提示框: type 0 提示单次开票最大金额 (只有确定), type 1 提示余额不足需先充值 (确定/取消)
 */
public class InvoiceDialog extends Dialog {

    private int type;
    private TextView messageView;
    private Button okButton;
    private Button cancelButton;

    public InvoiceDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        this.type = type;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(context);
        // For type 0 this is the template without arguments; setAmount fills in the amount.
        messageView.setText(type == 0 ? R.string.invoice_max_amount_text : R.string.invoice_recharge_tips_text);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText(R.string.cancel);
        cancelButton.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    public void setAmount(String amount) {
        messageView.setText(getContext().getString(R.string.invoice_max_amount_text, amount));
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    /**
     * Alias of setOnConfirmListener.
     */
    public void setConfirmListener(View.OnClickListener listener) { setOnConfirmListener(listener); }

    /**
     * Has no visible effect for type 0, where the cancel button is gone.
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
