/*
 * Shows a fixed confirmation layout with a title and OK and cancel buttons, using the app's dialog
 * style. The views are inflated and looked up once in the constructor, so every setter below can
 * be called straight after construction and before show(). Click handlers are attached through
 * ViewUtils.bindClick.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 未支付充电用
 */

public class ChargeTipsDialog extends Dialog {

    private Context context;
    private View contentView;
    private TextView titleView;
    private Button okButton;
    private Button cancelButton;

    public ChargeTipsDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the layout's root params are not applied and the dialog
        // window decides its size.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.not_pay_dialog, null);
        okButton = (Button) contentView.findViewById(R.id.ok_btn);
        titleView = (TextView) contentView.findViewById(R.id.title_tv);
        cancelButton = (Button) contentView.findViewById(R.id.cancel_btn);
        super.setContentView(contentView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void hideCancelButton() {
        // GONE rather than INVISIBLE, so the cancel button no longer takes up any space in the
        // layout.
        cancelButton.setVisibility(View.GONE);
    }

    public void setCancelListener(View.OnClickListener listener) {
        ViewUtils.bindClick(cancelButton, listener);
    }

    public void setOkListener(View.OnClickListener listener) {
        ViewUtils.bindClick(okButton, listener);
    }

    /**
     * These six aliases only forward: the first three bind the cancel button, and the last three
     * bind the OK button.
     */
    public void setActivity(View.OnClickListener listener) { setCancelListener(listener); }
    public void setCancelCallback(View.OnClickListener listener) { setCancelListener(listener); }
    public void setCancelClickListener(View.OnClickListener listener) { setCancelListener(listener); }
    public void setListener(View.OnClickListener listener) { setOkListener(listener); }
    public void setOkCallback(View.OnClickListener listener) { setOkListener(listener); }
    public void setConfirmClickListener(View.OnClickListener listener) { setOkListener(listener); }
}
