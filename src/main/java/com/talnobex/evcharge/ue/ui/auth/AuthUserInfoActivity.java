/*
 * Collects a real name and ID card number, uploads the picture passed as "imgPath", and then sends
 * all three to the presenter. A submit first checks both fields and builds `authUserInfo`, then
 * starts the upload. On upload success, the returned image key is added and `updateAuthUserInfo`
 * is called. `refresh`, the RefreshView2 callback, then opens the state screen with the same
 * object and closes this one.
 */
package com.talnobex.evcharge.ue.ui.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.RefreshView2;
import com.talnobex.evcharge.network.response.entity.AuthUserInfo;
import com.talnobex.evcharge.presenter.AuthPresenter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.image.ImageCategory;
import com.talnobex.evcharge.util.image.UploadCallback;

import java.util.ArrayList;

/**
 * Real-name form: the picture at "imgPath" is uploaded, then name and ID card number are sent with
 * its key; once saved the state screen opens.
 */
public class AuthUserInfoActivity extends BaseIIActivity<AuthPresenter> implements RefreshView2 {
    private EditText realNameEdit;
    private EditText idCardEdit;
    /**
     * Built fresh on each valid submit, completed with the image key in `uploadCallback`, and
     * handed on in `refresh`.
     */
    private AuthUserInfo authUserInfo;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_user_info);
        // The presenter is only wired when injection supplied one. `onDestroy` checks for it the
        // same way.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        TTToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.auth_protocol_text);
        toolbar.setSupportBack(this);
        realNameEdit = findViewById(R.id.real_name_edit);
        idCardEdit = findViewById(R.id.id_card_edit);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        findViewById(R.id.auth_agreement_tv).setOnClickListener(this);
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
        if (v.getId() == R.id.auth_agreement_tv) {
            ActivityNavigator.openRealNameAgreement(this);
        } else if (v.getId() == R.id.submit_btn) {
            // Both fields are trimmed, so input of only spaces counts as empty.
            String realName = realNameEdit.getText().toString().trim();
            String idCardNum = idCardEdit.getText().toString().trim();
            if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCardNum)) {
                // The name message wins when both are empty. For example, name "Li" with an empty
                // ID shows the ID card message.
                ToastHelper.showShortToast(TextUtils.isEmpty(realName) ? R.string.auth_name_null_text : R.string.identity_card_no_hide_text);
                return;
            }
            authUserInfo = new AuthUserInfo();
            authUserInfo.setUserId(TTApplication.getInstance().getLoginUserId());
            authUserInfo.setRealName(realName);
            authUserInfo.setIdCardNum(idCardNum);
            // The loading dialog stays up across the upload. Both callbacks dismiss it.
            DialogManager.showLoadingDialog(this, R.string.loading);
            TTApplication.getInstance().getDataCache().uploadImage(getIntent().getStringExtra("imgPath"), ImageCategory.AUTH, uploadCallback);
        } else {
            // Any other click, such as the toolbar back action, closes the screen.
            finish();
        }
    }

    /**
     * Upload outcome handler. The dialog is always dismissed. A failure only toasts, leaving the
     * form filled so the user can submit again.
     */
    private UploadCallback uploadCallback = new UploadCallback() {
        @Override
        public void onSuccess(ArrayList<String> paths) {
            DialogManager.dismissLoadingDialog();
            // Only the first returned path is kept as the image.
            authUserInfo.setImg(paths.get(0));
            mPresenter.updateAuthUserInfo(authUserInfo);
        }

        @Override
        public void onFailure(String desc) {
            DialogManager.dismissLoadingDialog();
            ToastHelper.showShortToast(R.string.tips_upload_faile);
        }
    };

    @Override
    public void refresh() {
        // The opened screen receives the object with name, ID number, user id and image key.
        ActivityNavigator.openAuthState(this, authUserInfo);
        finish();
    }
}
