/*
 * Loading dialog that shows an animated image from its own layout. The frame animation is taken
 * from the image's drawable at construction, started in show() and stopped in dismiss(), so it
 * runs only while the dialog is up.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnobex.evcharge.R;

/**
 * 停止充电 loading dialog
 */

public class ProgressDialog2 extends Dialog {

    private Context context;
    private ImageView loadingImage;
    private TextView messageView;
    private AnimationDrawable animation;

    public ProgressDialog2(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_stop_charge_loading_dialog, null);
        loadingImage = (ImageView) view.findViewById(R.id.loading_iv);
        messageView = (TextView) view.findViewById(R.id.content);
        // The image in the layout must carry an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable) loadingImage.getDrawable();
        super.setContentView(view);
    }

    @Override
    public void dismiss() {
        // Stopped before dismissing so the frames do not keep cycling once the dialog is gone.
        animation.stop();
        super.dismiss();
    }

    @Override
    public void show() {
        animation.start();
        super.show();
    }
}
