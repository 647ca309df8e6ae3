/*
 * Shows a two-page, full-screen guide in a ViewPager, with a button on each page that first moves
 * to the last page and then finishes the guide and opens home. onCreate reads the real display
 * size, which chooses between two sets of drawables, and the window size, which is passed as the
 * image load size. Each page loads a bundled drawable first, and loadGuideImage may then replace
 * it with a matching downloaded image from the application. Back presses go to
 * DoubleBackExitHelper, and onClickEffective counts button clicks in pageIndex against the
 * adapter's page count.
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
import com.talnobex.evcharge.util.ScreenUtils;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.List;

public class GuideActivity extends BaseIIActivity {
    private ViewPager viewPager = null;
    private DoubleBackExitHelper backKeyHandler = null;
    private int screenWidth;
    private int screenHeight;
    /**
     * Counts button clicks and starts at 1; swipes do not change it.
     */
    int pageIndex = 1;
    /**
     * The real display size is used only to choose the drawable, while screenWidth and
     * screenHeight set the load size.
     */
    private int displayHeight;
    private int displayWidth;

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
        setContentView(R.layout.activity_page);
        //获取硬件屏幕的宽和高
        DisplayMetrics displayMetrics = ScreenUtils.getRealDisplayMetrics(mContext);
        displayWidth = displayMetrics.widthPixels;
        displayHeight = displayMetrics.heightPixels;
        viewPager = (ViewPager) this.findViewById(R.id.pager);
        GuidePagerAdapter mPagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(mPagerAdapter);
        // handle back key
        pagerAdapter = mPagerAdapter;
        backKeyHandler = new DoubleBackExitHelper(this);
        getWindow().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //全面屏代码 勿删
        DisplayMetrics metrics = new DisplayMetrics();
        // Read after the fullscreen flag is set, so these metrics describe the fullscreen window.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;  // 屏幕宽度（像素）
        screenHeight = metrics.heightPixels;  // 屏幕高度（像素）
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is handled only by the helper, and its return value decides whether the key
                // is consumed.
                return backKeyHandler.handleBackKey(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Two pages: this count is also the value of pageIndex that makes a click finish the
            // guide.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page view itself is the key object returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = getLayoutInflater().inflate(R.layout.guide_sub_view, null);
            switch (position) {
                case 0:
                    int resId = R.drawable.guide1_1560;
                    // Integer division picks the image set: 1920 / 1080 gives 1 and selects the
                    // 1280 image, while 2340 / 1080 gives 2 and keeps the 1560 image. A
                    // displayWidth of 0 would throw ArithmeticException.
                    if ((displayHeight / displayWidth) == 1) {
                        resId = R.drawable.guide1_1280;
                    }

                    ViewUtils.loadResImage(getResources(), resId, (ImageView) v.findViewById(R.id.image_view), screenWidth, screenHeight);
                    ViewUtils.bindClickListener(v.findViewById(R.id.experience_immediately), GuideActivity.this);
                    v.findViewById(R.id.experience_immediately).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    int resId2 = R.drawable.guide2_1560;
                    if ((displayHeight / displayWidth) == 1) {
                        resId2 = R.drawable.guide2_1280;
                    }

                    ViewUtils.loadResImage(getResources(), resId2, (ImageView) v.findViewById(R.id.image_view), screenWidth, screenHeight);
                    ViewUtils.bindClickListener(v.findViewById(R.id.experience_immediately), GuideActivity.this);
                    v.findViewById(R.id.experience_immediately).setVisibility(View.VISIBLE);
                    break;
            }
            // Runs after the bundled drawable is loaded, so a matching downloaded image takes its
            // place.
            loadGuideImage(v, position);
            // The view added here is the same object returned and later removed in destroyItem.
            container.addView(v, 0);
            return v;
        }

    }

    private void loadGuideImage(View v, int position) {
        // The first downloaded entry whose getImgSDUrl contains this page's keyword is loaded, and
        // the loop then stops. A null or empty list leaves the bundled drawable in place.
        List<AppUrlDetailInfo> appUrlDetailInfos = TTApplication.getInstance().getAppUrlDetails2();
        if (null != appUrlDetailInfos && appUrlDetailInfos.size() > 0) {
            for (AppUrlDetailInfo appUrlDetailInfo : appUrlDetailInfos) {
                if (appUrlDetailInfo.isDownload()) {
                    // For example, a downloaded entry whose path contains "pagefirst" replaces
                    // page 0.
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
                    } else if (appUrlDetailInfo.getImgSDUrl().contains("pagefour") && position == 3) {
                        ImageView viewById = (ImageView) v.findViewById(R.id.image_view);
                        ViewUtils.loadAppImage(appUrlDetailInfo, viewById, screenWidth, screenHeight);
                        break;
                    }
                }
            }
        }
    }

    GuidePagerAdapter pagerAdapter;

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.experience_immediately: {
                // The first click, with pageIndex at 1, calls setCurrentItem(2), which ViewPager
                // clamps to the last page (index 1), and raises pageIndex to 2. The second click
                // matches getCount and finishes the guide.
                if (pageIndex == pagerAdapter.getCount()) {
                    finishGuide();
                } else {
                    viewPager.setCurrentItem(2, true);
                    pageIndex++;
                }
                break;
            }
        }
    }

    private void finishGuide() {
        // Records that the guide has been completed, under key "guide4" in the
        // "welcomeSharePreferences" store.
        SpUtils.put(this, "welcomeSharePreferences", "guide4", "1");
        ActivityNavigator.openHome(mContext, false);
        finish();
        // The fade transition is set after finish so that it applies to this exit.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

}
