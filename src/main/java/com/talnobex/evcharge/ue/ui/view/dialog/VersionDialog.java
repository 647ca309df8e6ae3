/*
 * Shows a new-version notice with release text and a version label, in a one-button or
 * three-button form chosen by style. setContent fills the text, then shows and wires the buttons
 * for that form. The other setters attach a listener to a single button.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 新版本发现
 */
public class VersionDialog extends Dialog {
	private Context context;
	private TextView contentText;
	private TextView versionText;
	private Button okButton;
	private Button nextButton;
	private Button cancelButton;
    //样式
	private int style;

	public VersionDialog(Context context,int style) {
		super(context);
		this.context=context;
		this.style=style;
		initView();
		setCanceledOnTouchOutside(false);
	}

	private void initView() {
		int layoutId =R.layout.dialog_new_version;
		// Style 0 uses the three-button layout; any other value uses dialog_new_version.
		if(this.style==0){
			layoutId =R.layout.dialog_new_version_three;
		}
		LayoutInflater factory = LayoutInflater.from(getContext());
		View contentView = factory.inflate(layoutId, null);
		contentText = (TextView) contentView.findViewById(R.id.context);
		versionText = (TextView) contentView.findViewById(R.id.version);
		// Long release text scrolls inside the view.
		contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

		okButton = (Button) contentView.findViewById(R.id.ok_btn);
		nextButton = (Button) contentView.findViewById(R.id.next_btn);
		cancelButton = (Button) contentView.findViewById(R.id.cancel_btn);
		super.setContentView(contentView);
	}

	
	public void setOkClickListener(View.OnClickListener listener) {
		ViewUtils.setClickListener(okButton, listener);
	}
	
	public void setNextClickListener(View.OnClickListener listener) {
		ViewUtils.setClickListener(nextButton, listener);
	}
	
	public void setContent(String content, String version,View.OnClickListener listener,View.OnClickListener onClickListener) {
		// Adds a "V" prefix, so "2.1" shows as "V2.1".
		String versionStr = "V"+version;
		this.versionText.setText(versionStr);
		this.contentText.setText(content);
		// Style 1 shows only OK. Any other style shows all three buttons, with OK and next sharing
		// the first listener and cancel taking the second.
		if(this.style==1){
			okButton.setVisibility(View.VISIBLE);
			ViewUtils.setClickListener(okButton, listener);
		}else{
			okButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			ViewUtils.setClickListener(okButton, listener);
			ViewUtils.setClickListener(nextButton, listener);
			ViewUtils.setClickListener(cancelButton, onClickListener);
		}
	}

	public void setCancelClickListener(View.OnClickListener listener) {
		ViewUtils.setClickListener(cancelButton, listener);
	}
}
