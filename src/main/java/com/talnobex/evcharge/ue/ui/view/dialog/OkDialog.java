/*
 * Shows a message with one OK button, taking the text from a string resource or a plain string.
 * Touching outside does not close it; the caller's OK listener handles the tap.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 带确定按钮的提示对话框
 */
public class OkDialog extends Dialog {
	// 内容字符串
	private String contentString;
	// 内容的id
	private int contentRes;
	private Context context;
	private TextView contentText;
	private TextView okButton;
	private View contentView;
	// 模式
	private int mode = 0;

	public OkDialog(Context context, int contentRes) {
		super(context);
		mode = 0;
		this.context = context;
		this.contentRes = contentRes;
		initView();
		setCanceledOnTouchOutside(false);
	}

	public OkDialog(Context context, String contentString) {
		super(context);
		this.mode = 1;
		this.context = context;
		this.contentString = contentString;
		initView();
		setCanceledOnTouchOutside(false);
	}

	private void initView() {
		LayoutInflater factory = LayoutInflater.from(getContext());
		contentView = factory.inflate(R.layout.dialog_ok, null);
		contentText = (TextView) contentView.findViewById(R.id.context_text);
		if (mode == 0) {
			contentText.setText(this.contentRes);
		} else {
			contentText.setText(this.contentString);
		}
		okButton = (TextView) contentView.findViewById(R.id.ok_btn);
		super.setContentView(contentView);
	}

	public void setOkClickListener(View.OnClickListener listener) {
		ViewUtils.setClickListener(okButton, listener);
	}

	/**
	 * Forwards to setOkClickListener.
	 */
	public void setOnOkClickListener(View.OnClickListener listener) { setOkClickListener(listener); }
}
