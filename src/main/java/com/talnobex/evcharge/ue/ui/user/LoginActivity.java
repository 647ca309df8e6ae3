/*
 * Runs the login screen. onCreate reads an optional "type" extra, builds the views and agreement
 * links, and pre-fills the last saved account. Tapping login checks the input and the agreement
 * box, then calls login, which may first request a permission and retry once. login sends the
 * account, the encoded password, the device id and possibly a push registration id to
 * LoginPresenter. The presenter reports back through showLoginInfo, which stores the account and
 * session token, posts events and closes the screen. onUserInfoEvent refills the account field
 * when a password reset on another screen posts a UserInfoEvent.
 */
package com.talnobex.evcharge.ue.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.SettingInfo;
import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.LoginPresenter;
import com.talnobex.evcharge.mvp.view.LoginView2;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.AddCarEvent;
import com.talnobex.evcharge.network.event.UserInfoEvent;
import com.talnobex.evcharge.network.response.LoginInfoResp;
import com.talnobex.evcharge.network.response.entity.LoginInfoItem;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.PasswordEncoder;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.ToastHelper;

import java.util.Date;

/**
 * 描述：登录页
 */
public class LoginActivity extends BaseIIActivity<LoginPresenter> implements LoginView2 {
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder()
                .appComponent(appComponent)
                .build()
                .injectLoginActivity(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * These widgets are bound in initView and stay null until it runs, so every method that reads
     * them depends on onCreate having called it.
     */
    private EditText passwordEdit;
    private EditText accountEdit;
    private TextView agreementContent;
    private CheckBox agreementCheck;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // A "type" extra of 1 makes a successful login also post an AddCarEvent; without the
        // extra, loginType stays 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("type")) {
                loginType = bundle.getInt("type");
            }
        }
        initView();
        // Must follow initView, because it writes into accountEdit, which initView binds.
        fillSavedAccount();

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity goes away, so late results are not
        // delivered to a destroyed screen.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    private void fillSavedAccount() {
        UserAccount userAccount = TTApplication.getInstance().getCurrentUser();
        if (userAccount != null) {
            accountEdit.setText(userAccount.getAccount());
            moveCursorToEnd();
        }
    }

    private void initView() {
        setContentView(R.layout.activity_login);
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.login_text);
        toolbar.setLeftIcon(R.drawable.ic_left, this);
        passwordEdit = (EditText) findViewById(R.id.passwd_edit);
        accountEdit = (EditText) findViewById(R.id.account_edit);
        agreementContent = (TextView) findViewById(R.id.login_agreement_content);
        agreementCheck = (CheckBox) findViewById(R.id.login_agreement_check);


        // Each title is wrapped in 《》, and these brackets count toward the span offsets computed
        // below.
        String softwareProt = "《" + getString(R.string.software_protocol_text) + "》";
        String privacyAgreement = "《" + getString(R.string.privacy_agreement_text) + "》";
        String agreementStr = "勾选即表示你已经阅读并同意";

        SpannableStringBuilder agreementSpan = new SpannableStringBuilder();
        agreementSpan.append(agreementStr + softwareProt + "与");
        // The first link covers exactly the bracketed software title. Take a 4-character title:
        // softwareProt is then 6 characters long. The prefix is 13 characters, so the span runs
        // from 13 to 19, and "与" sits at index 19.
        agreementSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 软件协议
                ActivityNavigator.openWebPage(mContext, getString(R.string.software_protocol_text), AppUrlUtil.MOBILE_URL + "licensingAgreement.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Link text takes the primary color without an underline; super is called first so
                // the other default link styling still applies.
                ds.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, agreementStr.length(), agreementStr.length() + softwareProt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The start offset is taken before appending, so the privacy link begins right after "与".
        // In the example above that is index 20.
        int privacyLoc = agreementSpan.length();
        agreementSpan.append(privacyAgreement);
        agreementSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 隐私政策
                ActivityNavigator.openWebPage(mContext, getString(R.string.privacy_agreement_text), AppUrlUtil.MOBILE_URL + "privacyPolicy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, privacyLoc, privacyLoc + privacyAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
        // transparent highlight stops a colored box from showing while a link is pressed.
        agreementContent.setMovementMethod(LinkMovementMethod.getInstance());
        agreementContent.setText(agreementSpan);
        agreementContent.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // These three ids, plus the toolbar's left icon set above, are the cases handled in
        // onClickEffective.
        viewHelper.setClickListener(R.id.login_btn, (View.OnClickListener) this);
        viewHelper.setClickListener(R.id.forget_passwd, (View.OnClickListener) this);
        viewHelper.setClickListener(R.id.register_account, (View.OnClickListener) this);
    }

    /**
     * An Editable is already a Spannable, so Selection can place the caret after the last
     * character without copying the text.
     */
    private void moveCursorToEnd() {
        Editable etextable = accountEdit.getText();
        Spannable spanText = etextable;
        Selection.setSelection(spanText, etextable.length());
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.register_account:
                ActivityNavigator.openRegister(this);
                break;
            case R.id.forget_passwd:
                String account = accountEdit.getText().toString();
                ActivityNavigator.openPassword(mContext, R.string.reset_passwd_text, account);
                break;
            case R.id.login_btn:
                String phone = accountEdit.getText().toString();
                String passwd = passwordEdit.getText().toString();
                // checkInput returns true when the input is invalid, so a true result aborts after
                // it has shown its toast.
                if (checkInput(phone, passwd)) {
                    return;
                }
                // The agreement box is checked only after the fields pass, so field errors take
                // priority in the toast shown.
                if (!agreementCheck.isChecked()) {
                    ToastHelper.showShortToast("请阅读并勾选同意《软件许可与协议》与《隐私政策》");
                    return;
                }
                login(true);
                break;
            default:
                break;
        }
    }

    /**
     * isFirstRequest limits the permission prompt to one round. If permission is granted, the
     * retry passes false, so a device id that is still empty goes to the presenter instead of
     * prompting again. If permission is denied, nothing is sent.
     */
    private void login(boolean isFirstRequest) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        String regId = JPushInterface.getRegistrationID(this);

        String account = accountEdit.getText().toString();
        // The password is encoded before it leaves the screen. saveLoginInfo encodes the field
        // again when it stores the account.
        String passwd = PasswordEncoder.encode(passwordEdit.getText().toString());
        // The device id is refreshed first, so getPhoneDeviceId reflects any permission granted
        // since the last fetch.
        TTApplication.getInstance().fetchDeviceId();
        String deviceId = TTApplication.getInstance().getPhoneDeviceId();
        if (isFirstRequest && (deviceId == null || deviceId.equals(""))) {
            PermissionUtil.requestPermission(this, new BooleanCallback() {
                @Override
                public void doCallBack(boolean success) {
                    if (success) {
                        login(false);
                    }
                }
            }, R.string.open_phone_text);
            return;
        }

        // When push is supported for this account, the JPush registration id is sent and push
        // resumes. Otherwise null is sent in its place and push stops.
        if (SettingInfo.supportPush(account)) {
            mPresenter.login(account, passwd, regId, deviceId);
            //recovery push
            JPushInterface.resumePush(getApplicationContext());
        } else {
            mPresenter.login(account, passwd, null, deviceId);
            JPushInterface.stopPush(getApplicationContext());
        }
    }

    /**
     * Set only from the "type" intent extra and read in showLoginInfo.
     */
    private int loginType = 0;

    /**
     * Builds a fresh UserAccount from the server's user info and the current password field, marks
     * it logged in with "1" and the current time, and saves it. It then makes that account the
     * application's current user and stores the response token as the session token.
     */
    private void saveLoginInfo(LoginInfoResp loginData) {
        LoginInfoItem loginInfoItem = loginData.getData().getUserInfo();
        UserAccount account = new UserAccount();
        account.setAccount(loginInfoItem.getUsername());
        account.setPassword(PasswordEncoder.encode(passwordEdit.getText().toString()));
        account.setLoginStatus("1"); // 登录
        account.setLoginDate(new Date());
        account.setNickName(loginInfoItem.getNickname());
        account.setUserId(loginInfoItem.getUserId());
        account.save();
        TTApplication.getInstance().setCurrentUser(account);
        TTApplication.getInstance().setSessionToken(loginData.getData().getToken());
    }

    /**
     * Checks run in this order: empty account, an account shorter than 11 characters, empty
     * password, then a password whose length is not exactly 6. For example, "1380013" stops at the
     * second check; a valid account with password "12345" stops at the last.
     */
    private boolean checkInput(String phone, String passwd) {
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showShortToast(R.string.login_phone_null_text);
            return true;
        }

        if (phone.length() < 11) {
            ToastHelper.showShortToast(R.string.login_phone_err_text);
            return true;
        }

        if (TextUtils.isEmpty(passwd)) {
            ToastHelper.showShortToast(R.string.passwd_null_text);
            return true;
        } else if (passwd.length() != 6) {
            ToastHelper.showShortToast(R.string.passwd_not_6_text);
            return true;
        }
        return false;
    }

    /**
     * Persistence happens before the events are posted, so listeners that read the current user or
     * token see the new values. The LoginInfoItem itself is posted rather than a wrapper event.
     */
    @Override
    public void showLoginInfo(LoginInfoResp loginData) {
        saveLoginInfo(loginData);
        EventBusManager.getInstance().post(loginData.getData().getUserInfo());
        if (loginType == 1) {
            EventBusManager.getInstance().post(new AddCarEvent());
        }
        finish();
    }

    /**
     * Receives the account from a completed password reset; the password field is cleared so the
     * user types the new one.
     */
    @Override
    public void onUserInfoEvent(UserInfoEvent event) {
        accountEdit.setText(event.getAccount());
        passwordEdit.setText("");
        moveCursorToEnd();
    }

    @Override
    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * The screen closes as soon as the presenter signals that login has started.
     */
    @Override
    public void onLoginStart() {
        finish();
    }
}
