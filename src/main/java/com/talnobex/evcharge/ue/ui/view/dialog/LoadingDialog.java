/*
 * Shows a waiting dialog with an optional message; its frame animation runs only while the dialog
 * is shown.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnobex.evcharge.R;

/**
 * 加载等待对话框
 */
public class LoadingDialog extends Dialog {
	private Context context;
	private ImageView loadingImage;
	private AnimationDrawable animation;
	private TextView contentText;

	public LoadingDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;

		initView();
	}

	private void initView() {
		LayoutInflater factory = LayoutInflater.from(getContext());
		View contentView = factory.inflate(R.layout.dialog_one_card_loading_dialog, null);
		loadingImage = (ImageView) contentView.findViewById(R.id.loading_iv);
		contentText = (TextView) contentView.findViewById(R.id.content);
		// The loading image's drawable must be an AnimationDrawable, or this cast fails.
		this.animation = (AnimationDrawable) loadingImage.getDrawable();

		super.setContentView(contentView);
	}

	@Override
	public void dismiss() {
		animation.stop();
		super.dismiss();
	}

	@Override
	public void show() {
		// The animation starts before super.show, and dismiss stops it before closing, so it does
		// not keep running while hidden.
		animation.start();
		super.show();
	}

	/** 加载文字 */
	public void setMessage(int charSequence) {
		// A resource id of 0 or less leaves the text and its visibility unchanged.
		if (charSequence > 0) {
			contentText.setText(charSequence);
			contentText.setVisibility(View.VISIBLE);
		}
	}
}
