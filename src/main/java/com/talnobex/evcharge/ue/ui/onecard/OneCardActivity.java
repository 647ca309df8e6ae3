/*
 * Loads the logged-in user's charge orders once, splits them into three lists, and shows each list
 * as a tab page. onCreate sets the layout, attaches the presenter, prepares the toolbar, tab
 * titles and views with the tab strip hidden, and then requests the list. The presenter answers
 * with showFilteredChargeList, which builds the three lists and calls setupViewPager.
 * setupViewPager hands each list to its fragment in a Bundle under "data", binds the tab strip to
 * the pager and shows it. Each page selection posts a OneCardFragmentEvent with that page's
 * position on the event bus.
 */
package com.talnobex.evcharge.ue.ui.onecard;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.ChargeListPresenter3;
import com.talnobex.evcharge.mvp.view.ChargeListFilterView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.OneCardFragmentEvent;
import com.talnobex.evcharge.network.response.ChargeListResp;
import com.talnobex.evcharge.network.response.data.ChargeListDataResp;
import com.talnobex.evcharge.network.response.entity.ChargeListInfo;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OneCardActivity extends BaseIIActivity<ChargeListPresenter3> implements ChargeListFilterView {
    private TTToolbar toolbar;
    private SmartTabLayout tabLayout;
    private ViewPager viewPager;
    private List<String> tabTitles;
    /**
     * All three lists are rebuilt on each response. Every order goes into allCharges, and each
     * order also goes into exactly one of chargingCharges or pendingCharges.
     */
    private ArrayList<ChargeListInfo> allCharges;
    private ArrayList<ChargeListInfo> chargingCharges;
    private ArrayList<ChargeListInfo> pendingCharges;
    private LinearLayout contentView;

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    private void initToolbar() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        // The title is set in code rather than from the layout.
        toolbar.setTitle("充电订单");
        toolbar.setSupportBack(this);
    }

    private void initView() {

        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        contentView = (LinearLayout) findViewById(R.id.contentView);
        tabLayout = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The tab strip stays hidden until setupViewPager has data to bind it to.
        tabLayout.setVisibility(View.GONE);
    }


    private void initTabTitles() {
        tabTitles = new ArrayList<>();
        // The order of these titles must match the order of fragments in setupViewPager, because
        // the pager adapter reads both lists by the same position.
        tabTitles.add("全部");
        tabTitles.add("充电中");
        tabTitles.add("待拔枪");
    }


    private void setupViewPager() {

        ArrayList<Fragment> fragments = new ArrayList<>();

        Fragment fragment1 = new OneCardAllFragment();
        Fragment fragment2 = new OneCardChargeFragment();
        Fragment fragment3 = new OneCardAllFragment2();

        Bundle bundle1 = new Bundle();
        ChargeListDataResp respInfo1 = new ChargeListDataResp();
        // The list is wrapped in a serializable ChargeListDataResp under key "data", and
        // OneCardAllFragment reads it back from that key.
        respInfo1.setChargeList(allCharges);
        bundle1.putSerializable("data",respInfo1);
        fragment1.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        ChargeListDataResp respInfo2 = new ChargeListDataResp();
        respInfo2.setChargeList(chargingCharges);
        bundle2.putSerializable("data",respInfo2);
        fragment2.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        ChargeListDataResp respInfo3 = new ChargeListDataResp();
        respInfo3.setChargeList(pendingCharges);
        bundle3.putSerializable("data",respInfo3);
        // Only the third page's bundle carries fragmentType, set to 1.
        bundle3.putInt("fragmentType",1);
        fragment3.setArguments(bundle3);

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        final OneCardPagerAdapter adapter = new OneCardPagerAdapter(getSupportFragmentManager(),tabTitles,fragments);
        // With three pages and a limit of 3, the pages off screen are kept alive instead of being
        // rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected position (0, 1 or 2, in tab order) is broadcast so that pages can
                // react when they become visible.
                EventBusManager.getInstance().post(new OneCardFragmentEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onClickEffective(View v) {

        // Only the toolbar's left action closes the screen. Other views are ignored.
        if (v.getId() == R.id.leftActionView) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_card);

        // The presenter must hold this view before the load below, since the result comes back
        // through showFilteredChargeList.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }

        initToolbar();
        initTabTitles();
        initView();

        // The fixed second argument "3" is the same one OneCardAllFragment sends for its own
        // reloads.
        mPresenter.loadChargeList(TTApplication.getInstance().getLoginUserId(),"3");

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showFilteredChargeList(ChargeListResp resp){
        ArrayList<ChargeListInfo> rawCharges = resp.getData().getChargeList();
        allCharges = new ArrayList<>();
        chargingCharges = new ArrayList<>();
        pendingCharges = new ArrayList<>();

        for (int ii = 0; ii < rawCharges.size(); ii++){
            allCharges.add(rawCharges.get(ii));
            // An order whose physical state equals "2" counts as charging, and any other state
            // counts as pending. For example, states "2", "1", "2" give 3 orders in all, 2
            // charging and 1 pending.
            if (rawCharges.get(ii).getPhysState().equals("2")){
                chargingCharges.add(rawCharges.get(ii));
            }else {
                pendingCharges.add(rawCharges.get(ii));
            }
        }
        // Every response builds new fragments and a new adapter from the freshly split lists.
        setupViewPager();
    }



    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }


    class OneCardPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<Fragment> fragments;

        /**
         * The fragment list comes in as a raw ArrayList and is stored as a List of Fragment.
         */
        public OneCardPagerAdapter(FragmentManager fm, List<String> titles,ArrayList listFragment) {
            super(fm);
            this.titles = titles;
            this.fragments = listFragment;
        }

        @Override
        public Fragment getItem(int position) {
            // The adapter returns the instances already built in setupViewPager instead of
            // creating a new page for each position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed by the same position as fragments, so both lists must stay the
            // same length and order.
            return titles.get(position);
        }
    }
}
