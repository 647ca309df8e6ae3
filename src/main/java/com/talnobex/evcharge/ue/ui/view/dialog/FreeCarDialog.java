/*
 * Shows a gift notice whose whole root layout acts as one tap target for the caller's listener. An
 * outside touch does not close it.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 赠送提示对话框
 */
public class FreeCarDialog extends Dialog {
    private View contentView;
    /** 对话框【父布局】 */
    private LinearLayout dialogLayout;

    public FreeCarDialog(@NonNull Context context) {
        super(context);
        initView();
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        LayoutInflater factory = LayoutInflater.from(getContext());
        contentView = factory.inflate(R.layout.free_car_ws_dialog, null);
        dialogLayout = (LinearLayout) contentView.findViewById(R.id.dialog_ll);
        super.setContentView(contentView);
    }

    /**
     * dialogLayout is the layout's parent view, so a tap anywhere on it reaches the listener.
     */
    public void setLayoutClickListener(View.OnClickListener listener) {
        ViewUtils.setClickListener(dialogLayout, listener);
    }
}
