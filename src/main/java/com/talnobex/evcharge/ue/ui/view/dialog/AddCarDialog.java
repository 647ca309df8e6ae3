/*
 * Shows a dialog with three buttons, each wired by the caller. The add-car, skip and no-remind
 * setters forward to the first, second and third button. Touching outside does not close it.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ViewUtils;

public class AddCarDialog extends Dialog {
	private View contentView;
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;

	public AddCarDialog(Context context) {
		super(context);
		initView();
		setCanceledOnTouchOutside(false);
	}

	private void initView() {
		LayoutInflater factory = LayoutInflater.from(getContext());
		contentView = factory.inflate(R.layout.dialog_add_car, null);
		// The ids ok_btn1 to ok_btn3 map in order to the first, second and third button.
		firstButton = (Button) contentView.findViewById(R.id.ok_btn1);
		secondButton = (Button) contentView.findViewById(R.id.ok_btn2);
		thirdButton = (Button) contentView.findViewById(R.id.ok_btn3);
		super.setContentView(contentView);
	}

	// 第三个按钮
	public void setThirdButtonListener(View.OnClickListener listener) {
		ViewUtils.setClickListener(thirdButton, listener);
	}
	// 第一个按钮
	public void setFirstButtonListener(View.OnClickListener listener) {
		ViewUtils.setClickListener(firstButton, listener);
	}

	// 第二个按钮
	public void setSecondButtonListener(View.OnClickListener listener) {
		ViewUtils.setClickListener(secondButton, listener);
	}

	/**
	 * The named setters only forward, so setAddCarListener and setFirstButtonListener act on the
	 * same button.
	 */
	public void setAddCarListener(View.OnClickListener listener) { setFirstButtonListener(listener); }
	public void setSkipListener(View.OnClickListener listener) { setSecondButtonListener(listener); }
	public void setNoRemindListener(View.OnClickListener listener) { setThirdButtonListener(listener); }
}
