/*
 * Shows the app's about screen and runs its manual update check. onCreate attaches the injected
 * VersionPresenter to this activity. initView then fills the version label, the environment label
 * and the unread flag, and registers click handlers for each entry. Most entries open a web page
 * under AppUrlUtil.mobileUrl. The version_update entry asks the presenter for version data, which
 * comes back through showVersionInfo and goes to the AppUpdateManager created in initView.
 * onDestroy detaches the presenter again.
 */
package com.talnobex.evcharge.ue.ui.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.citypicker.adapter.SortAdapter;
import com.talnobex.evcharge.mvp.view.VersionView;
import com.talnobex.evcharge.network.response.VersionInfoResp;
import com.talnobex.evcharge.presenter.VersionPresenter;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.mpandroid.MyLineChart;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AppUpdateManager;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

public class AboutActivity extends BaseIIActivity<VersionPresenter>
        implements VersionView {

    /**
     * Created in initView and used by showVersionInfo and by the update button cases in
     * onClickEffective, so those paths rely on initView having run first.
     */
    private AppUpdateManager updateHelper;
    public SortAdapter sortAdapter;
    private MyLineChart lineChart;

    /**
     * Must run after setContentView, because every lookup here reads views from the activity_about
     * layout.
     */
    private void initView() {
        initToolbar();
        // An empty phone_no_format_text resource hides the service phone block with INVISIBLE, so
        // the block keeps its space in the layout instead of collapsing.
        if (getString(R.string.phone_no_format_text).length() == 0) {
            findViewById(R.id.ser_phone_part).setVisibility(View.INVISIBLE);
        }
        if (ViewUtils.isVersionHidden(mContext)) {
            findViewById(R.id.about_version).setVisibility(View.GONE);
        }
        // Each registered id is routed to onClickEffective; ok_btn, next_btn and cancel_btn are
        // also handled there but are not registered here.
        viewHelper.setOnClickListener(R.id.about_agreement, this);
        viewHelper.setOnClickListener(R.id.about_privacy, this);
        viewHelper.setOnClickListener(R.id.about_version, this);
        viewHelper.setOnClickListener(R.id.about_feedback, this);
        viewHelper.setOnClickListener(R.id.about_company, this);
        viewHelper.setOnClickListener(R.id.version_update, this);
        viewHelper.setOnClickListener(R.id.ser_phone_tv, this);
        viewHelper.setOnClickListener(R.id.help_rl, this);
        updateHelper = new AppUpdateManager();

        PackageManager pm = getPackageManager();
        PackageInfo pi = null;
        // If the package lookup fails, the exception is swallowed and about_appversion keeps its
        // layout text. On success the label is the version string followed directly by
        // versionName, with no separator added here.
        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
            ((TextView) viewHelper.findView(R.id.about_appversion)).setText(getString(R.string.version) + pi.versionName);
        } catch (PackageManager.NameNotFoundException nnfe) {
        }

        // The unread flag follows TTApplication's push registration state at the moment the screen
        // is built; nothing in this class updates it later.
        if (TTApplication.getInstance().isPushRegistered()) {
            ((ImageView) viewHelper.findView(R.id.iv_flag_unread)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) viewHelper.findView(R.id.iv_flag_unread)).setVisibility(View.GONE);
        }

        // about_version_tv is shown only when testApiUrl contains one of the two markers. They are
        // checked in this order, so a URL containing both gets env1_text.
        if (AppUrlUtil.testApiUrl.contains("prepd1")) {
            ((TextView) viewHelper.findView(R.id.about_version_tv)).setText(R.string.env1_text);
            ((TextView) viewHelper.findView(R.id.about_version_tv)).setVisibility(View.VISIBLE);
        } else if (AppUrlUtil.testApiUrl.contains("prepd3")) {
            ((TextView) viewHelper.findView(R.id.about_version_tv)).setText(R.string.env2_text);
            ((TextView) viewHelper.findView(R.id.about_version_tv)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) viewHelper.findView(R.id.about_version_tv)).setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.about_info_text);
        toolbar.setSupportBack(this);
    }

    @Override
    public void onItemClickEffective(AdapterView parent, View view, int position, long id) {
    }

    @Override
    public void showVersionInfo(VersionInfoResp response) {
        // Receives the presenter's answer to queryVersionInfo and passes it, with dialogWidth and
        // this activity, to the update manager.
        updateHelper.checkVersion(this, response, true, dialogWidth, this, this);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView://返回
                this.finish();
                break;
            case R.id.ser_phone_tv:
                ActivityNavigator.callService(this);
                break;
            case R.id.help_rl:
                ActivityNavigator.openWebPage(this,
                        getString(R.string.help_text),
                        AppUrlUtil.mobileUrl + "help.html");
                break;
            case R.id.about_agreement:
                ActivityNavigator.openWebPage(this,
                        getString(R.string.software_protocol_text),
                        AppUrlUtil.mobileUrl + "licensingAgreement.html");
                break;
            case R.id.about_privacy:
                ActivityNavigator.openWebPage(this,
                        getString(R.string.privacy_agreement_text),
                        AppUrlUtil.mobileUrl + "privacyPolicy.html");
                break;
            case R.id.about_feedback:
                ActivityNavigator.openFeedback(this, "");
                break;
            case R.id.about_version:
                ActivityNavigator.openWebPage(this,
                        getString(R.string.version_info_text),
                        AppUrlUtil.mobileUrl + "versionIntroduction.html");
                break;
            case R.id.cancel_btn:
                updateHelper.onUpdateClosed(this);
            case R.id.next_btn:
                updateHelper.skipVersionUpdate(this);
                break;
            case R.id.about_company:
                ActivityNavigator.openWebPage(this,
                        getString(R.string.company_info_text),
                        AppUrlUtil.mobileUrl + "companyIntroduction.html");
                break;
            case R.id.version_update:
                // With no network the method stops after the toast and the presenter is never
                // asked, so showVersionInfo is not reached.
                if (!TTApplication.isNetworkAvailable()) {
                    ToastHelper.showShortToast(R.string.network_disconnect_text);
                    return;
                }
                // Version info is prepared before queryVersionInfo so the response in showVersionInfo has
                // state to compare against.
                updateHelper.initVersionInfo(this, true, false);
                mPresenter.queryVersionInfo();
                break;
            case R.id.ok_btn:
                updateHelper.requestDownloadPermission(this);
                break;
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The presenter gets this activity as both view and context before initView, so a later
        // response can call back into it.
        if (this.mPresenter != null) {
            this.mPresenter.setView(this);
            this.mPresenter.setContext(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        // Undoes the setView and setContext calls made in onCreate, before the base class tears
        // down.
        if (this.mPresenter != null) {
            this.mPresenter.setView(null);
            this.mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds an activity component on top of the app component and injects this activity,
        // which is how mPresenter is supplied; onCreate and onDestroy guard against it still being
        // null.
        ActivityComponentImpl
                .newBuilder()
                .appComponent(appComponent)
                .build()
                .injectAboutActivity(this);
    }
}
