/*
 * Station screen. `onCreate` reads the station id, name and distance from the extras, shows a
 * loading dialog and queries the station info. When the info arrives, `showStationInfo` builds a
 * detail fragment and a pile fragment from it and binds them as two tabs. Until then the pager has
 * no adapter and shows no pages. The other StationDetailView callbacks only show or hide the
 * loading dialog.
 */
package com.talnobex.evcharge.ue.ui.station;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.StationDetailView;
import com.talnobex.evcharge.network.response.data.StationInfoDataResp;
import com.talnobex.evcharge.presenter.StationInfoPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.DialogManager;

/**
 * Screen for one charging station: loads the station info, then shows its detail page and its
 * pile page as two tabs.
 */
public class ChargeStationActivity extends BaseIIActivity<StationInfoPresenter> implements StationDetailView {

    private String stationId;
    private String stationName;
    /**
     * Defaults to 0 when the extras lack "distance" or are absent.
     */
    private long distance;
    private SmartTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectChargeStationActivity(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_station);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // With no extras at all, the id and name stay null, and the query runs with a null id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            stationId = extras.getString("stationId");
            stationName = extras.getString("stationName");
            distance = extras.getLong("distance");
        }
        TTToolbar toolbar = (TTToolbar) viewHelper.findView(R.id.toolbar);
        // Falls back to the generic station detail title when no name was passed.
        toolbar.setTitle(stationName == null ? getString(R.string.station_detail) : stationName);
        toolbar.setSupportBack(this);
        tabLayout = (SmartTabLayout) viewHelper.findView(R.id.viewpagertab);
        viewPager = (ViewPager) viewHelper.findView(R.id.viewpager);
        // The dialog is dismissed by `showStationInfo`, `hideLoading`, `onRefreshComplete` or
        // `setLoadingVisible(false)`.
        DialogManager.showLoadingDialog(mContext, R.string.loading);
        // Only the station id is given; the two other arguments are passed as empty strings.
        mPresenter.queryStationInfo(stationId, "", "");
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void showStationInfo(StationInfoDataResp data) {
        DialogManager.dismissLoadingDialog();
        // The detail tab receives the distance, the id and the whole response as a Serializable,
        // so it needs no query of its own for the info.
        Bundle detailArgs = new Bundle();
        detailArgs.putLong("distance", distance);
        detailArgs.putString("stationId", stationId);
        detailArgs.putSerializable("StationInfoDataResp", data);
        Fragment detail = new StationDetailFragment();
        detail.setArguments(detailArgs);
        Bundle pileArgs = new Bundle();
        pileArgs.putString("stationId", stationId);
        // The third-party flag is taken from the info item, and is null when the response has
        // none.
        pileArgs.putString("isThirdParty", data.getInfoItem() == null ? null : data.getInfoItem().getIsThirdParty());
        Fragment piles = new StationPileFragment();
        piles.setArguments(pileArgs);
        // The fragment order fixes the tab order: detail at position 0, piles at position 1,
        // matching `getPageTitle`.
        viewPager.setAdapter(new StationPagerAdapter(getSupportFragmentManager(), detail, piles));
        // The tab strip is bound after the adapter is set so it can read the page count and
        // titles.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void hideLoading() {
        DialogManager.dismissLoadingDialog();
    }

    @Override
    public void showStatus(int code) {
    }

    @Override
    public void onRefreshComplete() {
        DialogManager.dismissLoadingDialog();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (visible) {
            DialogManager.showLoadingDialog(mContext, R.string.loading);
        } else {
            DialogManager.dismissLoadingDialog();
        }
    }

    @Override
    public void onClickEffective(View v) {
        // Only the toolbar's left action closes the screen; other clicks are ignored.
        if (v.getId() == R.id.leftActionView) {
            finish();
        }
    }

    /**
     * Inner, not static, so `getPageTitle` can call the activity's `getString`.
     */
    class StationPagerAdapter extends FragmentPagerAdapter {
        private final Fragment[] fragments;

        /**
         * Holds the fragments in the order passed in. The count is their number, two in this
         * screen.
         */
        StationPagerAdapter(FragmentManager fm, Fragment... fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the detail title; every other position gets the pile title.
            return getString(position == 0 ? R.string.station_detail : R.string.station_pile_text);
        }
    }
}
