/*
 * Hosts two message tabs in a pager: a MessageFragment2 at index 0 and a MessageFragment at index
 * 1, which carries a red unread dot. onCreate binds the presenter and reads the "isMsg" extra as
 * the dot's first state. It then builds the toolbar, which asks the presenter for user info, and
 * the tabs, and the "position" extra picks the starting page. Later, setUnReadFlag recomputes the
 * dot from a message string, and selecting tab 1 hides it. When "isReceiver" is true, a task moves
 * to tab 1 300 ms after setup.
 */
package com.talnobex.evcharge.ue.ui.notify;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.EvMessage;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.UnreadView;
import com.talnobex.evcharge.presenter.UnreadMessagePresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.NoScrollViewPager;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.TabLayoutUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseIIActivity<UnreadMessagePresenter> implements UnreadView {

    private TTToolbar toolbar;
    private NoScrollViewPager viewPager;
    private TabLayout tabLayout;
    private MessageFragment messageFragment;
    private MessageFragment2 notificationFragment;
    private List<String> titles;
    private ImageView redDot;
    private int selectedPosition;
    /**
     * Read from the intent before the tabs are built, because createTabViewWithBadge copies it
     * into the dot's visibility. setUnReadFlag overwrites it later.
     */
    private boolean hasUnread = false;

    @NonNull
    private List<String> buildTitles() {
        // Stores the list in the titles field as well as returning it. The tab views read titles
        // by index, so this must run before createTabView and createTabViewWithBadge.
        titles = new ArrayList<>();
        titles.add(getString(R.string.notification_text));
        titles.add(getString(R.string.msg_tab));
        return titles;
    }

    private int[] backgrounds = {R.drawable.notify_bg};

    private void initView() {
        setContentView(R.layout.activity_message);
        initToolbar();
        setupTabs(buildTitles());
    }

    Handler handler = new Handler();
    /**
     * Switches the pager to the message tab at index 1. setupTabs schedules it with a delay when
     * the screen is opened with "isReceiver".
     */
    Runnable switchToPage = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(1);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // The intent must carry extras. hasUnread is set here, before initView, so the badge tab
        // starts with the right visibility.
        Bundle bundle = getIntent().getExtras();
        hasUnread = bundle.getBoolean("isMsg");
        initView();
        Intent intent = getIntent();
        // Defaults to tab 0. For an "isReceiver" launch, the delayed switchToPage sets page 1
        // about 300 ms later, overriding this.
        selectedPosition = intent.getIntExtra("position", 0);
        viewPager.setCurrentItem(selectedPosition);
    }

    private void setupTabs(List<String> titles) {
        messageFragment = new MessageFragment();
        notificationFragment = new MessageFragment2();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The insertion order fixes the tab indices. Index 0 pairs notificationFragment with the
        // first title, and index 1 pairs messageFragment with the tab that has the red dot.
        fragments.add(notificationFragment);
        fragments.add(messageFragment);
        MessagePagerAdapter pagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.viewpagertab);
        viewPager.setNoScroll(false);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates the two tabs from the adapter, so getTabAt must come after it
        // or there is no tab to customise.
        tabLayout.getTabAt(0).setCustomView(createTabView(0));
        tabLayout.getTabAt(1).setCustomView(createTabViewWithBadge(1));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Opening the message tab only hides the dot on screen. Marking messages read
                // happens in MessageFragment.onStop.
                if (tab.getPosition() == 1) {
                    redDot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posting delays the indicator margin change until this setup pass has finished.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorMargin(tabLayout, 60, 60, 0);
            }
        });

        if (getIntent().getExtras().getBoolean("isReceiver")) {
            handler.postDelayed(switchToPage, 300);
        }
    }

    /**
     * 创建带小红点的view
     */
    public View createTabViewWithBadge(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null);
        TextView tvTabTitle = (TextView) view.findViewById(R.id.tv_tab_title);
        tvTabTitle.setText(titles.get(position));
        // This is the only place redDot is assigned. setUnReadFlag and the tab listener both rely
        // on it, so this view must be created before either is used.
        redDot = (ImageView) view.findViewById(R.id.iv_tab_red);

        if (hasUnread) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }

        return view;

    }


    /**
     * 创建没有小红点的view
     */
    public View createTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null);
        TextView tvTabTitle = (TextView) view.findViewById(R.id.tv_tab_title);
        tvTabTitle.setText(titles.get(position));
        view.findViewById(R.id.iv_tab_red).setVisibility(View.GONE);
        return view;

    }

    private View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    public void setUnReadFlag(String message) {
        // Replaces the flag taken from the intent with the result computed from the presenter's
        // message string.
        hasUnread = EvMessage.hasUnreadMessage(message);
        if (hasUnread) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickEffective(View view) {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * titles and fragments are parallel lists. getCount follows fragments, so titles needs at
     * least as many entries; here both hold two.
     */
    class MessagePagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<Fragment> fragments;

        public MessagePagerAdapter(FragmentManager fm, List<String> titles, ArrayList fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    private void initToolbar() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.my_msg_text));
        toolbar.setSupportBack(backListener);
        String userId = TTApplication.getInstance().getLoginUserId();
        // Starts a user-info request for the logged-in id while the screen is still being built.
        mPresenter.queryUserInfo(userId);
    }

}
