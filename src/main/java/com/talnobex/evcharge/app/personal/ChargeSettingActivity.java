/*
 * Lets the user pick one of two charge modes, 0 for the auto row and 1 for the timed row, shown by
 * a check image beside each row. The starting mode comes from the intent extra appChargeMode and
 * defaults to 0. Tapping a row stores the new mode in chargeMode and asks SettingPresenter to save
 * it for the logged-in user. When the presenter answers through onCallback, the check images are
 * redrawn from chargeMode and a success toast appears, so the visible choice changes only after
 * that callback.
 */
package com.talnobex.evcharge.app.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.CallbackView;
import com.talnobex.evcharge.presenter.SettingPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

public class ChargeSettingActivity extends BaseIIActivity<SettingPresenter> implements CallbackView {

    private TTToolbar toolbar;
    private ImageView autoChargeImage;
    private RelativeLayout autoChargeLayout;
    private ImageView timeChargeImage;
    private RelativeLayout timeChargeLayout;
    /**
     * 0 selects the auto row and any other value the timed row; it is set before the save request
     * so onCallback can redraw from it.
     */
    private int chargeMode;

    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void initToolbar() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.charge_settnig_title));
        toolbar.setSupportBack(backClickListener);
    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            case R.id.auto_charge_rl:
                // The images are not touched here; they change only when onCallback runs.
                chargeMode=0;
                mPresenter.updateSetting(TTApplication.getInstance().getLoginUserId(), chargeMode);
                break;
            case R.id.time_charge_rl:
                chargeMode=1;
                mPresenter.updateSetting(TTApplication.getInstance().getLoginUserId(), chargeMode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_setting);
        // The presenter is given this view and context here, and both are cleared in onDestroy, so
        // it keeps no reference to a finished activity.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        chargeMode = this.getIntent().getIntExtra("appChargeMode", 0);
        initChargeOptions();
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

    public void initChargeOptions() {
        autoChargeLayout = (RelativeLayout) findViewById(R.id.auto_charge_rl);
        timeChargeLayout = (RelativeLayout) findViewById(R.id.time_charge_rl);
        ViewUtils.setClickListener(autoChargeLayout, this);
        ViewUtils.setClickListener(timeChargeLayout, this);
        autoChargeImage = (ImageView) findViewById(R.id.charge_setting_img1);
        timeChargeImage = (ImageView) findViewById(R.id.charge_setting_img2);

        // Any mode other than 0, such as 1 or an unexpected 2, shows the timed check and hides the
        // auto one.
        if (chargeMode == 0){
            autoChargeImage.setVisibility(View.VISIBLE);
            timeChargeImage.setVisibility(View.GONE);
        } else {
            autoChargeImage.setVisibility(View.GONE);
            timeChargeImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * 获取当前Activity的组件结构
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void onCallback() {

        // Redraws from the value stored before the request, because the callback carries no mode
        // of its own.
        if (chargeMode == 0){
            autoChargeImage.setVisibility(View.VISIBLE);
            timeChargeImage.setVisibility(View.GONE);
        } else {
            autoChargeImage.setVisibility(View.GONE);
            timeChargeImage.setVisibility(View.VISIBLE);
        }
        ToastHelper.showShortToast("设置成功");
    }
}
