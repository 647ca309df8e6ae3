/*
 * Shows the stored username with its middle characters masked, and closes the screen when the
 * toolbar's left action or the cancel button is clicked. The presenter is injected and, if
 * present, given this activity as its view and context.
 */
package com.talnobex.evcharge.ue.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.di.ComponentBuilder;
import com.talnobex.evcharge.mvp.presenter.CancelAccountPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.PreferenceUtil;
import com.talnobex.evcharge.util.ViewUtil;

public class CancelActivity extends BaseIIActivity<CancelAccountPresenter> {

    private TextView accountText;
    private Button cancelButton;

    @Override
    public void onClickEffective(View v) {
        // Both ids fall through to the same branch, so either click only finishes the activity.
        switch (v.getId()) {
            case R.id.cancel_account_btn:
            case R.id.leftActionView:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account);

        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.persional_setting_cancel);
        toolbar.setLeftAction(R.drawable.ic_left, this);
        // Guarded so a presenter that was not injected leaves the screen usable.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        accountText = (TextView) findViewById(R.id.account_tv);
        cancelButton = (Button) findViewById(R.id.cancel_account_btn);

        String username = PreferenceUtil.getString(mContext, "welcomeSharePreferences", "USERNAME");
        // Show the account with its middle digits masked
        accountText.setText("将注销账号" + username.substring(0,3) + "****" + username.substring(7,11));

        ViewUtil.setClickListener(cancelButton, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean supportEventBus() {
        // Returning false keeps this screen out of event bus registration.
        return false;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a component from the app component and injects this activity's dependencies.
        ComponentBuilder.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }
}
