/*
 * Handles both resetting a forgotten password and changing the current user's password. initMode
 * chooses the mode from the "type" extra. Reset mode lets the phone field be edited and validated;
 * change mode fixes the field to the current user's account. Requesting a code validates the
 * phone, shows a blocking dialog and sets smsType. A worker thread then fetches the IP address and
 * hands it to ipHandler, which signs it with a timestamp and asks the presenter for the code. The
 * presenter answers through OrderView: showOrderCancelled starts the resend countdown, and
 * showOrderPaid updates the locally stored accounts and closes the screen.
 */
package com.talnobex.evcharge.ue.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.RefundCheckPresenter;
import com.talnobex.evcharge.mvp.view.OrderView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.UserInfoEvent;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AuthCodeTimer;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PasswordEncoder;
import com.talnobex.evcharge.util.SignUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.orm.SugarRecord;

import java.util.List;

/**
 * 描述：重置密码具体逻辑
 */
public class PasswordActivity extends BaseIIActivity<RefundCheckPresenter> implements OrderView {
    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder()
                .appComponent(appComponent)
                .build()
                .injectPasswordActivity(this);
    }

    private TTToolbar toolbar;
    private EditText phoneEdit;
    private EditText authCodeEdit;
    private EditText passwordEdit;
    private EditText confirmEdit;
    private Button authCodeBtn;
    private Button resetPasswdBtn;
    /**
     * Created in initView and bound to the code button; started only after the presenter reports
     * back on a code request.
     */
    private AuthCodeTimer countDownTimer;
    /**
     * Written by sendAuthCode on the main thread and read later by ipHandler when the IP result
     * arrives.
     */
    String smsType;
    /**
     * Decides whether the phone number is validated and how showOrderPaid updates the stored
     * accounts.
     */
    private boolean isResetMode = true;

    /**
     * The no-argument Handler binds to the looper of the thread that creates it. This activity
     * field is initialized on the main thread, so the presenter call below also runs there. The
     * same timeStamp goes into the signature and the request, so the two always match.
     */
    Handler ipHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String ip = msg.getData().getString("ip");
            Log.i("mylog", "请求结果为-->" + ip);
            long timeStamp = System.currentTimeMillis();
            String sign = SignUtils.sign(ip, timeStamp);
            mPresenter.requestAuthCode(phoneEdit.getText().toString(), smsType, sign, String.valueOf(timeStamp));
        }
    };
    /**
     * Runs on the thread started in sendAuthCode. It only wraps the IP string in a Message,
     * leaving all presenter and view access to ipHandler.
     */
    Runnable ipRequestTask = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("ip", SignUtils.getIpAddress());
            msg.setData(data);
            ipHandler.sendMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        initView();

        // Must run after initView, because it sets the toolbar, the button text and the phone
        // field.
        initMode();

    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    private void initMode() {
        Intent intent = getIntent();
        if (intent != null) {
            // Any value other than change_passwd_text, including a missing extra, selects reset
            // mode.
            int title = intent.getIntExtra("type", R.string.reset_passwd_text);
            if (title != R.string.change_passwd_text) {
                toolbar.setTitle(R.string.reset_passwd_text);
                resetPasswdBtn.setText(R.string.reset_btn_text);
                phoneEdit.setEnabled(true);
                isResetMode = true;
                String phone = intent.getStringExtra("phone");
                if (phone != null) {
                    phoneEdit.setText(phone);
                }
            } else {
                toolbar.setTitle(R.string.change_passwd_text);
                isResetMode = false;
                resetPasswdBtn.setText(R.string.change_passwd_btn_text);
                phoneEdit.setEnabled(false);
                // Change mode requires a logged-in user; the account is shown read-only as the
                // target.
                phoneEdit.setText(TTApplication.getInstance().getCurrentUser().getAccount());
            }
        }
        // The back icon is set whatever the intent contains, and it arrives in onClickEffective as
        // leftActionView.
        toolbar.setLeftIcon(R.drawable.ic_left, this);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.auth_code_btn:
                sendAuthCode();
                break;
            case R.id.reset_passwd_btn:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order: phone (reset mode only), auth code, password presence and exact
     * length 6, confirmation presence, then equality. An empty confirmation shows the same toast
     * as an empty password.
     */
    private void submit() {
        String phone = phoneEdit.getText().toString();
        String authCode = authCodeEdit.getText().toString();
        String passwd = passwordEdit.getText().toString();
        String confirm = confirmEdit.getText().toString();
        // 需要验证手机号时
        if (isResetMode) {
            if (TextUtils.isEmpty(phone)) {
                ToastHelper.showShortToast(R.string.account_null_text);
                return;
            } else if (!ViewUtils.isPhoneNumber(phone)) {
                ToastHelper.showShortToast(R.string.account_err_text);
                return;
            }
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastHelper.showShortToast(R.string.auth_code_null_text);
            return;
        }

        if (TextUtils.isEmpty(passwd)) {
            ToastHelper.showShortToast(R.string.passwd_null_text);
            return;
        }else if (passwd.length() != 6) {
            ToastHelper.showShortToast(R.string.passwd_not_6_text);
            return;
        }

        if (TextUtils.isEmpty(confirm)) {
            ToastHelper.showShortToast(R.string.passwd_null_text);
            return;
        }
        if (!passwd.equals(confirm)) {
            ToastHelper.showShortToast(R.string.reset_conf_passwd_err_text);
            return;
        }
        // Only the phone is trimmed, and only for the request; validation above ran on the
        // untrimmed text.
        mPresenter.resetPassword(phoneEdit.getText().toString().trim(),
                PasswordEncoder.encode(passwordEdit.getText().toString()), authCodeEdit.getText().toString());
    }

    private void initView() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        authCodeEdit = (EditText) findViewById(R.id.auth_code_edit);
        passwordEdit = (EditText) findViewById(R.id.passwd_edit);
        confirmEdit = (EditText) findViewById(R.id.conf_edit);
        authCodeBtn = (Button) findViewById(R.id.auth_code_btn);
        resetPasswdBtn = (Button) findViewById(R.id.reset_passwd_btn);

        // 指定验证码的间隔时间，并绑定按钮
        countDownTimer = new AuthCodeTimer(60000L, 1000L, authCodeBtn);
        ViewUtils.setClickListener(authCodeBtn, this);
        ViewUtils.setClickListener(resetPasswdBtn, this);
    }

    /**
     * 申请发送验证码
     */
    private void sendAuthCode() {
        String phone = phoneEdit.getText().toString();
        if (isResetMode) {
            if (TextUtils.isEmpty(phone)) {
                ToastHelper.showShortToast(R.string.account_null_text);
                return;
            } else if (!ViewUtils.isPhoneNumber(phone)) {
                ToastHelper.showShortToast(R.string.account_err_text);
                return;
            }
        }
        // The blocking dialog stays up until showOrderCancelled dismisses it.
        DialogManager.showBlockingLoadingDialog(mContext, R.string.loading);
        // Change mode sends "2" and reset mode sends "3"; the value is read later in ipHandler.
        smsType = "2";//修改密码
        if (isResetMode) {
            smsType = "3";
        }
        // Each tap that passes validation starts a new thread and so sends a new code request.
        new Thread(ipRequestTask).start();

    }

    @Override
    public void showOrderCancelled() {
        DialogManager.dismissLoadingDialog();
        countDownTimer.start();
    }

    /**
     * In reset mode it posts a UserInfoEvent that refills the login screen. It then saves the
     * encoded new password: if no stored account matches the phone, a new record is inserted,
     * otherwise every match is updated. In change mode, every record matching the current user's
     * account is updated. The screen closes in both modes.
     */
    @Override
    public void showOrderPaid() {
        if (isResetMode) {
            EventBusManager.getInstance().post(new UserInfoEvent(phoneEdit.getText().toString(), passwordEdit.getText().toString()));
            // 判断该账号存不存在
            List<UserAccount> userAccountList = SugarRecord.find(UserAccount.class, "ACCOUNT = ?", new String[]{phoneEdit.getText().toString()}, null, null, null);

            if (userAccountList.size() <= 0) {
                // 插入新的账号
                UserAccount userAccount = new UserAccount();
                userAccount.setAccount(phoneEdit.getText().toString());
                userAccount.setPassword(PasswordEncoder.encode(passwordEdit.getText().toString()));
                userAccount.save();
            } else {
                // 更新密码
                for (UserAccount userAccount : userAccountList) {
                    userAccount.setPassword(PasswordEncoder.encode(passwordEdit.getText().toString()));
                    userAccount.save();
                }
            }
        } else {
            String userAccount = TTApplication.getInstance().getCurrentUser().getAccount();
            List<UserAccount> userAccountList = SugarRecord.find(UserAccount.class, "ACCOUNT = ?", userAccount);
            for (UserAccount user_Account : userAccountList) {
                user_Account.setPassword(PasswordEncoder.encode(passwordEdit.getText().toString()));
                user_Account.save();
            }
        }

        finish();
    }
}
