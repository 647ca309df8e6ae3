/*
 * Shows one station's piles as tabbed lists, one tab per charge type, and lets a logged-in user
 * book an appointment or open a pile. onCreate reads the station id and name from the intent, then
 * either asks the presenter for charge types when the local cache is empty or requests the
 * station's piles directly. showPiles groups the piles by charge type into stationInfo, builds the
 * pages and requests the station status, while setPileRefreshing records whether the station is
 * open. The stationOpen flag and the power range are read both here and by PileSelectHandler.
 */
package com.talnobex.evcharge.ue.ui.station;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.ChargeType;
import com.talnobex.evcharge.database.entity.ChargeTypeInfo;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.StationPresenter;
import com.talnobex.evcharge.mvp.view.PileListView;
import com.talnobex.evcharge.network.response.entity.StationInfo;
import com.talnobex.evcharge.network.response.entity.StationPile;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ui.pile.PileListFragment;
import com.talnobex.evcharge.ue.ui.view.NoScrollViewPager;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.charge.StationPileGrouper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class StationDetailActivity extends BaseIIActivity<StationPresenter> implements PileListView {

    private static final String TAG = StationDetailActivity.class.getSimpleName();

    /**
     * Package-private so PileSelectHandler can read it; taken from the "stationId" extra.
     */
    String mStationId;
    private String mStationName;
    private long mDistanceInfo;
    private TTToolbar ttToolbar;
    private ChargeTypePagerAdapter pagerAdapter;
    private StationInfo stationInfo;
    private SmartTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private Button submitButton;
    /**
     * Stays false until setPileRefreshing runs, so appointment and pile taps only show the
     * not-open toast before then.
     */
    boolean stationOpen = false;

    /**
     * Set by showPiles and passed on to the pile info and appointment screens.
     */
    int minPower;
    int maxPower;

    @Override
    public void onItemClickEffective(AdapterView parent, View view, int position, long id) {

    }

    private void initViews() {
        ttToolbar = (TTToolbar) viewHelper.findView(R.id.toolbar);
        ttToolbar.setTitle(mStationName);
        ttToolbar.setLeftTitleAction(R.string.station_detail, this);
        ttToolbar.setSupportBack(this);

        tabLayout = (SmartTabLayout) viewHelper.findView(R.id.viewpagertab);
        tabLayout.setOnPageChangeListener(pageChangeListener);
        viewPager = (NoScrollViewPager) viewHelper.findView(R.id.viewpager);
        submitButton = (Button) viewHelper.findView(R.id.submit);
        submitButton.setOnClickListener(this);
        submitButton.setText(getString(R.string.appointment_btn_text));
        // Enabled only once showPiles has bound the station's piles.
        submitButton.setEnabled(false);
    }

    /**
     * Fragments are added in the order of getChargeTypes, so a page index is also an index into
     * that list; startAppointment, updateSubmitButton and getPageTitle all rely on this.
     */
    private void setupChargeTypePages() {
        ArrayList<PileListFragment> fragments = new ArrayList<>();

        for (final ChargeType ct : stationInfo.getChargeTypes()) {
            // 确保更新列表时，按照车位号排序
            ArrayList<StationPile> subPiles = stationInfo.getPilesGroup().get(ct);
            Collections.sort(subPiles,new Comparator<StationPile>() {
                public int compare(StationPile arg0, StationPile arg1) {
                    return arg0.getPlatNumStr().compareTo(arg1.getPlatNumStr());
                }
            });
            // Each page gets its own PileSelectHandler bound to this activity, so taps read its
            // current open flag and power range.
            PileListFragment fragment = PileListFragment.newInstance(mStationId, ct, subPiles, new PileSelectHandler(this));
            fragments.add(fragment);
        }

        pagerAdapter = new ChargeTypePagerAdapter(fragments, stationInfo, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    private void startAppointment() {

        // Stops here when requireLogin returns false.
        if(!ActivityNavigator.requireLogin(this)){
            return;
        }

        // 电站停用直接弹出提示框
        if(stationOpen){

            int currentPos = viewPager.getCurrentItem();
            // Returns when there is no station info, no charge types, or fewer charge types than
            // the current page index.
            if (stationInfo == null || stationInfo.getChargeTypes().size() == 0 || (stationInfo != null&&stationInfo.getChargeTypes().size()<currentPos)) {
                return;
            }
            ChargeType ct = stationInfo.getChargeTypes().get(currentPos);
            // The power list of the current tab's charge type is sorted ascending in place, e.g.
            // [60, 7, 30] becomes [7, 30, 60].
            ArrayList<Integer> powers = stationInfo.getPowersGroup().get(ct);
            Collections.sort(powers, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1 - o2;
                }
            });

            ActivityNavigator.openAppointment(this, mStationId, ct, powers, null, minPower, maxPower, -1);
        } else {
            ToastHelper.showShortToast(R.string.station_not_open);
        }
    }

    /**
     * Non-static, so every subclass instance belongs to a StationDetailActivity.
     */
    public abstract class PileSelectCallback {

        public abstract void onPileSelected(StationPile pile);
    }

    /**
     * Serves a fixed list of page fragments built once in setupChargeTypePages.
     */
    class ChargeTypePagerAdapter extends FragmentPagerAdapter {

        private ArrayList<PileListFragment> fragments;
        private StationInfo stationInfo;

        public ChargeTypePagerAdapter(ArrayList<PileListFragment> fragments, StationInfo stationInfo, FragmentManager fm) {
            super(fm);
            this.stationInfo = stationInfo;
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
            // Title is the charge type name followed by the pile count between the two bracket
            // strings, e.g. a type with 3 piles shows its name, left_start_text, "3",
            // right_end_text.
            int suffix = stationInfo.getPilesGroup().get(stationInfo.getChargeTypes().get(position)).size();
            return stationInfo.getChargeTypes().get(position).getChargeTypeName() + getString(R.string.left_start_text) + suffix + getString(R.string.right_end_text);
        }
    }

    //extras
    private void readIntentExtras() {
        // Without extras the id and name stay null and the distance stays 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            mStationId = extras.getString("stationId");
            mStationName = extras.getString("stationName");
            mDistanceInfo = extras.getLong("distanceInfo");
        }
    }

    /**
     * Only runs when there is at least one charge type; the label names the current tab's type.
     * The gray background is used only for a logged-in user at a closed station, while logged-out
     * users always see the active background.
     */
    private void updateSubmitButton() {
        if (!stationInfo.getChargeTypes().isEmpty()) {
            int currentPos = viewPager.getCurrentItem();
            String ctName = stationInfo.getChargeTypes().get(currentPos).getChargeTypeName();
            submitButton.setText(getString(R.string.appointment_btn_text) + getString(R.string.left_start_text) + ctName + getString(R.string.right_end_text));
            if(TTApplication.getInstance().isLoggedIn()) {
                if (stationOpen) {
                    submitButton.setBackgroundResource(R.drawable.button_bg_selector);
                } else {
                    submitButton.setBackgroundResource(R.drawable.button_gray_selector);
                }
            } else {
                submitButton.setBackgroundResource(R.drawable.button_bg_selector);
            }
            submitButton.setOnClickListener(this);
        }

    }

    /**
     * Only scroll-state changes refresh the submit button, so its label follows the tab once a
     * swipe starts or settles.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            updateSubmitButton();
        }
    };

    @Override
    public void showPileEmpty() {
        viewHelper.showEmpty();
    }

    @Override
    public void showPileLoading() {
        viewHelper.showLoading();
    }

    @Override
    public void hidePileLoading() {
        // Requests the station's piles for mStationId; it is also called directly from onCreate
        // when charge types are already cached.
        mPresenter.requestStationPiles(mStationId);
    }

    @Override
    public void onPileRefresh() {
        // Called after every showPiles, so the open status is re-requested each time piles are
        // rebound.
        mPresenter.requestStationStatus(TTApplication.getInstance().getLoginUserId(), mStationId);
    }

    @Override
    public void clearPiles() {
        // Also used by the toolbar's left action to close the screen.
        finish();
    }

    @Override
    public void showPileRequestError(int errorCode) {
        viewHelper.hideLoading();
        viewHelper.showError(errorCode);
    }

    @Override
    public void showPiles(ArrayList<StationPile> piles, int minPower, int maxPower) {
        this.minPower = minPower;
        this.maxPower = maxPower;
        // Order matters: bindStationInfo builds the tabs first, then the status request goes out,
        // and only then is the submit button enabled.
        viewHelper.hideLoading();
        bindStationInfo(piles);
        onPileRefresh();
        submitButton.setEnabled(true);
    }

    @Override
    public void setPileRefreshing(boolean isOpen) {
        // Recolors the button directly from the open flag, without the login check that
        // updateSubmitButton applies.
        this.stationOpen = isOpen;
        if (stationOpen) {
            submitButton.setBackgroundResource(R.drawable.button_bg_selector);
        } else {
            submitButton.setBackgroundResource(R.drawable.button_gray_selector);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_station_detail);
        // The presenter gets its view and context before any request below is made.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        readIntentExtras();
        initViews();
        // An empty (non-null) cache of ChargeTypeInfo leads to fetching charge types first;
        // otherwise, including when loadAll returns null, piles are requested straight away.
        if(FilterHelper.loadAll(ChargeTypeInfo.class) != null && FilterHelper.loadAll(ChargeTypeInfo.class).size() <= 0){
            mPresenter.requestChargeTypes();
        } else {
            hidePileLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the view and context so the presenter keeps no reference to the destroyed
        // activity.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectStationDetailActivity(this);
    }

    private void bindStationInfo(ArrayList<StationPile> piles) {
        ArrayList<ChargeTypeInfo> chargeTypeInfos = new ArrayList<>();
        // The cached charge types are copied into a new list before grouping the piles by them.
        chargeTypeInfos.addAll(FilterHelper.loadAll(ChargeTypeInfo.class));
        stationInfo = StationPileGrouper.buildStationInfo(chargeTypeInfos, piles);
        // Pages must be built before updateSubmitButton, which reads stationInfo and the pager's
        // current item.
        setupChargeTypePages();
        updateSubmitButton();
    }

    @Override
    public void onClickEffective(View v) {
        // Left action closes the screen, submit starts an appointment, and the right action opens
        // station info with the distance from the intent.
        switch (v.getId()) {
            case R.id.leftActionView:
                clearPiles();
                break;
            case R.id.submit:
                startAppointment();
                break;
            case R.id.rightActionView:
                ActivityNavigator.openStationInfo(this, mStationId, mDistanceInfo);
                break;
        }
    }

}
