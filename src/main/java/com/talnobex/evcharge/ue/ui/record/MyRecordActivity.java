/*
 * Shows a tabbed pager of either invoice lists or personal record lists, chosen by the boolean
 * "isInvoice" extra that onCreate reads before building any view. initView sets the layout, then
 * the toolbar, then a title list and a fragment list built in matching order, and
 * RecordPagerAdapter pairs title i with fragment i. In invoice mode the toolbar asks the presenter
 * for the user's invoice setting, and the showInvoiceSetting callback sets noInvoiceSetting. That
 * flag decides whether the toolbar action opens the apply-invoice screen or a hint dialog. The
 * presenter's view and context are attached in initToolbar and cleared in onDestroy.
 */
package com.talnobex.evcharge.ue.ui.record;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.presenter.InvoiceSettingPresenter;
import com.talnobex.evcharge.presenter.InvoiceSettingView;
import com.talnobex.evcharge.network.response.InvoiceSettingResp;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceAllFragment;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceHistoryFragment;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceListFragment;
import com.talnobex.evcharge.ue.ui.invoice.InvoicePaperFragment;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceSpecialFragment;
import com.talnobex.evcharge.ue.ui.view.NoScrollViewPager;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.ue.ui.view.dialog.OkDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyRecordActivity extends BaseIIActivity<InvoiceSettingPresenter> implements InvoiceSettingView {
    private final String tag = MyRecordActivity.class.getSimpleName();
    private TTToolbar toolbar;
    private NoScrollViewPager viewPager;
    private SmartTabLayout tabLayout;
    private IntegralRecordFragment chargeRecordFragment;
	private TradingRecordFragment personalConsumeFragment;
    private RechargeRecordFragment balanceRecordFragment;
    private BookingRecordFragment bookingRecordFragment;
    private InvoiceListFragment invoiceAllFragment;
    private InvoiceSpecialFragment invoiceIssuedFragment;
    private InvoiceHistoryFragment invoiceApplyingFragment;
    private InvoicePaperFragment invoiceRejectedFragment;
    private InvoiceAllFragment invoiceUnissuedFragment;
	/**
	 * Page to show first, read from the "position" extra and defaulting to 0.
	 */
	private int initialPosition;
    /**
     * Must be set before initView, because it selects the toolbar title and action, the tab titles
     * and the fragments.
     */
    private boolean isInvoice = false;
    private OkDialog invoiceHintDialog;
    /**
     * Only showInvoiceSetting sets this to true, and nothing sets it back to false. Until the
     * setting response arrives, a tap on the action opens the apply-invoice screen directly.
     */
    private boolean noInvoiceSetting = false;

    private void initToolbar() {
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        // Only invoice mode requests the invoice setting and adds the apply-invoice action, with
        // this activity passed as its listener.
        if (isInvoice) {
            mPresenter.requestInvoiceSetting(TTApplication.getInstance().getLoginUserId());
            toolbar.setTitle(getString(R.string.my_invoice_text));
            toolbar.setLeftTitleAction(R.string.apply_invoice_text, this);
        } else {
            toolbar.setTitle(getString(R.string.my_record_text));

        }
        toolbar.setSupportBack(backClickListener);
    }

    /**
     * This field is initialised when the activity is constructed, so it is already set when
     * onCreate reaches initToolbar.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyRecordActivity.this.finish();
        }

    };

    @NonNull
    private List<String> buildTabTitles() {
        List<String> titles = new ArrayList<>();
        if (isInvoice) {
            titles.add(getString(R.string.all));
            titles.add(getString(R.string.invoice_type_text1));
            titles.add(getString(R.string.invoice_type_text2));
            titles.add(getString(R.string.invoice_type_text3));
            titles.add(getString(R.string.invoice_type_text4));
        } else {
            titles.add(getString(R.string.record_type_consume_text));
            titles.add(getString(R.string.record_type_balance_text));
            titles.add(getString(R.string.record_type_integral_text));
            titles.add(getString(R.string.record_type_booking_text));
        }
        return titles;
    }

    /**
     * All nine fragments are created in either mode, but only those of the current mode are handed
     * to the adapter. TradingRecordFragment receives the argument "personalConsume" = 1.
     */
    private void setupViewPager(List<String> titles) {
        Bundle data = new Bundle();
        data.putInt("personalConsume", 1);
        personalConsumeFragment = new TradingRecordFragment();
        personalConsumeFragment.setArguments(data);
        balanceRecordFragment = new RechargeRecordFragment();
        chargeRecordFragment = new IntegralRecordFragment();
        bookingRecordFragment = new BookingRecordFragment();

        invoiceAllFragment = new InvoiceListFragment();
        invoiceIssuedFragment = new InvoiceSpecialFragment();
        invoiceApplyingFragment = new InvoiceHistoryFragment();
        invoiceRejectedFragment = new InvoicePaperFragment();
        invoiceUnissuedFragment = new InvoiceAllFragment();

        ArrayList<Fragment> fragments = new ArrayList<>();
        if (isInvoice) {
            fragments.add(invoiceAllFragment);
            fragments.add(invoiceIssuedFragment);
            fragments.add(invoiceApplyingFragment);
            fragments.add(invoiceRejectedFragment);
            fragments.add(invoiceUnissuedFragment);
        } else {
            fragments.add(personalConsumeFragment);
            fragments.add(balanceRecordFragment);
            fragments.add(chargeRecordFragment);
            fragments.add(bookingRecordFragment);
        }
        RecordPagerAdapter mRecordPagerAdapter = new RecordPagerAdapter(getSupportFragmentManager(), titles, fragments);

        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        tabLayout = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPager.setNoScroll(false);
        viewPager.setAdapter(mRecordPagerAdapter);
        // The tab strip is bound after the adapter is set, so it can build its tabs from the
        // adapter's page titles.
        tabLayout.setViewPager(viewPager);
    }

    private void initView() {
        // The layout has to be inflated first, because initToolbar and setupViewPager look up
        // their views with findViewById.
        this.setContentView(R.layout.activity_myrecord);
        initToolbar();
        List<String> tabTitles = buildTabTitles();
        setupViewPager(tabTitles);
    }

    /**
     * getCount follows the fragment list, so the title list needs at least as many entries, or
     * getPageTitle throws IndexOutOfBoundsException.
     */
    class RecordPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private List<String> titles;
        private List<Fragment> fragments;

        public RecordPagerAdapter(FragmentManager fm, List<String> titles, ArrayList fragments) {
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

    @Override
    public void onClickEffective(View v) {
        // Only the toolbar's right action view is handled here; clicks from any other view are
        // ignored.
        if (v.getId() == R.id.rightActionView) {
            if (noInvoiceSetting) {
                showInvoiceHintDialog();
            } else {
                ActivityNavigator.openApplyInvoice(MyRecordActivity.this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isInvoice is read before initView because the views depend on it. setCurrentItem waits
        // until setupViewPager has assigned viewPager. For example, position 2 in record mode
        // opens the integral tab.
        isInvoice = getIntent().getExtras().getBoolean("isInvoice");
        initView();
        initialPosition = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(initialPosition);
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
    protected void onDestroy() {
        // Clearing the view and context stops presenter callbacks from reaching this destroyed
        // activity.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void showInvoiceSetting(InvoiceSettingResp resp) {
        // A null or empty setting marks the user as having no invoice setting; a non-empty one
        // leaves the flag unchanged.
        if (resp.getData().getInvoiceSetting() == null || resp.getData().getInvoiceSetting().isEmpty()) {
            noInvoiceSetting = true;
        }
    }

    /**
     * A new dialog is created only when none is held, so repeated taps while it is open do
     * nothing. The OK handler dismisses it and clears the field, which lets the next tap show a
     * fresh one.
     */
    public void showInvoiceHintDialog() {
        if (invoiceHintDialog == null) {
            invoiceHintDialog = new OkDialog(mContext, R.string.invoice_dialog_text4);
            invoiceHintDialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invoiceHintDialog.dismiss();
                    invoiceHintDialog = null;
                }
            });
            invoiceHintDialog.show();
        }
    }
}
