/*
 * Asks for one piece of text, with a title, an optional hint, a length limit and a numeric or text
 * keyboard. The constructors build no views. setupDialog inflates the layout, applies the settings
 * and wires the buttons, so it must be called before show. The caller's InputCallback gets the
 * text on OK or a notice on cancel, each after the dialog is dismissed.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ToastHelper;

/**
 * 特殊内容输入框
 */
public class InputDialog extends Dialog {
    //标题
    private TextView titleText;
    //输入框
    private EditText inputEdit;
    //确定
    private Button okButton;
    //取消
    private Button cancelButton;
    //显示信息
    private String title;
    //描述
    private String hint;
    //限制输入大小
    private int maxLength;

    private InputCallback callback;

    public InputDialog(Context context) {
        this(context, R.style.dialog);
    }

    public InputDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Reads title, hint and maxLength, so those fields must be set before it runs, as setupDialog
     * does.
     */
    private void initView(){
        LayoutInflater factory = LayoutInflater.from(getContext());
        View contentView = factory.inflate(R.layout.dialog_add_contentview, null);
        setContentView(contentView);

        // 将Dialog宽度调整为屏幕宽度的90%
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Example: a 1080-pixel-wide screen gives 972 pixels, cast down to int.
        double d = getContext().getResources().getDisplayMetrics().widthPixels*0.9;// 屏幕宽度的90%（像素）
        layoutParams.width = (int)d;

        window.setAttributes(layoutParams);

        titleText = (TextView) contentView.findViewById(R.id.title);
        inputEdit = (EditText) contentView.findViewById(R.id.input);
        okButton = (Button) contentView.findViewById(R.id.ok_btn);
        cancelButton = (Button) contentView.findViewById(R.id.cancel_btn);
        // The length filter blocks typing past maxLength characters.
        InputFilter filter = new InputFilter.LengthFilter(maxLength);
        inputEdit.setFilters(new InputFilter[] { filter });
        titleText.setText(this.title);
        // With a null or empty hint, the layout's own hint stays.
        if(!TextUtils.isEmpty(this.hint)) {
            inputEdit.setHint(this.hint);
        }
    }

    /**
     * 内容输入确定回调接口
     */
    public static interface InputCallback {
        /**
         * 输入内容确定
         * 
         * @param inputText 输入的内容
         */
        void onConfirm(String inputText);

        void onCancel();
    }

    private void setButtonListeners() {
        // With a null callback, this class gives neither button a handler.
        if(this.callback != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputDialog.this.dismiss();
                    InputDialog.this.callback.onCancel();
                }
            });

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text shows a toast and keeps the dialog open. The text is not trimmed,
                    // so spaces alone pass.
                    if (TextUtils.isEmpty(getInputText())) {
                        ToastHelper.showShortToast(R.string.tips_notnull_input);
                        return;
                    }
                    // Dismiss runs before the callback, so the callback sees the dialog already
                    // closed.
                    InputDialog.this.dismiss();
                    InputDialog.this.callback.onConfirm(getInputText());
                }
            });
        }
    }

    public void setupDialog(String title, String hint ,int maxLength, boolean isNumberPass,InputCallback callback) {
        this.title = title;
        this.hint = hint;
        this.maxLength = maxLength;
        this.callback = callback;
        initView();
        setButtonListeners();
        // Numeric mode uses the number keyboard with 16 max lines; otherwise it uses plain text
        // with 20.
        if(isNumberPass) {
            inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputEdit.setMaxLines(16);
        } else {
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            inputEdit.setMaxLines(20);
        }
    }

    private String getInputText() {
        return inputEdit.getText().toString();
    }
}
