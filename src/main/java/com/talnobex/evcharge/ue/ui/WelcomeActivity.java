/*
 * Shows the start screen and gates entry on a privacy agreement stored in shared preferences, then
 * moves to the guide or home screen after a one-second delay. onResume starts storage setup. A
 * FinishUrl event, handled in onEventMainThread, or showRefreshDone then calls
 * bindCompositeSubscription. That method either shows the consent dialog or goes on to navigation
 * and auto-login. Agreeing stores the flag and reruns the same check, while refusing exits the
 * process. The presenter's timer drives the delayed navigation, and onDestroy clears the
 * presenter's view and context.
 */
package com.talnobex.evcharge.ue.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.AppUrlDetailInfo;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.RefreshView;
import com.talnobex.evcharge.presenter.FinishUrlPresenter;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.response.entity.FinishUrl;
import com.talnobex.evcharge.ue.ui.view.dialog.AlertDialog;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.ScreenUtils;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends BaseIIActivity<FinishUrlPresenter> implements RefreshView {

    private static final String TAG = WelcomeActivity.class.getSimpleName();
    /**
     * The dialog is built lazily on first show and reused after that, so its listeners are
     * attached only once.
     */
    private AlertDialog privacyDialog;
    private int screenWidth, screenHeight;
    private boolean reopenApp = false;

    private void showPrivacyDialog() {
        if (privacyDialog == null) {
            privacyDialog = createPrivacyDialog();

            privacyDialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyDialog.dismiss();
                    // Stores agreement as the string "1", the value isPrivacyAgreed looks for,
                    // before rerunning bindCompositeSubscription. The agreed branch then runs
                    // navigation and auto-login.
                    SpUtils.putString(WelcomeActivity.this.mContext, "welcomeSharePreferences",
                            "isAgreePrivcay", "1");
                    bindCompositeSubscription(getCompositeSubscription());
                }
            });
            privacyDialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyDialog.dismiss();
                    // Declining the privacy terms ends the whole process, not just this activity.
                    System.exit(0);
                }
            });

        }
        privacyDialog.show();
    }

    private void showNextPage() {
        // The guide is considered only when ViewUtils allows or requests it and the guide4 flag
        // isn't "1". Every other case goes to home after the same one-second delay.
        if (ViewUtils.isGuideAllowed(mContext) || ViewUtils.isGuideRequested(mContext)) {
            //先去检查是否是第一次启动app，是的话加载引导页
            if (isFirstGuideNeeded()) {
                //引导页
                mPresenter.startOverTimerTask(new TimerTask() {
                    @Override
                    public void run() {
                        ActivityNavigator.openGuide(mContext);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        // Finishing removes the welcome screen from the back stack, so pressing
                        // back on the guide does not return here.
                        finish();

                    }
                }, 1000);
            } else {
                launchSplashDelayed();
            }
        } else {
            launchSplashDelayed();
        }
    }

    /**
     * Opens home with false as its flag after 1000 ms, then finishes this activity. The timer runs
     * on the presenter, which onPause stops with stopOverTimerTask.
     */
    private void launchSplashDelayed() {
        mPresenter.startOverTimerTask(new TimerTask() {
            @Override
            public void run() {
                ActivityNavigator.openHome(mContext, false);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        }, 1000);
    }

    @Override
    public void showRefreshDone() {
        // Reached from the presenter's refresh callback. It takes the same consent check as a
        // FinishUrl event.
        bindCompositeSubscription(getCompositeSubscription());
    }


    /**
     * Central gate. With consent stored, it navigates and starts auto-login using this activity's
     * disposables. Without consent, it shows the dialog, whose agree button calls back here. Each
     * call that finds consent schedules navigation again.
     */
    private void bindCompositeSubscription(io.reactivex.disposables.CompositeDisposable compositeSubscription) {
        if (isPrivacyAgreed()) {
            showNextPage();
            TTApplication.getInstance().autoLogin(compositeSubscription);
        } else {
            showPrivacyDialog();
        }
    }

    @Override
    public void onClickEffective(View v) {
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 104 is handled here. RESULT_OK reruns the consent check, and any other
        // result closes the screen.
        if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                proceedAfterPrivacy();
            } else {
                finish();
            }
        }
    }

    /**
     * Same check as bindCompositeSubscription, but this path navigates without starting
     * auto-login.
     */
    private void proceedAfterPrivacy() {
        if (isPrivacyAgreed()) {
            showNextPage();
        } else {
            showPrivacyDialog();
        }
    }

    /**
     * Only the exact string "1" counts as consent; a missing key or any other stored value leads
     * to the dialog.
     */
    private boolean isPrivacyAgreed() {
        return "1".equals(SpUtils.getString(this, "welcomeSharePreferences",
                "isAgreePrivcay"));
    }

    /**
     * Builds the consent text in one SpannableStringBuilder with two tappable ranges, each opening
     * a web page under AppUrlUtil.mobileUrl.
     */
    private AlertDialog createPrivacyDialog() {
        AlertDialog dialog = new AlertDialog(mContext);
        TextView contentText = dialog.getContentText();

        SpannableStringBuilder style = new SpannableStringBuilder();

        String appName = getString(R.string.app_name);
        //设置文字
        String title = "感谢您使用" + appName + "APP!\n" +
                "我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在使用我们的产品前，请务必谨慎阅读、充分理解";
        style.append(title);

        String softWareName = "《" + appName + getString(R.string.software_protocol_text) + "》";

        style.append(softWareName + "、");

        // 设置部分文字点击事件
        ClickableSpan softWareAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityNavigator.openWebPage(mContext, getString(R.string.software_protocol_text),
                        AppUrlUtil.mobileUrl + "licensingAgreement.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };
        // The span covers exactly softWareName. It starts at title.length() because title was the
        // first text appended, and the comma that follows stays unlinked.
        style.setSpan(softWareAgreementClickableSpan, title.length(), title.length() + softWareName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Recorded before privacyTitle is appended, so the second span starts exactly where that
        // title begins.
        int start = style.length();

        String privacyTitle = "《" + appName + getString(R.string.privacy_agreement_text) + "》";
        style.append(privacyTitle);


        ClickableSpan privacyAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityNavigator.openWebPage(mContext, getString(R.string.privacy_agreement_text),
                        AppUrlUtil.mobileUrl + "privacyPolicy.html");

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };

        style.append("各条款，我们按照上述政策收集、使用和共享您的个人信息。\n" +
                "如您同意，请点击“同意”开始接受我们的服务。");

        // Applied after the closing sentence is appended. The offsets still hold because that
        // sentence lies after privacyTitle's range.
        style.setSpan(privacyAgreementClickableSpan, start, start + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the links would
        // render but not react.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(style);
        // A transparent highlight hides the default background flash when a link is tapped.
        contentText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        return dialog;
    }

    private boolean isFirstGuideNeeded() {
        // The guide is needed unless the guide4 key holds "1"; this class reads that key but never
        // writes it.
        return !"1".equals(SpUtils.getString(this, "welcomeSharePreferences", "guide4"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Real metrics include the system bars. They are used below to place the label's top
        // margin.
        DisplayMetrics dm = ScreenUtils.getRealDisplayMetrics(mContext);
        ScreenUtils.getDisplayMetrics(mContext);

        // requestWindowFeature must run before setContentView, or Android throws when the feature
        // is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // From API 19, sticky immersive mode hides both navigation and status bars, and they
            // hide again after a swipe reveals them.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setContentView(R.layout.activity_welcome);

        if (mPresenter != null) {
            // Gives the presenter this activity as its view and context; onDestroy sets both back
            // to null.
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        // These dimensions size the bundled welcome image and any downloaded replacement.
        screenWidth = display.widthPixels;
        screenHeight = display.heightPixels;

        ImageView mImageView = findViewById(R.id.welcome_img);
        ImageView welcome_tv = findViewById(R.id.welcome_tv);
        ViewUtils.loadImage(getResources(), R.drawable.welcome1, mImageView, screenWidth, screenHeight);
        welcome_tv.bringToFront();
        List<AppUrlDetailInfo> urlDetails = TTApplication.getInstance().getAppUrlDetails2();
        // A downloaded image whose SD path contains "prologue" replaces the bundled one. The first
        // match wins and later entries are skipped. A null or empty list keeps the bundled image.
        if (urlDetails != null && urlDetails.size() > 0) {
            for (AppUrlDetailInfo info : urlDetails) {
                if (info.isDownload()) {
                    if (info.getImgSDUrl().contains("prologue")) {
                        ViewUtils.loadImage(info, mImageView, screenWidth, screenHeight);

                        break;
                    }
                }
            }
        }
        TTApplication.getInstance().setUserLevel(getTaskId());

        //判断是否有跳转参数
        reopenApp = getIntent().getBooleanExtra("reopen_app", false);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) welcome_tv.getLayoutParams();
        // Puts the label 10% of the real screen height below the top. For example, 2400 pixels
        // gives a 240-pixel margin, and the cast truncates any fraction.
        lp.topMargin = (int) (dm.heightPixels * 0.1);
        welcome_tv.setLayoutParams(lp);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds an activity component on the app component and injects mPresenter through
        // injectWelcomeActivity.
        ActivityComponentImpl.newBuilder()
                .appComponent(appComponent)
                .build()
                .injectWelcomeActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Drops the presenter's references to this activity before teardown, so a presenter that
        // outlives it does not keep it.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishUrl finishUrl) {
        if (finishUrl != null) {
            bindCompositeSubscription(getCompositeSubscription());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and ignored, so the welcome screen can't be left with the back key;
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Stops the presenter's navigation timer. Because onResume reruns setup, a resumed screen
        // schedules navigation again.
        mPresenter.stopOverTimerTask();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Asks for permissions and the URL setting; the FinishUrl that follows triggers navigation
        // and login.
        TTApplication.getInstance().initStorageDirectories(this, getCompositeSubscription());
        super.onResume();
    }
}
