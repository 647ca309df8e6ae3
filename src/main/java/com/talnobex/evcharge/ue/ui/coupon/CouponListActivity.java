/*
 * Lists the logged-in user's coupon activities across three tabs. onCreate attaches the presenter,
 * reads an optional "balance" extra and asks the presenter to load the user's activities; the
 * loaded list arrives through showActivityUsers, and showEmptyUsers builds the same tabs with
 * empty lists. setupViewPager sorts the activities into three lists by whether their total, in-use
 * and unused counts are non-zero. It gives each list to its own CouponListFragment and mounts the
 * fragments in a pager linked to the tab layout. Each tab then gets a custom header whose number
 * is the sum of the matching count over its list, or zero in the empty case.
 */
package com.talnobex.evcharge.ue.ui.coupon;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.ActivityUserView;
import com.talnobex.evcharge.presenter.ActivityUserPresenter;
import com.talnobex.evcharge.network.response.entity.ActivityUser;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.NoScrollViewPager;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.ViewUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseIIActivity<ActivityUserPresenter> implements ActivityUserView {
    private TTToolbar toolbar;
    private PullToRefreshListView listView;
    private com.talnobex.evcharge.ui.adapter.BaseListAdapter<ActivityUser> couponAdapter;

    private double balance;


    //下面是Tablayout的相关变量
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private List<String> tabTitles;
    /**
     * Activities with a non-zero total; backs tab 0 and its header count.
     */
    private ArrayList<ActivityUser> totalList;
    /**
     * Activities with a non-zero in-use count; backs tab 1 and its header count.
     */
    private ArrayList<ActivityUser> isUseList;
    /**
     * Activities with a non-zero unused count; backs tab 2 and its header count.
     */
    private ArrayList<ActivityUser> endList;

    /**
     * Replaced by the full loaded list in setupViewPager.
     */
    private ArrayList<ActivityUser> couponList = new ArrayList<ActivityUser>();

    private NoDataTipsView noDataTipsView;

    private CouponListFragment totalFragment;
    private CouponListFragment isUseFragment;
    private CouponListFragment endFragment;

    private int selectedTab;


    @NonNull
    private List<String> createTabTitles() {
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.notification_text));
        tabTitles.add(getString(R.string.msg_tab));
        tabTitles.add(getString(R.string.msg_tab));

        return tabTitles;
    }

    private void initAdapter() {
        couponAdapter = new com.talnobex.evcharge.ui.adapter.BaseListAdapter<ActivityUser>(mContext, couponList, R.layout.item_coupon) {
            @Override
            public void convert(com.talnobex.evcharge.ui.adapter.CommonViewHolder holder, ActivityUser data, int position) {
                bindCouponItem(holder, data, position);
            }
        };
        addToolbarLayoutListener();
        listView.setAdapter(couponAdapter);
        noDataTipsView = new NoDataTipsView(mContext);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActivityUser activityUser = (ActivityUser) couponAdapter.getItem(position - 1);
                if (activityUser != null) {
                    ActivityNavigator.openCouponInfo(mContext, activityUser);
                }
            }
        });
    }

    private void initView() {
        toolbar = (TTToolbar) viewHelper.findView(R.id.toolbar);
        toolbar.setTitle(R.string.activity_list_text0);
        toolbar.setSupportBack(this);
        listView = (PullToRefreshListView) viewHelper.findView(R.id.listview);
    }

    Rect toolbarRect = new Rect();

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            toolbar.getGlobalVisibleRect(toolbarRect);
            if (toolbar.getBottom() != 0) {
                toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                toolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEmptyViewHeight(toolbarRect.bottom);
                    }
                }, 300);
            }
        }
    };

    private void addToolbarLayoutListener() {
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void setEmptyViewHeight(int y) {
        noDataTipsView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.FILL_PARENT,
                mHeight - y));
        if (couponAdapter.getCount() <= 0) {
            listView.getRefreshableView().addHeaderView(noDataTipsView);
        }
    }

    @Override
    public void hideUsers() {
    }

    @Override
    public void showActivityUsers(List<ActivityUser> userList) {
        setupViewPager(createTabTitles(), userList);
    }


    /**
     * Must run after setupViewPager has filled the three lists, since it sums counts over them.
     * Tab 0 sums getTotal over totalList, tab 1 sums getIsUse over isUseList and tab 2 sums
     * getUnUse over endList; for example, totals of 3 and 5 give 8 on tab 0. The plain title set
     * first is overwritten for positions 0 to 2.
     */
    public View createTabView(int position) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_tab_layout_str, null);
        final TextView textView = (TextView) tabView.findViewById(R.id.tv_tab_title);
        textView.setText(tabTitles.get(position));
        if (position == 0) {
            int size = 0;
            for (int i = 0; i < totalList.size(); i++) {
                size = size + totalList.get(i).getTotal();
            }
            textView.setText(String.format(getString(R.string.activity_list_text1), String.valueOf(size)));
        } else if (position == 1) {
            int size = 0;
            for (int i = 0; i < isUseList.size(); i++) {
                size = size + isUseList.get(i).getIsUse();
            }
            textView.setText(String.format(getString(R.string.activity_list_text2), String.valueOf(size)));
        } else if (position == 2) {
            int size = 0;
            for (int i = 0; i < endList.size(); i++) {
                size = size + endList.get(i).getUnUse();
            }
            textView.setText(String.format(getString(R.string.activity_list_text3), String.valueOf(size)));
        }
        return tabView;
    }

    @Override
    public void onItemClickEffective(AdapterView l, View v, int position, long id) {

    }

    @Override
    public void onClickEffective(View context) {
        // The left toolbar action closes the screen; other ids are ignored.
        switch (context.getId()) {
            case R.id.leftActionView:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_coupon_listview);
        // Attaches this screen to the presenter before the load request below is made.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            balance = getIntent().getExtras().getDouble("balance");
        }
        initView();
        mPresenter.loadActivityUsers(TTApplication.getInstance().getLoginUserId());
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    /**
     * Builds the same three-tab pager as setupViewPager, but with empty lists, and uses
     * createDefaultTabView so each header shows 0 without summing anything.
     */
    @Override public void showEmptyUsers() {
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.notification_text));
        tabTitles.add(getString(R.string.msg_tab));
        tabTitles.add(getString(R.string.msg_tab));

        totalList = new ArrayList<ActivityUser>();
        isUseList = new ArrayList<ActivityUser>();
        endList = new ArrayList<ActivityUser>();

        totalFragment = new CouponListFragment();
        isUseFragment = new CouponListFragment();
        endFragment = new CouponListFragment();

        Bundle totalBundle = new Bundle();
        Bundle isUseBundle = new Bundle();
        Bundle endBundle = new Bundle();

        // Each fragment receives its list under its own key: totalList, isUseList or endList.
        totalBundle.putSerializable("totalList", totalList);
        isUseBundle.putSerializable("isUseList", isUseList);
        endBundle.putSerializable("endList", endList);

        totalFragment.setArguments(totalBundle);
        isUseFragment.setArguments(isUseBundle);
        endFragment.setArguments(endBundle);


        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(totalFragment);
        fragments.add(isUseFragment);
        fragments.add(endFragment);

        // Titles and fragments are index-aligned; the adapter takes its page count from the
        // fragment list, so the title list needs at least as many entries.
        CouponPagerAdapter couponPagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);

        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.viewpagertab);
        viewPager.setNoScroll(false);
        viewPager.setAdapter(couponPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so tabs 0 to 2 exist for the three
        // fragments before their custom views are set.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(0).setCustomView(createDefaultTabView(0));
        tabLayout.getTabAt(1).setCustomView(createDefaultTabView(1));
        tabLayout.getTabAt(2).setCustomView(createDefaultTabView(2));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override protected boolean supportEventBus() {
        return true;
    }

    /**
     * Counterpart of createTabView that always shows 0, so it works before any lists have been
     * filled.
     */
    public View createDefaultTabView(int position) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_tab_layout_str, null);
        final TextView textView = (TextView) tabView.findViewById(R.id.tv_tab_title);
        textView.setText(tabTitles.get(position));
        if (position == 0) {
            textView.setText(String.format(getString(R.string.activity_list_text1), String.valueOf(0)));
        } else if (position == 1) {
            textView.setText(String.format(getString(R.string.activity_list_text2), String.valueOf(0)));
        } else if (position == 2) {
            textView.setText(String.format(getString(R.string.activity_list_text3), String.valueOf(0)));
        }
        return tabView;
    }

    /**
     * Receives the titles from createTabTitles together with the loaded users.
     */
    private void setupViewPager(List<String> tabTitles, List<ActivityUser> users) {
        System.currentTimeMillis();
        totalList = new ArrayList<ActivityUser>();
        isUseList = new ArrayList<ActivityUser>();
        endList = new ArrayList<ActivityUser>();

        // The three checks are independent, so one activity can land in several lists. For
        // example, total 3, in use 1 and unused 0 goes into totalList and isUseList only, while
        // total 0, in use 0 and unused 2 goes into endList only.
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getTotal() != 0) {
                totalList.add(users.get(i));
            }
            if (users.get(i).getUnUse() != 0) {
                endList.add(users.get(i));
            }
            if (users.get(i).getIsUse() != 0) {
                isUseList.add(users.get(i));
            }
        }

        // The cast throws ClassCastException if the list passed in is not an ArrayList.
        couponList = (ArrayList<ActivityUser>) users;

        // New fragments and a new adapter are created on every call, so a later load replaces the
        // whole pager content.
        totalFragment = new CouponListFragment();
        isUseFragment = new CouponListFragment();
        endFragment = new CouponListFragment();

        Bundle totalBundle = new Bundle();
        Bundle isUseBundle = new Bundle();
        Bundle endBundle = new Bundle();

        totalBundle.putSerializable("totalList", totalList);
        isUseBundle.putSerializable("isUseList", isUseList);
        endBundle.putSerializable("endList", endList);

        totalFragment.setArguments(totalBundle);
        isUseFragment.setArguments(isUseBundle);
        endFragment.setArguments(endBundle);


        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(totalFragment);
        fragments.add(isUseFragment);
        fragments.add(endFragment);

        CouponPagerAdapter couponPagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);

        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.viewpagertab);
        viewPager.setNoScroll(false);
        viewPager.setAdapter(couponPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Custom headers replace the plain text tabs that setupWithViewPager made from
        // getPageTitle.
        tabLayout.getTabAt(0).setCustomView(createTabView(0));
        tabLayout.getTabAt(1).setCustomView(createTabView(1));
        tabLayout.getTabAt(2).setCustomView(createTabView(2));
    }

    /**
     * Fixed-page adapter over the index-aligned title and fragment lists supplied by the activity;
     * it keeps the lists it is given rather than copying them.
     */
    class CouponPagerAdapter extends FragmentPagerAdapter {

        private List<String> titles;
        private List<Fragment> fragments;

        public CouponPagerAdapter(FragmentManager fm, List<String> titles, ArrayList fragments) {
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

    private void bindCouponItem(com.talnobex.evcharge.ui.adapter.CommonViewHolder holder, final ActivityUser data, final int position) {
        if (data != null) {
            int topResId = R.drawable.bg_coupon_unuse;
            if (data.getType() == 1) {
                topResId = R.drawable.bg_coupon_unuse;
            } else {
                topResId = R.drawable.bg_coupon_used;
            }
            int bottomResId = R.drawable.bar_topup_blue;
            if (data.getTotal() == 0) {
                bottomResId = R.drawable.bar_topup_black;
                topResId = R.drawable.bg_coupon_invalid;
            }
            holder.setBackgroundRes(R.id.topZone, topResId);
            holder.setImageResource2(R.id.icon, bottomResId);
            holder.setText2(R.id.name_tv, data.getTitle());
            String couponInfo = "";
            couponInfo = String.format(getString(R.string.coupon_total_text),
                    String.valueOf(ViewUtils.formatCount(Integer.valueOf(data.getTotal()))));
            holder.setText2(R.id.total_tv, couponInfo);
            holder.setText2(R.id.timeinfo, ViewUtils.formatDateTime(
                    data.getStartTime()) + " - " + ViewUtils.formatDateTime(data.getEndTime()));

            holder.setOnClickListener2(R.id.coupon_info_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUser activityUser = (ActivityUser) couponAdapter.getItem(position);
                    if (activityUser != null) {
                        ActivityNavigator.openCouponInfo(mContext, (ActivityUser) couponAdapter.getItem(position));
                    }
                }
            });
        }
    }
}
