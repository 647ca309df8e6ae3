/*
 * Shows a fixed bubble layout with no buttons; showCentered displays it centered on a transparent
 * window background.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ScreenUtils;

public class BubbleDialog extends Dialog {
	private View contentView;

	public BubbleDialog(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater factory = LayoutInflater.from(getContext());
		contentView = factory.inflate(R.layout.bublelayout_dialog, null);
		super.setContentView(contentView);

	}

	/**
	 * Sets color 0, which is fully transparent, as the window background so only the bubble layout
	 * is visible. It then centers the window and shows it. If there is no window, it returns
	 * without showing.
	 */
	public void showCentered() {
		Window window = getWindow();
		if (window == null) {
			return;
		}
		ColorDrawable drawable = new ColorDrawable(0);
		window.setBackgroundDrawable(drawable);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		ScreenUtils.getScreenWidth(getContext());
		layoutParams.gravity = Gravity.CENTER;
		window.setAttributes(layoutParams);
		show();
	}
}
