/*
 * Shows a three-page, full-screen welcome pager on first run. Only the last page shows a button,
 * and pressing it finishes the flow. Each page loads a bundled drawable sized to the window, and
 * loadWelcomeImage may then override it with a downloaded image. Finishing writes "firstrunning" =
 * "1", which is the flag StartActivity.isFirstRun reads, and then opens the welcome screen. Back
 * presses go to DoubleBackExitHelper.
 */
package com.talnobex.evcharge.ue.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.AppUrlDetailInfo;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.util.DoubleBackExitHelper;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.List;

public class PageActivity extends BaseIIActivity {
    private ViewPager viewPager = null;
    private DoubleBackExitHelper backKeyHandler = null;
    private int screenWidth;
    private int screenHeight;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean supportEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_home);
        viewPager = (ViewPager) findViewById(R.id.pager);
        WelcomePagerAdapter mPagerAdapter = new WelcomePagerAdapter();
        viewPager.setAdapter(mPagerAdapter);
        // handle back key
        backKeyHandler = new DoubleBackExitHelper(this);
        // The fullscreen flag is set before the window metrics below are read, so the load size
        // matches the fullscreen window.
        getWindow().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //全面屏代码 勿删
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;  // 屏幕宽度（像素）
        screenHeight = metrics.heightPixels;  // 屏幕高度（像素）
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The helper's return value decides whether the back press is consumed.
                return backKeyHandler.handleBackKey(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.experience_immediately: {
                // Only the button on page 2 has its click listener bound, so this path is
                // reachable only from the last page.
                finishWelcome();
                break;
            }
        }
    }

    private void finishWelcome() {
        // This is the exact value StartActivity.isFirstRun checks, so later launches skip this
        // pager and go to the welcome screen.
        SpUtils.put(this, "welcomeSharePreferences", "firstrunning", "1");
        ActivityNavigator.openWelcome(this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private class WelcomePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Three pages, positions 0 to 2, which match the keywords in loadWelcomeImage.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = getLayoutInflater().inflate(R.layout.welcome_sub_view, null);
            switch (position) {
                case 0:
                    ViewUtils.loadResImage(getResources(), R.drawable.welcome_one, (ImageView) v.findViewById(R.id.image_view), screenWidth, screenHeight);
                    // The button is hidden on the first two pages, so the flow can end only from
                    // the last page.
                    v.findViewById(R.id.experience_immediately).setVisibility(View.GONE);
                    break;
                case 1:
                    ViewUtils.loadResImage(getResources(), R.drawable.welcome_two, (ImageView) v.findViewById(R.id.image_view), screenWidth, screenHeight);
                    v.findViewById(R.id.experience_immediately).setVisibility(View.GONE);
                    break;
                case 2:
                    ViewUtils.loadResImage(getResources(), R.drawable.welcome_three, (ImageView) v.findViewById(R.id.image_view), screenWidth, screenHeight);
                    ViewUtils.bindClickListener(v.findViewById(R.id.experience_immediately), PageActivity.this);
                    v.findViewById(R.id.experience_immediately).setVisibility(View.VISIBLE);
                    break;
            }
            // Runs after the bundled drawable is loaded, so a matching downloaded image overrides
            // it.
            loadWelcomeImage(v, position);
            container.addView(v, 0);
            return v;
        }
    }

    private void loadWelcomeImage(View v, int position) {
        // Keywords map to positions as "pagefirst" to 0, "pagesecond" to 1 and "pagethird" to 2,
        // and the first downloaded match wins. A null or empty list keeps the drawables.
        List<AppUrlDetailInfo> appUrlDetailInfos = TTApplication.getInstance().getAppUrlDetails2();
        if (null != appUrlDetailInfos && appUrlDetailInfos.size() > 0) {
            for (AppUrlDetailInfo appUrlDetailInfo : appUrlDetailInfos) {
                if (appUrlDetailInfo.isDownload()) {
                    if (appUrlDetailInfo.getImgSDUrl().contains("pagefirst") && position == 0) {
                        ImageView viewById = (ImageView) v.findViewById(R.id.image_view);
                        ViewUtils.loadAppImage(appUrlDetailInfo, viewById, screenWidth, screenHeight);
                        break;
                    } else if (appUrlDetailInfo.getImgSDUrl().contains("pagesecond") && position == 1) {
                        ImageView viewById = (ImageView) v.findViewById(R.id.image_view);
                        ViewUtils.loadAppImage(appUrlDetailInfo, viewById, screenWidth, screenHeight);
                        break;
                    } else if (appUrlDetailInfo.getImgSDUrl().contains("pagethird") && position == 2) {
                        ImageView viewById = (ImageView) v.findViewById(R.id.image_view);
                        ViewUtils.loadAppImage(appUrlDetailInfo, viewById, screenWidth, screenHeight);
                        break;
                    }
                }
            }
        }
    }

    private void reservedHook() {

    }
}
