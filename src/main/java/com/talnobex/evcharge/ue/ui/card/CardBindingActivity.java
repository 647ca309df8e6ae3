/*
 * Binds a charging card to the user or re-applies for an already bound one, chosen by an isBinding
 * intent extra; one form serves both. readIntentExtras must run before initToolbar, which picks
 * the title, locks the card number in re-apply mode and sets actionMode. The code button asks the
 * presenter for a verification code using actionMode. Submitting either sends a CardForm in
 * activation mode or calls cancelBindCard. Presenter callbacks start the code countdown, or finish
 * the screen and post a FinishCardEvent.
 */
package com.talnobex.evcharge.ue.ui.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.SimpleView;
import com.talnobex.evcharge.presenter.CardPresenter;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.FinishCardEvent;
import com.talnobex.evcharge.network.request.CardForm;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AuthCodeTimer;
import com.talnobex.evcharge.util.ToastHelper;

public class CardBindingActivity extends BaseIIActivity<CardPresenter> implements SimpleView {

    /**
     * The two actionMode values handed to sendVerifyCode.
     */
    private final int BIND_STEP = 0;
    private final int REAPPLY_STEP = 1;

    private Button authCodeButton;
    private AuthCodeTimer authCodeTimer;
    /**
     * Card number from the intent extra; in binding mode submitForm overwrites it with the typed
     * value.
     */
    private String carNum;
    /**
     * Defaults to false, so a missing extra opens the re-apply mode.
     */
    private boolean isBinding = false;
    /**
     * Value passed to the presenter's sendVerifyCode when an auth code is requested: 0 bind, 1 re-apply.
     */
    private int actionMode = BIND_STEP;

    private void initToolbar() {
        TTToolbar toolbar = (TTToolbar) viewHelper.getView(R.id.toolbar);
        if (isBinding) {
            toolbar.setTitle(R.string.actionbar_title_card_binding);
            actionMode = BIND_STEP;
        } else {
            toolbar.setTitle(R.string.actionbar_title_card_unbinding);
            // Re-apply shows the card number from the intent and disables editing, so submitForm
            // keeps the extra's value.
            viewHelper.setText(R.id.cardNum, carNum);
            viewHelper.setEnabled(R.id.cardNum, false);
            actionMode = REAPPLY_STEP;
        }
        toolbar.setSupportBack(this);
        authCodeButton = (Button) viewHelper.getView(R.id.auth_code_btn);
        viewHelper.setOnClickListener(R.id.auth_code_btn, this);
        viewHelper.setOnClickListener(R.id.btnSubmit, this);
        authCodeTimer = new AuthCodeTimer(60 * 1000, 1000, authCodeButton);
    }


    @Override
    public void showSimpleEnd() {
        // The 60-second countdown starts on this presenter callback, not when the button is
        // tapped.
        authCodeTimer.start();
    }

    @Override
    public void showSimpleStart() {
        // Finishes first, then shows the mode's toast and posts FinishCardEvent.
        clearSimple();
        if (isBinding) {
            ToastHelper.showShortToast(R.string.tip_bing_card_sucess);
        } else {
            ToastHelper.showShortToast(R.string.tip_reapply_card_sucess);
        }

        EventBusManager.getInstance().post(new FinishCardEvent());
    }

    @Override
    public void clearSimple() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_carbinding);

        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }

        readIntentExtras();
        initToolbar();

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
        int id = v.getId();
        if (id == R.id.leftActionView) {
            this.finish();
        } else if (id == R.id.auth_code_btn) {
            // Only the mode is sent; this screen passes no phone number for the code.
            mPresenter.sendVerifyCode(actionMode);
        } else if (id == R.id.btnSubmit) {
            submitForm();
        }
    }

    private void submitForm() {
        String userId = TTApplication.getInstance().getLoginUserId();
        String phone = TTApplication.getInstance().getCurrentUser().getAccount();
        String vaildCode = viewHelper.getText(R.id.vaildCode, true);
        // In re-apply mode carNum keeps the extra's value; if that extra was absent it is null and
        // fails the empty check below.
        if (isBinding) carNum = viewHelper.getText(R.id.cardNum, true);
        if (TextUtils.isEmpty(carNum)) {
            ToastHelper.showShortToast(R.string.card_no_hide_text);
            return;
        }

        if (TextUtils.isEmpty(vaildCode)) {
            ToastHelper.showShortToast(R.string.auth_code_null_text);
            return;
        }
        // Binding reuses the card-application form in activation mode with empty mail fields;
        // re-apply sends only the user id, account phone and code, so carNum is checked but not
        // sent.
        if (isBinding) {
            CardForm cardForm = new CardForm();
            cardForm.setUserId(userId);
            cardForm.setVaildCode(vaildCode);
            cardForm.setPhone(phone);
            cardForm.setObtainType(2);//获取方式，0：默认 1：邮寄 2：激活
            cardForm.setCardNumber(carNum);
            cardForm.setAddress("");
            cardForm.setSendMan("");
            cardForm.setZipcode("");
            mPresenter.submitCardForm(cardForm);
        } else {
            mPresenter.cancelBindCard(userId, phone, vaildCode);
        }
    }

    private void readIntentExtras() {
        // Both extras are optional; an absent key leaves that field at its default.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("carNum")) {
                carNum = extras.getString("carNum");
            }

            if (extras.containsKey("isBinding")) {
                isBinding = extras.getBoolean("isBinding");
            }
        }
    }

    @Override
    public void onItemClickEffective(AdapterView parent, View view, int position, long id) {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder()
                .appComponent(appComponent)
                .build()
                .injectCardBindingActivity(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

}
