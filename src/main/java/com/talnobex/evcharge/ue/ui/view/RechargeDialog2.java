/*
 * Shows a dialog where the user types a recharge amount and confirms it. Every edit runs through
 * formatInput via the text watcher, which drops a leading zero and caps the fraction at two
 * digits. The keyboard's Done or Enter key calls submitRecharge, which tidies an empty or
 * dot-ending entry and then clicks the OK button. So the listener given to setOkClickListener
 * handles both a tap and a keyboard submit. show also asks for the soft keyboard shortly after the
 * window appears.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 充值金额输入对话框
 */
public class RechargeDialog2 extends Dialog {
	private EditText payMoneyEditText;
	private Button okButton;
	private Button cancelButton;
	/**
	 * Kept for reading the placeholder string that submitRecharge compares the input against.
	 */
	private Context context;

	public RechargeDialog2(Context context) {
		super(context, R.style.dialog);
		this.context=context;

		initView();
		setCanceledOnTouchOutside(false);
	}

	private void initView() {
		LayoutInflater factory = LayoutInflater.from(getContext());
		View contentView = factory.inflate(R.layout.activity_personalinfo_recharge_dialog, null);
		payMoneyEditText=  (EditText) contentView.findViewById(R.id.pay_money_et);
		okButton= (Button) contentView.findViewById(R.id.ok_btn);
		cancelButton=  (Button) contentView.findViewById(R.id.cancel_btn);
		payMoneyEditText.addTextChangedListener(textWatcher);
		payMoneyEditText.setOnEditorActionListener(editorActionListener);
		super.setContentView(contentView);
	}

	/**
	 * Asks for the soft keyboard 100 ms later on a Timer thread, so the request comes after the
	 * dialog started by show.
	 */
	private void showKeyboardDelayed(){
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) payMoneyEditText.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(payMoneyEditText, 0);
			}
		}, 100);
	}

	public String getInputText() {
		// Trimmed, so " 12 " is read as "12".
		return this.payMoneyEditText.getText().toString().trim();
	}

	/** 输入小数点前面不能为为0， 小数点后面最多只能输入两位 */
	public void formatInput() {
		Editable e = payMoneyEditText.getText();

		String str = e.toString();
		// 第一位输入的不能为0
		if (str.length() == 2 && !str.contains(".") && str.indexOf("0") == 0) {
			e.delete(0, 1);
		}

		str = e.toString();
		int p = str.indexOf(".");
		// With no dot, or a dot in front as in "." or ".5", the text is left unchanged.
		if (p <= 0)
			return;
		// Example "1.234": p is 1 and three digits follow, so delete(4, 5) removes the last "4",
		// giving "1.23". One character goes per call, but the edit fires afterTextChanged again,
		// so a longer tail keeps shrinking until two digits remain.
		if (str.length() - p - 1 > 2)// 小数点后最多输入2位
			e.delete(p + 3, p + 4);
	}

	/**
	 * 软键盘完成键或回车键时提交
	 */
	private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Matches the Done action or a hardware Enter key; returning true consumes the event.
			if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
				submitRecharge();
				return true;
			}
			return false;

		}

	};

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			formatInput();
		}
	};

	@Override
	public void show() {
		super.show();
		showKeyboardDelayed();
	}

	public void setCancelClickListener(View.OnClickListener listener) {
		ViewUtils.setClickListener(this.cancelButton, listener);
	}

	public void setOkClickListener(View.OnClickListener listener) {
		ViewUtils.setClickListener(this.okButton, listener);
	}

	/**
	 * 规范输入内容后模拟点击确定按钮
	 */
	public void submitRecharge(){

		String numStr = this.getInputText();
		// An empty entry, a lone dot or the placeholder text becomes "0", with the cursor after
		// it.
		if(numStr.equals("")|| numStr.equals(".")
				||numStr.equals(context.getString(R.string.input_recharge_text))){
			this.payMoneyEditText.setText("0");
			this.payMoneyEditText.setSelection(1);
		}else{
			int index=numStr.indexOf("."); 
			// A trailing dot is dropped: "12." has its dot at index 2 with no digits after it, so
			// the text becomes "12". Each setText here also runs formatInput through the watcher.
			if (index>0&&((numStr.length()-index-1)==0)){
				String key= numStr.substring(0,index);
				this.payMoneyEditText.setText(key);
				this.payMoneyEditText.setSelection(key.length());
			}
		}
		// Fires the listener set through setOkClickListener, as if OK had been tapped.
		this.okButton.performClick();//模拟点击事件

	}

}
