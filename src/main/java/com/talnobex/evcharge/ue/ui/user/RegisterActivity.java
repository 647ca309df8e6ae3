/*
 * Account registration by phone. The code button checks the phone and asks the presenter to send a
 * verification code. When the presenter reports through `showRegistrationDone`, a 60-second
 * countdown starts on that button. The register button checks phone, password and code, encodes
 * the password and submits. `showRegistration` then closes the screen.
 */
package com.talnobex.evcharge.ue.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.RegistrationView;
import com.talnobex.evcharge.network.response.UserRegistrationResp;
import com.talnobex.evcharge.presenter.RegisterPresenter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AuthCodeTimer;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PasswordEncoder;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * Registration: the phone gets an SMS code, then phone, password and code create the account.
 */
public class RegisterActivity extends BaseIIActivity<RegisterPresenter> implements RegistrationView {
    private EditText phoneEdit;
    private EditText authCodeEdit;
    private EditText passwordEdit;
    /**
     * Created once in `onCreate` and started only from `showRegistrationDone`.
     */
    private AuthCodeTimer countDownTimer;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectRegisterActivity(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        TTToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.register_text);
        toolbar.setSupportBack(this);
        phoneEdit = findViewById(R.id.phone_edit);
        authCodeEdit = findViewById(R.id.auth_code_edit);
        passwordEdit = findViewById(R.id.passwd_edit);
        Button authCodeBtn = findViewById(R.id.auth_code_btn);
        // The countdown runs 60 000 ms in ticks of 1 000 ms, so it moves 60 times on the code
        // button.
        countDownTimer = new AuthCodeTimer(60000L, 1000L, authCodeBtn);
        ViewUtils.setClickListener(authCodeBtn, this);
        ViewUtils.setClickListener(findViewById(R.id.register_btn), this);
        ViewUtils.setClickListener(findViewById(R.id.register_agreement_tv), this);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onClickEffective(View v) {
        // The trimmed phone is read for every click, including clicks that do not use it.
        String phone = phoneEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.auth_code_btn:
                if (TextUtils.isEmpty(phone)) {
                    ToastHelper.showShortToast(R.string.account_err_text);
                    return;
                }
                mPresenter.sendVerCode(phone);
                break;
            case R.id.register_btn:
                String code = authCodeEdit.getText().toString().trim();
                // The password is not trimmed, so spaces typed in it are kept and encoded.
                String password = passwordEdit.getText().toString();
                // Phone and password are checked before the code. With all three empty, the
                // account error is shown, not the code error.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                    ToastHelper.showShortToast(R.string.account_err_text);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastHelper.showShortToast(R.string.auth_code_null_text);
                    return;
                }
                // Only the encoded password is sent; the raw text never reaches the presenter.
                mPresenter.register(phone, PasswordEncoder.encode(password), code);
                break;
            case R.id.register_agreement_tv:
                ActivityNavigator.openRegisterAgreement(this);
                break;
            default:
                // Any other click, such as the toolbar back action, closes the screen.
                finish();
                break;
        }
    }

    @Override
    public void showRegistrationDone() {
        DialogManager.dismissLoadingDialog();
        // This callback, not `showRegistration`, is what starts the code countdown.
        countDownTimer.start();
    }

    @Override
    public void showRegistration(UserRegistrationResp resp) {
        DialogManager.dismissLoadingDialog();
        // The screen closes once the account is created.
        finish();
    }
}
