/*
 * Counts down on a verification-code button, keeping it disabled and showing whole seconds until
 * the timer ends.
 */
package com.talnobex.evcharge.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码按钮倒计时: 计时中按钮不可点并显示剩余秒数, 结束后恢复原文字
 */
public class AuthCodeTimer extends CountDownTimer {

    private final TextView button;
    private final CharSequence text;

    public AuthCodeTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // The label is captured at construction, so onFinish restores the text the button had
        // before the timer started.
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates: 59999 ms left shows "59s".
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
