/*
 * Settings screen that turns taps on its rows, a push switch and an update dialog into calls on an
 * AccountSettingsPresenter. onCreate binds the presenter to this view and context, finds the views
 * and routes their clicks to onClickEffective; onDestroy unbinds them. The logout and push
 * requests disable the control that started them, and the matching VersionView2 callbacks
 * re-enable it. onResume re-queries the user's info, so chargeMode and username (read by the
 * charge-setting and reset-password rows) follow the latest reply.
 */
package com.talnobex.evcharge.app.personal;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.SettingInfo;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.AccountSettingsPresenter;
import com.talnobex.evcharge.mvp.view.VersionView2;
import com.talnobex.evcharge.network.response.VersionInfoResp;
import com.talnobex.evcharge.network.response.entity.UserInfoItem;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.SlideSwitch2;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AppUpdateManager;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.ToastHelper;

public class SettingActivity extends BaseIIActivity<AccountSettingsPresenter> implements
                                                                              VersionView2 {


    private TextView versionNewText, versionNotNewText;
    private SlideSwitch2 pushSwitch;//推送开关
    private RelativeLayout logoutButton; //退出登陆
    private RelativeLayout chargeSettingButton;//充电设置
    private RelativeLayout restPasswordButton;//重置密码
    private RelativeLayout versionUpdateButton;//版本更新
    private RelativeLayout aboutMyButton;//关于
    private RelativeLayout feedbackButton;//用户反馈
    /**
     * Created in onCreate; the version row, the three dialog buttons and showVersionInfo all go
     * through this one instance.
     */
    private AppUpdateManager dialogHelper;
    private String account;

  
    /**
     * Set only by showUserInfoItem, so it stays 0 until the first reply to onResume's query
     * arrives.
     */
    private int chargeMode;
    /**
     * Starts empty and is replaced by showUserInfoItem; whatever it holds at click time is passed
     * to the password screen.
     */
    private String username = "";

    private void initToolbar() {
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.setting_text);
        toolbar.setSupportBack(this);
    }

    @Override
    public void showVersionInfo(VersionInfoResp resp) {
        // Hands the presenter's response to the update manager, together with the inherited
        // dialogWidth and this activity in the remaining roles.
        dialogHelper.checkVersion(this, resp, true, dialogWidth, this,this);
    }

    @Override
    public void showVersionStatus(int status) {
        // Re-enables the logout row that onClickEffective disabled just before calling
        // mPresenter.logout, so repeat taps are blocked while that request runs.
        logoutButton.setEnabled(true);
    }

    @Override
    public void showUserInfoItem(UserInfoItem item) {
        // Both values are only stored here and read later by the charge-setting and reset-password
        // clicks.
        chargeMode = item.getAppChargeMode();
        username = item.getUsername();
    }



    @Override
    public void hideVersionInfo() {
        // Sends the user back to the login screen through ViewUtils.
        ViewUtils.backToLogin(this);

    }

    @Override
    public void showVersionCount(int num) {
        // Re-enables the push switch that the slide listener disabled before calling enablePush or
        // disablePush.
        pushSwitch.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        // mPresenter comes from the injection in setupActivityComponent, which is checked for null
        // before the view and context are bound.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        versionNewText = (TextView) findViewById(R.id.version_update_isnew);
        versionNotNewText = (TextView) findViewById(R.id.version_update_notnew);
        pushSwitch = (SlideSwitch2) findViewById(R.id.push_msg_ss);
        logoutButton = (RelativeLayout) findViewById(R.id.logout_btn); //退出登陆
        chargeSettingButton = (RelativeLayout) findViewById(R.id.charge_setting);//充电设置
        restPasswordButton = (RelativeLayout) findViewById(R.id.rest_password);//重置密码
        versionUpdateButton = (RelativeLayout) findViewById(R.id.version_update);//版本更新
        aboutMyButton = (RelativeLayout) findViewById(R.id.about_my);//关于
        feedbackButton = (RelativeLayout) findViewById(R.id.feedback);//用户反馈
        // The six rows all route their taps to onClickEffective, which tells them apart by view
        // id.
        ViewUtils.setOnClickListener(logoutButton, this);
        ViewUtils.setOnClickListener(chargeSettingButton, this);
        ViewUtils.setOnClickListener(restPasswordButton, this);
        ViewUtils.setOnClickListener(versionUpdateButton, this);
        ViewUtils.setOnClickListener(aboutMyButton, this);
        ViewUtils.setOnClickListener(feedbackButton, this);

        initToolbar();
        // Must run after pushSwitch has been looked up above, because it sets the switch state and
        // attaches its listener.
        initPushSwitch();
        dialogHelper=new AppUpdateManager();

        // When push is registered, stores isNewVersion as "1" in welcomeSharePreferences and shows
        // the not-new label; otherwise only the is-new label is shown.
        if (TTApplication.getInstance().isPushRegistered()){
            SpUtils.put(mContext, "welcomeSharePreferences", "isNewVersion", "1");
            viewHelper.getView(R.id.version_update_notnew).setVisibility(View.VISIBLE);
            viewHelper.getView(R.id.version_update_isnew).setVisibility(View.GONE);

        }else {
            viewHelper.getView(R.id.version_update_notnew).setVisibility(View.GONE);
            viewHelper.getView(R.id.version_update_isnew).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's references to this activity before it is destroyed, so later
        // callbacks don't reach a dead view.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from the
        // screens opened below, so the user's info is fetched again each time.
        mPresenter.queryUserInfo(TTApplication.getInstance().getLoginUserId());
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.logout_btn: // 退出登录
                // Disabled until showVersionStatus re-enables it.
                logoutButton.setEnabled(false);
                mPresenter.logout(TTApplication.getInstance().getLoginUserId());
                // After sending the logout request, resets the stored tab index to 0 and writes
                // addCar "1" to welcomeSharePreferences.
                TTApplication.getInstance().setTabIndex(0);
                SpUtils.put(mContext, "welcomeSharePreferences", "addCar", "1");
                break;
            case R.id.charge_setting: // 充电设置
                ActivityNavigator.openChargeSetting(mContext,chargeMode);
                break;
            case R.id.rest_password:
                ActivityNavigator.openPassword(mContext,R.string.reset_passwd_text,username);
                break;
            case R.id.version_update: // 版本更新
                // Offline taps only show a toast and return before the update manager or presenter
                // is touched.
                if (!TTApplication.isNetworkAvailable()) {
                    ToastHelper.showShortToast(R.string.network_disconnect_text);
                    return;
                }

                // The manager is set up before the request is sent, ahead of any response reaching
                // showVersionInfo.
                dialogHelper.initVersionInfo(this,true,false);
                mPresenter.checkVersion();
                break;

            case R.id.about_my: // 关于
                ActivityNavigator.openAbout(mContext);
                break;
            case R.id.feedback: // 用户反馈
                ActivityNavigator.openFeedback(this, "");
                break;
            // These three ids are not registered in onCreate; their clicks arrive through this
            // activity being handed to dialogHelper as a listener, and each is forwarded to the
            // manager.
            case R.id.ok_btn:
                dialogHelper.requestDownloadPermission(this);
                break;
            case R.id.cancel_btn:
                dialogHelper.onUpdateClosed(this);
                break;
            case R.id.next_btn:
                dialogHelper.skipVersionUpdate(this);
                break;
        }
    }


    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent)
                .build().inject(this);
    }


    /**
     * 初始化消息推送开关
     */
    private void initPushSwitch() {
        // The account is kept in a field because the slide listener below re-reads the stored push
        // setting for it on every slide.
        account = TTApplication.getInstance().getCurrentUser().getAccount();
        boolean supportPush = SettingInfo.supportPush(account);
        // The switch opens showing the stored setting for this account.
        pushSwitch.setChecked(supportPush);
        pushSwitch.setSlideListener(new SlideSwitch2.SlideListener() {
            @Override
            public void open() {
                if (TTApplication.isNetworkAvailable()){
                    // A request is sent only when the stored setting differs from the new
                    // position, e.g. opening while push is already supported sends nothing and
                    // leaves the switch enabled.
                    if (!SettingInfo.supportPush(account)) {
                        pushSwitch.setEnabled(false);
                        // The switch stays disabled until showVersionCount re-enables it.
                        mPresenter.enablePush(TTApplication.getInstance().getLoginUserId(),
                                JPushInterface.getRegistrationID(mContext));
                    }
                }else {
                    ToastHelper.showShortToast( R.string.network_disconnect_text);
                }

            }

            @Override
            public void close() {
                if (TTApplication.isNetworkAvailable()){
                    // Mirrors open(): only an account with push currently supported sends
                    // disablePush, and the switch is disabled while that request runs.
                    if (SettingInfo.supportPush(account)) {
                        pushSwitch.setEnabled(false);
                        mPresenter.disablePush(TTApplication.getInstance().getLoginUserId());
                    }
                }else {
                    ToastHelper.showShortToast( R.string.network_disconnect_text);
                }

            }
        });
    }




}
