/*
 * Shows an OK or cancel prompt over the whole screen, using a clear-color style. Neither the back
 * key nor an outside touch closes it, so the caller's OK or cancel listener must dismiss it.
 * Callers set the message through the public contentText field or getContentText.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ViewUtils;

public class AlertDialog extends Dialog {
	private View contentView;

	private Button okButton;
	private Button cancelButton;
	public TextView contentText;

	public AlertDialog(@NonNull Context context) {
		super(context, R.style.layout_style_match_parent_clearColor);
		initView();
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		setWindowFullScreen();
	}

	/**
	 * Stretches the window to match its parent in both directions and centers it. If there is no
	 * window or no attributes, it returns and the style's own sizing stays.
	 */
	private void setWindowFullScreen() {
		Window window = getWindow();
		if (window == null) {
			return;
		}
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		if (layoutParams == null) {
			return;
		}
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.gravity = Gravity.CENTER;
		window.setAttributes(layoutParams);
	}

	private void initView() {
		LayoutInflater factory = LayoutInflater.from(getContext());
		contentView = factory.inflate(R.layout.activity_alert_dialog, null);
		okButton = contentView.findViewById(R.id.alert_ok_btn);
		cancelButton = contentView.findViewById(R.id.alert_cancel_btn);
		contentText = contentView.findViewById(R.id.alert_content);
		super.setContentView(contentView);
	}

	public void setOkClickListener(View.OnClickListener listener) {
		ViewUtils.setClickListener(okButton, listener);
	}

	public void setCancelClickListener(View.OnClickListener listener) {
		ViewUtils.setClickListener(cancelButton, listener);
	}

	public TextView getContentText() {
		return contentText;
	}

	/**
	 * The positive and negative names forward to the OK and cancel buttons.
	 */
	public void setPositiveListener(View.OnClickListener listener) { setOkClickListener(listener); }
	public void setNegativeListener(View.OnClickListener listener) { setCancelClickListener(listener); }
}
