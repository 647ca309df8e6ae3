/*
 * Shows one customer's details as swipeable tabs. onCreate takes a CustomerInfo and a count from
 * the intent extras and builds the tabs through initView. Only when no info arrived does it ask
 * the presenter to load it for the logged-in user; showCustomerInfo then stores the result and
 * calls initView again. initView clears and rebuilds titles and installs a fresh adapter, so it
 * can run more than once. The page listener looks up titles by position to switch the toolbar
 * action, so titles must stay in the same order as the fragments.
 */
package com.talnobex.evcharge.ue.ui.customer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.CustomerInfoView;
import com.talnobex.evcharge.network.response.entity.CustomerInfo;
import com.talnobex.evcharge.presenter.CustomerInfoPresenter;
import com.talnobex.evcharge.ui.adapter.ArrayFragmentTabAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.record.TradingRecordFragment;
import com.talnobex.evcharge.ue.ui.view.NoScrollViewPager;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详细信息页面 Activity
 */
public class CustomerActivity extends BaseIIActivity<CustomerInfoPresenter> implements CustomerInfoView {

    // 页面Tab标题
    private List<String> titles = new ArrayList<>();

    /**
     * Null until supplied by the extras or by showCustomerInfo; while it is null, initView builds
     * no tabs.
     */
    private CustomerInfo customerInfo;
    /**
     * Passed unchanged to the info tab under the same key.
     */
    private int yhzdCount;

    private SmartTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    private TTToolbar toolbar;

    private final String TAG = CustomerActivity.class.getSimpleName();

    /**
     * 初始化视图及控件
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.customer_info);
        toolbar.setSupportBack(this);
        tabLayout = findViewById(R.id.viewpagertab);
        // The listener is registered on the tab layout before the layout is bound to the pager
        // below.
        tabLayout.setOnPageChangeListener(pageChangeListener);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setNoScroll(false);
        // Cleared because initView runs again from showCustomerInfo; otherwise titles would repeat
        // and stop lining up with the pages.
        titles.clear();
        List<Fragment> fragments = new ArrayList<Fragment>();
        // With no info the adapter gets empty lists, so the pager shows no pages.
        if (customerInfo != null) {
            titles.add(getString(R.string.customer_title_info));
            titles.add(getString(R.string.customer_title_pile));

            Fragment fragment = new CustomerInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("customerInfo", customerInfo);
            bundle.putInt("yhzdCount", yhzdCount);
            fragment.setArguments(bundle);
            fragments.add(fragment);

            fragment = new CustomerDiscountFragment();
            bundle = new Bundle();
            bundle.putSerializable("customerId", customerInfo.getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);

            // User type 1 adds two more tabs. Each title is added in the same order as its
            // fragment, which keeps the title index equal to the page index.
            if (customerInfo.getUserType() == 1) {
                titles.add(getString(R.string.customer_title_sub_account));
                titles.add(getString(R.string.customer_title_charge_records));
                fragment = new SubAccountListFragment();
                bundle = new Bundle();
                bundle.putString("customerId", customerInfo.getId());
                fragment.setArguments(bundle);
                fragments.add(fragment);

                fragment = new TradingRecordFragment();
                bundle = new Bundle();
                bundle.putInt("customerType", 1);
                bundle.putString("customerId", customerInfo.getId());
                bundle.putString("accountName", customerInfo.getUsername());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        // The raw cast works because fragments is created as an ArrayList above.
        ArrayFragmentTabAdapter arrayFragmentTabAdapter = new ArrayFragmentTabAdapter((ArrayList) fragments, titles, getSupportFragmentManager());
        viewPager.setAdapter(arrayFragmentTabAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.rightActionView:
                // Opens the date selection screen with argument 1.
                ActivityNavigator.openDate(this, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        // The presenter gets its view and context before queryCustomerInfo can run below.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // When the extras carry the info, the presenter query below is skipped.
        if (getIntent() != null && getIntent().getExtras() != null) {
            this.customerInfo = (CustomerInfo) getIntent().getExtras().getSerializable("customerInfo");
            this.yhzdCount = getIntent().getExtras().getInt("yhzdCount");
        }
        initView();
        // The presenter is called only when no info arrived, but it is not null-checked here the
        // way it is above. showCustomerInfo later stores the data and rebuilds the tabs.
        if (customerInfo == null) {
            mPresenter.queryCustomerInfo(TTApplication.getInstance().getLoginUserId(), true);
        }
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
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void showCustomerInfo(CustomerInfo customerInfo, int yhzdCount) {
        this.customerInfo = customerInfo;
        this.yhzdCount = yhzdCount;
        // Rebuilds the tabs so the fragments receive the loaded info in their arguments.
        initView();
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Guards the lookup: position 0 with no tabs, for example, leaves the toolbar
            // unchanged.
            if (titles.size() > 0 && position < titles.size()) {
                String title = titles.get(position);
                // Matches by localized title rather than by index, so only the charge-records tab,
                // which exists only for user type 1, sets the action. Every other page hides the
                // right action view.
                if (title.equals(getString(R.string.customer_title_charge_records))) {
                   toolbar.setLeftTitleAction(R.string.map_filter_text, CustomerActivity.this);
                } else {
                    toolbar.getRightActionView().setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
