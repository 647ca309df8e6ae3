/*
 * Shows the real name, ID card number and review reason taken from the serializable "authUserInfo"
 * extra; an AuthUserInfoPresenter is injected through the app component. The re-auth button opens
 * the picture step and then closes this screen, and any other click, such as the toolbar back
 * control, only closes it.
 */
package com.talnobex.evcharge.ue.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.AuthUserView;
import com.talnobex.evcharge.network.response.entity.AuthUserInfo;
import com.talnobex.evcharge.presenter.AuthUserInfoPresenter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;

/**
 * Real-name state: shows the submitted "authUserInfo" and lets the user certify again.
 */
public class AuthStateActivity extends BaseIIActivity<AuthUserInfoPresenter> implements AuthUserView {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and injects this activity, which gives it
        // its AuthUserInfoPresenter.
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected boolean supportEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_state);
        TTToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.auth_protocol_text);
        toolbar.setSupportBack(this);
        findViewById(R.id.reauth_btn).setOnClickListener(this);
        AuthUserInfo authUserInfo = (AuthUserInfo) getIntent().getSerializableExtra("authUserInfo");
        // Without the extra, nothing is bound, and the three text views keep whatever their layout
        // holds.
        if (authUserInfo != null) {
            showAuthUser(authUserInfo);
        }
    }

    /**
     * It is also part of AuthUserView, so the same binding serves both the intent extra and any
     * caller that uses the view interface.
     */
    @Override
    public void showAuthUser(AuthUserInfo authUserInfo) {
        ((TextView) findViewById(R.id.real_name_tv)).setText(authUserInfo.getRealName());
        ((TextView) findViewById(R.id.id_card_tv)).setText(authUserInfo.getIdCardNum());
        ((TextView) findViewById(R.id.reason_tv)).setText(authUserInfo.getReviewedReason());
    }

    @Override
    public void onClickEffective(View v) {
        if (v.getId() == R.id.reauth_btn) {
            ActivityNavigator.openAuthPicture(this);
        }
        // It runs on both paths, so after a re-auth the state screen is gone from the back stack.
        finish();
    }
}
