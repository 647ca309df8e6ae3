/*
 * Runs a three-page, full-screen onboarding pager with a dot indicator. initView inflates the
 * pages into a ViewPager and attaches a page-change listener that shows the start button only on
 * the last page. Tapping the button records that the guide has run, opens the welcome screen and
 * closes this one. Back presses go through DoubleBackExitHelper, as on the main screen.
 */
package com.talnobex.evcharge.ue.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.ui.adapter.ViewPagerAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.indicator.navigator.circle.CircleNavigator;
import com.talnobex.evcharge.util.DoubleBackExitHelper;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class PageViewActivity extends BaseIIActivity
{

    private ViewPager guideViewPager;
    /**
     * Holds the three inflated pages in display order; its size sets both the offscreen page limit
     * and the number of indicator dots.
     */
    private List<View> guidePages = new ArrayList<View>();
    private ViewPagerAdapter guideAdapter;
    private View guidePage1, guidePage2, guidePage3;
    private TextView startButton;
    private MagicIndicator pageIndicator;
    private DoubleBackExitHelper backKeyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        backKeyHandler = new DoubleBackExitHelper(this);

        // The full-screen flag hides the status bar while the guide is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        initView();
    }

    /**
     * Nothing to inject: this activity passes no presenter type to BaseIIActivity and never uses a
     * presenter.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean supportEventBus() {
        return false;
    }

    /**
     * 初始化引导点
     */
    private void initIndicator() {
        CircleNavigator circleNavigator = new CircleNavigator(this);
        // The dot count must match the page count, which is why initIndicator runs only after
        // initView has added all three pages.
        circleNavigator.setCircleCount(guidePages.size());
        circleNavigator.setNormalCircleColor(Color.LTGRAY);
        circleNavigator.setSelectedCircleColor(Color.DKGRAY);
        circleNavigator.setMaxRadius(10);
        // Tapping a dot moves the pager, and ViewPagerHelper.bind keeps the selected dot in step
        // when the user swipes instead.
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                guideViewPager.setCurrentItem(index);
            }
        });
        pageIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(pageIndicator, guideViewPager);
    }

    /**
     * init view
     */
    private void initView() {
        guideViewPager = (ViewPager) findViewById(R.id.mViewPager);
        startButton = (TextView) findViewById(R.id.start_btn);
        // Hidden at start to match page 0; only updateStartButton shows it again.
        startButton.setVisibility(View.GONE);
        pageIndicator = (MagicIndicator) findViewById(R.id.magic);
        // Registers this activity as the start button's click target, handled in onClickEffective.
        ViewUtils.bindClickListener(startButton, this);
        guidePage1 = View.inflate(this, R.layout.layout_pager_guide_1, null);
        guidePage2 = View.inflate(this, R.layout.layout_pager_guide_2, null);
        guidePage3 = View.inflate(this, R.layout.layout_pager_guide_3, null);
        guidePages.add(guidePage1);
        guidePages.add(guidePage2);
        guidePages.add(guidePage3);
        // An offscreen limit equal to the page count keeps all three pages attached, so swiping
        // back never rebuilds them.
        guideViewPager.setOffscreenPageLimit(guidePages.size());
        guideAdapter = new ViewPagerAdapter(guidePages);
        guideViewPager.setAdapter(guideAdapter);
        guideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                updateStartButton(i);
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });
        initIndicator();
    }

    /**
     * 引导页跳转
     *
     * @param index 索引
     */
    private void updateStartButton(int index) {
        // Only index 2, the last of the three pages, shows the button; swiping back to 1 or 0
        // hides it again, and any other index leaves it unchanged.
        switch (index)
        {
            case 0:
                startButton.setVisibility(View.GONE);
                break;
            case 1:
                startButton.setVisibility(View.GONE);
                break;
            case 2:
                startButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 点击进入
     */
    @Override
    public void onClickEffective(View view)
    {
        switch (view.getId())
        {
            case R.id.start_btn:
                finishGuide();
                break;
        }
    }

    /**
     * 结束引导
     */
    private void finishGuide() {
        // Stores "1" under firstrunning before the welcome screen opens; finish then drops the
        // guide from the back stack, and the fade animations replace the default transition.
        SpUtils.putString(this, "welcomeSharePreferences", "firstrunning", "1");
        ActivityNavigator.openWelcome(this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back goes to DoubleBackExitHelper instead of finishing the guide at once.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return backKeyHandler.handleBackKey(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

}
