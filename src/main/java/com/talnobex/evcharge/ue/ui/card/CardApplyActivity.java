/*
 * Collects a charging-card application in one of three delivery modes chosen by a radio group,
 * checks the fields that mode needs, and submits the form through the presenter only after the
 * user confirms a dialog. The radio listener sets obtainType and shows or hides the receiver,
 * mailing and card-activation sections. submitApply reads obtainType to decide which fields to
 * validate and which are sent as the no-data placeholder. The built CardForm is kept in a field
 * between submitApply and the dialog's OK click, the only place that calls submitCardForm. On
 * success a toast is shown and a FinishCardEvent is posted two seconds later.
 */
package com.talnobex.evcharge.ue.ui.card;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.SettingView;
import com.talnobex.evcharge.presenter.BankCardPresenter;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.FinishCardEvent;
import com.talnobex.evcharge.network.request.CardForm;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.ue.ui.view.ConfirmDialog;
import com.talnobex.evcharge.util.AuthCodeTimer;
import com.talnobex.evcharge.util.IdCardValidator;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 充电卡申请
 */

public class CardApplyActivity extends BaseIIActivity<BankCardPresenter> implements SettingView {

    private EditText identityCardEdit, receiverEdit, phoneEdit, mailEdit, addressEdit, cardNoEdit,
            authCodeEdit;
    private Button applyButton, authCodeButton;
    private View protocolView, cardInfoLayout, receiverLayout, receiverInfoLayout;
    /**
     * Built by submitApply after every check passes and read when the confirm dialog's OK button
     * is clicked; each successful validation replaces it, so OK always submits the latest form.
     */
    private CardForm cardForm;
    private RadioGroup takeMailGroup;
    private RadioButton mailRadio, defaultRadio, activateRadio;
    private ConfirmDialog confirmDialog;
    private AuthCodeTimer authCodeTimer;

    /**
     * Delivery mode: 0 default, 1 mail, 2 activate an existing card; the initial value 0 matches
     * the section visibility set in initView.
     */
    private int obtainType = 0;

    private final String TAG = CardApplyActivity.class.getSimpleName();

