/*
 * Lists the sub-accounts of one customer. onViewCreated attaches the presenter, reads customerId
 * from the arguments, builds an empty adapter and list, then asks the presenter for the
 * sub-accounts. The presenter answers through showSubCustomers, which hands the rows to the
 * adapter, or through showEmptySubCustomers, which shows the empty-list tip. bindSubCustomer fills
 * each row, and tapping a row opens the customer screen for that sub-account.
 */
package com.talnobex.evcharge.ue.ui.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.SubCustomerView;
import com.talnobex.evcharge.network.response.entity.SubCustomerInfo;
import com.talnobex.evcharge.presenter.SubCustomerPresenter;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SubAccountListFragment extends BaseFragment<SubCustomerPresenter> implements SubCustomerView {

    /**
     * Created by attachEmptyView in initListView, so it is null until the view exists;
     * showEmptySubCustomers checks for that.
     */
    private NoDataTipsView noDataTipsView;

    private PullToRefreshListView listView;

    private BaseListAdapter<SubCustomerInfo> adapter;

    private String customerId;

    private final String TAG = SubAccountListFragment.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sub_accounts, null);

        return view;
    }

    @Override
    public void onViewClicked(View v) {

    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Clearing the view and context undoes what onViewCreated set, so the presenter keeps no
        // reference to this fragment after it is destroyed.
        if (this.presenter != null) {
            this.presenter.setView(null);
            this.presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Injection supplies the presenter used by onViewCreated and onDestroy.
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        // Without arguments, customerId stays null and is still passed to querySubCustomers.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.customerId = bundle.getString("customerId");
        }
        // Built before the query so the adapter already exists when the presenter reports results.
        initListView(view);
        this.presenter.querySubCustomers(customerId);
    }

    private void initListView(View view) {
        initAdapter();
        listView = (PullToRefreshListView) view.findViewById(R.id.plistview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions count header rows, so the adapter index is the position minus
                // the headers: with one header, position 1 is item 0.
                int headerViewsCount = ((ListView) listView.getRefreshableView()).getHeaderViewsCount();
                // Ignores taps while the list has no data.
                if (adapter == null || adapter.getCount() <= 0) {
                    return;
                }

                // Positions past the last item, such as a footer row, are ignored.
                if (position - headerViewsCount >= adapter.getCount()) {
                    return;
                }

                SubCustomerInfo subCustomerInfo = (SubCustomerInfo) adapter.getItem(position - headerViewsCount);
                // Opens the customer screen with the sub-account's account id and account number.
                ActivityNavigator.openCustomerFragment(mContext, subCustomerInfo.getAccountId(), subCustomerInfo.getAccountNo());
            }

        });
        noDataTipsView = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
    }

    private void initAdapter() {
        // Starts with an empty list; showSubCustomers supplies the rows later.
        adapter = new BaseListAdapter<SubCustomerInfo>(mContext, new ArrayList<SubCustomerInfo>(), R.layout.list_sub_account_item) {
            @Override
            public void convert(CommonViewHolder holder, SubCustomerInfo info, int i) {
                bindSubCustomer(holder, info, i);
            }
        };

    }

    private void bindSubCustomer(CommonViewHolder holder, SubCustomerInfo info, int i) {
        holder.setText2(R.id.account_no_tv, info.getAccountNo());
        // Balance and limit both go through formatAmount.
        holder.setText2(R.id.balance_tv, ViewUtils.formatAmount(info.getAccountBalance()));
        holder.setText2(R.id.limit_tv, ViewUtils.formatAmount(info.getMaxAmount()));
        TextView statusView = (TextView) holder.findView(R.id.status_tv);
        int statusResId;
        // Status 0 shows the "no" text in red; every other value shows "yes" in green.
        if (info.getAccountStatus() == 0) {
            statusResId = R.string.customer_status_no;
            statusView.setTextColor(ContextCompat.getColor(mContext, R.color.textColorRedC16));
        } else {
            statusResId = R.string.customer_status_yes;
            statusView.setTextColor(ContextCompat.getColor(mContext, R.color.viewbgGreen));
        }
        statusView.setText(statusResId);
    }

    @Override
    public void showEmptySubCustomers() {
        DebugLog.logError(TAG, "showNoDataTip***************");
        if (noDataTipsView != null) {
            noDataTipsView.setText(true);
        }
    }

    @Override
    public void showSubCustomers(List<SubCustomerInfo> infos) {
        DebugLog.logError(TAG, "setChildAccounts***************" + infos.size());
        // Rows handed to the adapter are drawn through bindSubCustomer.
        adapter.setItems(infos, true);
    }
}