    private TextWatcher identityTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit drops the stored tag, so submitApply falls back to the typed text instead
            // of an older stored value.
            identityCardEdit.setTag(null);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Drops the tag holding the full account; the setText call in initView also fires
            // this, which is why the tag is assigned only after the text.
            phoneEdit.setTag(null);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private RadioGroup.OnCheckedChangeListener takeMailListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Mode 1 shows both receiver sections, mode 0 shows only the receiver name section,
            // mode 2 shows only the card number and code section; an id matching none of the three
            // leaves obtainType and visibility unchanged.
            if (checkedId == mailRadio.getId()) {
                obtainType = 1;
                receiverInfoLayout.setVisibility(View.VISIBLE);
                receiverLayout.setVisibility(View.VISIBLE);
                cardInfoLayout.setVisibility(View.GONE);
            } else if (checkedId == defaultRadio.getId()) {
                obtainType = 0;
                receiverInfoLayout.setVisibility(View.GONE);
                receiverLayout.setVisibility(View.VISIBLE);
                cardInfoLayout.setVisibility(View.GONE);
            } else if (checkedId == activateRadio.getId()) {
                obtainType = 2;
                receiverInfoLayout.setVisibility(View.GONE);
                cardInfoLayout.setVisibility(View.VISIBLE);
                receiverLayout.setVisibility(View.GONE);
            }

        }
    };


    @Override
    public void clearSettings() {
        // SettingView callback from the presenter; closes this screen.
        this.finish();
    }

    private void showConfirmDialog() {
        confirmDialog = new ConfirmDialog(mContext);
        // This activity is passed as both button listeners, so the dialog's ok_btn and cancel_btn
        // clicks arrive in onClickEffective.
        confirmDialog.setContent(R.string.warm_prompt_msg_text, R.string.confirm_msg_text, this, this);
        Window window = confirmDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.width = dialogWidth;
        window.setAttributes(layoutParams);
        confirmDialog.show();
    }

    private void openProtocol() {
        ActivityNavigator.openCardApplyAgreement(mContext);
    }

    private void initView() {
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.card_text);
        toolbar.setLeftIcon(R.drawable.ic_left, this);
        toolbar.setLeftTitleAction(R.string.action_bindcar, this);
        identityCardEdit = (EditText) findViewById(R.id.ide_card_no);
        receiverEdit = (EditText) findViewById(R.id.receiver);
        phoneEdit = (EditText) findViewById(R.id.phone_no);
        mailEdit = (EditText) findViewById(R.id.mail);
        addressEdit = (EditText) findViewById(R.id.address);
        cardNoEdit = (EditText) findViewById(R.id.card_no);
        authCodeEdit = (EditText) findViewById(R.id.auth_code);

        applyButton = (Button) findViewById(R.id.btn_app_card);
        protocolView = findViewById(R.id.protocol_view);
        takeMailGroup = (RadioGroup) findViewById(R.id.take_mail_rg);
        defaultRadio = (RadioButton) findViewById(R.id.def_rb);
        mailRadio = (RadioButton) findViewById(R.id.mail_rb);
        activateRadio = (RadioButton) findViewById(R.id.activate_rb);
        receiverInfoLayout = (View) findViewById(R.id.receiver_info_layout);
        cardInfoLayout = (View) findViewById(R.id.card_info_layout);
        receiverLayout = (View) findViewById(R.id.receiver_layout);
        authCodeButton = (Button) findViewById(R.id.auth_code_btn);
        // Starting visibility is the mode 0 layout, matching the initial obtainType.
        receiverInfoLayout.setVisibility(View.GONE);
        cardInfoLayout.setVisibility(View.GONE);
        receiverLayout.setVisibility(View.VISIBLE);
        // Countdown of 60 000 ms ticking every 1000 ms, bound to the code button; it is started
        // only from requestAuthCode.
        authCodeTimer = new AuthCodeTimer(60 * 1000, 1000, authCodeButton);

        ViewUtils.setClickListener(applyButton, this);
        ViewUtils.setClickListener(protocolView, this);
        ViewUtils.setClickListener(authCodeButton, this);
        // Watchers are attached before the phone text is set below, so that setText fires
        // phoneTextWatcher and clears the tag; the tag must be set after setText or it would be
        // lost.
        identityCardEdit.addTextChangedListener(identityTextWatcher);
        phoneEdit.addTextChangedListener(phoneTextWatcher);
        takeMailGroup.setOnCheckedChangeListener(takeMailListener);
        // The phone field is read-only and shows the masked account, while its tag keeps the
        // formatted full account that validation and the code request read first.
        phoneEdit.setEnabled(false);
        phoneEdit.setText(ViewUtils.maskText(TTApplication.getInstance().getCurrentUser().getAccount(), 4));
        phoneEdit.setTag(ViewUtils.formatText(TTApplication.getInstance().getCurrentUser().getAccount()));
        mPresenter.queryAuthUserInfo(TTApplication.getInstance().getLoginUserId());
    }

    /**
     * Validates in a fixed order (ID number, receiver, phone, then the mode-specific fields) and
     * stops at the first failure with a toast, focusing most of the fields concerned; on success
     * it only fills cardForm and opens the confirm dialog.
     */
    private void submitApply() {
        // 校验身份证号
        String idcardNo = "";
        // A non-empty tag wins over the visible text; a null or empty tag falls back to the
        // trimmed text.
        if (identityCardEdit.getTag() != null) {
            idcardNo = (String) identityCardEdit.getTag();
        }
        if (TextUtils.isEmpty(idcardNo)) {
            idcardNo = identityCardEdit.getText().toString().trim();
        }
        if (TextUtils.isEmpty(idcardNo)) {
            ToastHelper.showShortToast(R.string.identity_card_no_hide_text);
            identityCardEdit.requestFocus();
            return;
        }
        if (!IdCardValidator.isValid(idcardNo)) {
            ToastHelper.showShortToast(R.string.identity_card_no_err_text);
            identityCardEdit.requestFocus();
            return;
        }

        // 校验收件人
        String receiver = "";
        // Receiver name is required in modes 0 and 1; in mode 2 its section is hidden and the
        // no-data placeholder is sent instead.
        if (obtainType == 1 || obtainType == 0) {
            receiver = receiverEdit.getText().toString().trim();
            if (TextUtils.isEmpty(receiver)) {
                ToastHelper.showShortToast(R.string.receiver_hide_text);
                return;
            }

            if (!ViewUtils.isValidName(receiver)) {
                ToastHelper.showShortToast(R.string.receiver_err_text);
                return;
            }
        } else {
            receiver = getString(R.string.no_data_text);
        }

        // 校验手机号
        String phoneNo = "";
        // Same tag-then-text lookup as the ID number; after initView this yields the formatted
        // account, not the masked text on screen.
        if (phoneEdit.getTag() != null) {
            phoneNo = (String) phoneEdit.getTag();
        }
        if (TextUtils.isEmpty(phoneNo)) {
            phoneNo = phoneEdit.getText().toString().trim();
        }
        if (TextUtils.isEmpty(phoneNo)) {
            ToastHelper.showShortToast(R.string.receiver_phone_no_hide_text);
            phoneEdit.requestFocus();
            return;
        }

        if (!ViewUtils.isValidPhone(phoneNo)) {
            ToastHelper.showShortToast(R.string.receiver_phone_no_err_text);
            phoneEdit.requestFocus();
            return;
        }

        String mail = "";
        String address = "";
        // Zip code and address are checked only for mail delivery; modes 0 and 2 send the
        // placeholder for both.
        if (obtainType == 1) {
            //校验邮编
            mail = mailEdit.getText().toString().trim();
            if (TextUtils.isEmpty(mail)) {
                ToastHelper.showShortToast(R.string.mail_null_text);
                mailEdit.requestFocus();
                return;
            }
            if (!ViewUtils.isValidZipcode(mail)) {
                ToastHelper.showShortToast(R.string.mail_err_text);
                mailEdit.requestFocus();
                return;
            }

            // 校验地址
            address = addressEdit.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastHelper.showShortToast(R.string.address_hide_text);
                addressEdit.requestFocus();
                return;
            }
            if (!ViewUtils.isValidAddress(address)) {
                ToastHelper.showShortToast(R.string.address_err_text);
                return;
            }

        } else {
            mail = getString(R.string.no_data_text);
            address = getString(R.string.no_data_text);
        }

        String cardNo = "";
        String authCode = "";
        // Only activation needs a card number and SMS code; the code is checked only for being
        // non-empty.
        if (obtainType == 2) {
            // 校验充电卡号
            cardNo = cardNoEdit.getText().toString().trim();
            if (TextUtils.isEmpty(cardNo)) {
                ToastHelper.showShortToast(R.string.card_no_hide_text);
                return;
            }

            if (!ViewUtils.isValidCardNo(cardNo)) {
                ToastHelper.showShortToast(R.string.card_no_err_text);
                return;
            }

            // 校验验证码
            authCode = authCodeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(authCode)) {
                ToastHelper.showShortToast(R.string.auth_code_null_text);
                return;
            }
        }


        cardForm = new CardForm();
        cardForm.setUserId(String.valueOf(TTApplication.getInstance().getLoginUserId()));
        cardForm.setIdCardNum(idcardNo);
        cardForm.setSendMan(receiver);
        cardForm.setPhone(phoneNo);
        cardForm.setAddress(address);
        cardForm.setZipcode(mail);
        cardForm.setObtainType(obtainType);
        // In mode 2 the card number and code are added; the phone is set again to the same value
        // used above.
        if (obtainType == 2) {
            cardForm.setCardNumber(cardNo);
            cardForm.setVaildCode(authCode);
            cardForm.setPhone(phoneNo);
        }
        // Nothing is sent yet; submission waits for OK in this dialog.
        showConfirmDialog();
    }

    /**
     * 获取验证码
     */
    private void requestAuthCode() {
        // 校验手机号
        String phoneNo = "";

        // Same tag-then-text phone lookup and checks as submitApply; the countdown starts right
        // after the request is handed to the presenter, and not at all when the network is
        // unavailable.
        if (phoneEdit.getTag() != null) {
            phoneNo = (String) phoneEdit.getTag();
        }
        if (TextUtils.isEmpty(phoneNo)) {
            phoneNo = phoneEdit.getText().toString().trim();
        }
        if (TextUtils.isEmpty(phoneNo)) {
            ToastHelper.showShortToast(R.string.receiver_phone_no_hide_text);
            phoneEdit.requestFocus();
            return;
        }

        if (!ViewUtils.isValidPhone(phoneNo)) {
            ToastHelper.showShortToast(R.string.receiver_phone_no_err_text);
            phoneEdit.requestFocus();
            return;
        }
        if (TTApplication.isNetworkAvailable()) {
            mPresenter.sendVerifyCode(phoneNo);
            authCodeTimer.start();
        } else {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
        }
    }


    @Override
    public void showSettingStart() {

        // Modes 0 and 1 show the same application message; mode 2 shows the activation message.
        if (obtainType == 1) {
            ToastHelper.showShortToast(getString(R.string.card_apply_msg_text));
        } else if (obtainType == 0) {
            ToastHelper.showShortToast(getString(R.string.card_apply_msg_text));
        } else if (obtainType == 2) {
            ToastHelper.showShortToast(R.string.activate_msg_success_text);
        }
        // The event is posted 2000 ms later, giving the toast time to show; the no-argument
        // Handler posts to the current thread's looper.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                EventBusManager.getInstance().post(new FinishCardEvent());
            }
        };
        handler.postDelayed(runnable, 2000);

    }

    @Override
    public void showSettingValue(String cardHolder) {
        // Fills the receiver name with the formatted holder name supplied by the presenter.
        receiverEdit.setText(ViewUtils.formatText(cardHolder));
    }

    @Override
    public void onClickEffective(View v) {
        // One dispatcher for the toolbar, the form buttons and the confirm dialog's buttons.
        switch (v.getId()) {
            case R.id.auth_code_btn:
                requestAuthCode();
                break;
            case R.id.btn_app_card:
                submitApply();
                break;
            case R.id.ok_btn:
                // confirmDialog exists here because ok_btn and cancel_btn only come from the
                // dialog opened by showConfirmDialog.
                confirmDialog.dismiss();
                // Sends the form built by the most recent successful submitApply.
                mPresenter.submitCardForm(cardForm);
                break;
            case R.id.cancel_btn:
                confirmDialog.dismiss();
                break;
            case R.id.protocol_view:
                openProtocol();
                break;
            case R.id.leftActionView:
                finish();
                break;
            case R.id.rightActionView:
                ActivityNavigator.openBoundCardBinding(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo_apply_card);

        // View and context are attached before initView, which calls the presenter straight away.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        // Detaches view and context before the base teardown, so the presenter no longer holds
        // this activity.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder()
                .appComponent(appComponent)
                .build()
                .injectCardApplyActivity(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

}
