/*
 * Shows the logged-in user's invoice records in a pull-to-refresh list and serves as the
 * presenter's view. onViewCreated attaches this fragment and its context to the injected
 * presenter, builds the adapter and list, then schedules an automatic refresh if the network is
 * up; onDestroy detaches both again. A pull down or up asks the presenter for records with the
 * user id, the adapter's current row count and the code 4. Results come back through showRecords,
 * which replaces the rows, and showMoreRecords, which appends to them. The adapter is built over
 * the invoiceRecords list and binds each row through bindItem.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.presenter.InvoiceRecordPresenter2;
import com.talnobex.evcharge.presenter.InvoiceRecordView;
import com.talnobex.evcharge.network.response.InvoiceRecordResp;
import com.talnobex.evcharge.network.response.entity.InvoiceRecord;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshBase;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class InvoiceAllFragment extends BaseFragment<InvoiceRecordPresenter2> implements InvoiceRecordView {

    /**
     * Handed to the adapter as its initial rows; it starts empty, so the list shows nothing until
     * the first response arrives.
     */
    private ArrayList<InvoiceRecord> invoiceRecords = new ArrayList<>();
    private PullToRefreshListView refreshListView;
    private BaseListAdapter<InvoiceRecord> adapter;
    /**
     * Attached to the inner ListView at the end of initViews and null before that, which is why
     * every use of it is null-checked.
     */
    private NoDataTipsView emptyTipsView;
    private int pageNo = 0;
    /**
     * Builds the adapter with the list_invoice_item row layout; convert forwards each row to
     * bindItem, so row binding lives in this fragment. It must run before setAdapter in initViews.
     */
    private void initAdapter() {
        adapter = new BaseListAdapter<InvoiceRecord>(getContext(), invoiceRecords, R.layout.list_invoice_item) {
            @Override
            public void convert(CommonViewHolder holder, InvoiceRecord item, int position) {
                InvoiceAllFragment.this.bindItem(holder, item, position);
            }
        };
    }

    /**
     * Makes a non-update request; in this tab requestPage passes the value straight on, so
     * loadData(0) sends false, the user id, 0 and 4.
     */
    public void loadData(int refresh) {
        requestPage(false,refresh);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent; the fragment framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_invoice, null);

    }


    @Override
    public void onDestroy() {
        // Clears the presenter's view and context so it no longer holds this fragment or its
        // context once the fragment is destroyed.
        if(presenter!= null){
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the presenter before initViews, so the refresh listeners installed there reach a
        // presenter that already has this view and a context.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }

        initViews(view);
        // Called after initViews, because the delayed task uses refreshListView, which initViews
        // assigns.
        autoRefreshDelayed(view);
    }

    /**
     * When the network is reported available, puts the list into its refreshing state 200 ms later
     * on the view's queue; with no network nothing is scheduled and the list waits for the user to
     * pull.
     */
    private void autoRefreshDelayed(View view) {
        if (TTApplication.isNetworkAvailable()) {
            view.postDelayed( new Runnable() {
                @Override
                public void run() {
                    refreshListView.setRefreshing();
                }
            }, 200);
        }
    }


    private void initViews(View view) {

        initAdapter();
        refreshListView = view.findViewById(R.id.plistview);
        refreshListView.setAdapter(adapter);
        // Both directions send the adapter's current row count as the third argument, for example
        // 10 when ten rows are shown; only the leading flag differs, true for pull-down and false
        // for pull-up.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resets the tip with false before a new request; the response callbacks set it to
                // true again on failure or no data.
                if (emptyTipsView != null) {
                    emptyTipsView.setText(false);
                }
                presenter.requestInvoiceRecords(true, TTApplication.getInstance().getLoginUserId(), adapter.getCount(), 4);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.requestInvoiceRecords(false, TTApplication.getInstance().getLoginUserId(), adapter.getCount(), 4);
            }
        });

        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count header views first, so the header count is subtracted
                // to get the adapter index; with one header, position 1 becomes adapter row 0.
                int headerViewsCount = ((ListView)refreshListView.getRefreshableView()).getHeaderViewsCount();
                InvoiceRecord record = (InvoiceRecord) adapter.getItem(position - headerViewsCount);
                ActivityNavigator.openInvoiceDetail(getContext(), record.getInvoiceId());
            }
        });

        // Assigned last; the callbacks check for null because they can run before this line.
        emptyTipsView = ActivityNavigator.attachEmptyView(refreshListView.getRefreshableView());
    }


    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Builds an AppComponentImpl around the given app component and injects this fragment into it.
     */
    @Override
    protected void setupComponent(AppComponent appComponent) {
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Left empty; taps on rows are handled by the item listener set in initViews.
     */
    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void hideLoading() {
        // Not null-checked, so this relies on initViews having already assigned refreshListView.
        refreshListView.onRefreshComplete();
    }

    /**
     * On failure, sets the tip and keeps the rows already shown. A non-empty page is appended, and
     * an empty or missing page only sets the tip, so earlier rows stay. Every path ends with the
     * refresh-mode update using 20.
     */
    @Override
    public void showMoreRecords(InvoiceRecordResp resp) {
        if ( ViewUtils.isRequestFailed(mContext, resp)) {
            if (emptyTipsView != null) {
                emptyTipsView.setText(true);
            }
            ActivityNavigator.updateRefreshMode(refreshListView, 20);
            return;
        }

        // hasAdaptaData is tested first, and && stops there when it is false, so getData() is read
        // only when data is reported.
        if (resp.hasAdaptaData() && !(resp.getData().getInvoiceList().isEmpty())) {

            if (resp.getData().getInvoiceList().size() > 0) {
                adapter.appendData(resp.getData().getInvoiceList(), true);
            }
    } else {
            if (emptyTipsView != null) {
                emptyTipsView.setText(true);
            }
        }
        ActivityNavigator.updateRefreshMode(refreshListView, 20);
    }

    /**
     * Maps status and type codes to resources. Status 2 gets text3 in blue, 3 gets text2 in green
     * and 4 gets text4 in red; any other status, for example 0 or 5, gets text1 in red. Type 2 and
     * 3 pick the two paper labels, and every other type shows the electronic label.
     */
    private void bindItem(CommonViewHolder holder, InvoiceRecord item, int position) {
        ViewUtils.formatAmount(item.getInvoiceAmount());
        new DecimalFormat("##0.00");

        int demtext ;
        int coids;

        switch (item.getInvoiceStatus()) {
            case 2:
                demtext = R.string.invoice_type_text3;
                coids = R.color.viewbgBlueC6;
                break;
            case 3:
                demtext = R.string.invoice_type_text2;
                coids = R.color.viewbgGreen;
                break;
            case 4:
                demtext = R.string.invoice_type_text4;
                coids = R.color.viewbgRedC8;
                break;
            default:
                demtext = R.string.invoice_type_text1;
                coids = R.color.viewbgRedC8;
        }

        int intText ;
        switch (item.getInvoiceType()) {
            case 2:
                intText = R.string.paper_general_invoice;
                break;
            case 3:
                intText = R.string.paper_special_invoice;
                break;

            default:
                intText = R.string.electronic_general_invoice;
        }

        holder.setTextRes(R.id.status_tv, demtext);
        holder.setTextRes(R.id.name_tv,intText);
        holder.setText(R.id.account_name_tv, item.getApplyTime());
        // The amount is written with String.valueOf, so it appears as Java prints the raw value.
        holder.setText(R.id.start_time2_tv, String.valueOf(item.getInvoiceAmount()));
        // The colour resource is resolved through mContext and applied only to the status text.
        holder.setTextColor(R.id.status_tv, ContextCompat.getColor(mContext, coids));
    }

    @Override
    public void showEmpty() {
        // Skips everything if the list was never created; otherwise it waits 200 ms, ends the
        // refresh indicator and then sets the tip.
        if (refreshListView != null)
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListView.onRefreshComplete();
                    if (emptyTipsView != null) {
                        emptyTipsView.setText(true);
                    }

                }
            }, 200);
    }

    /**
     * On failure, sets the tip and leaves the current rows. A non-empty list replaces the
     * adapter's data, while an empty or missing list sets the tip and clears the adapter, so a
     * refresh with no results empties the list. All paths end with the refresh-mode update.
     */
    @Override
    public void showRecords(InvoiceRecordResp resp) {
        if ( ViewUtils.isRequestFailed(mContext, resp)) {
            if (emptyTipsView != null) {
                emptyTipsView.setText(true);
            }
            ActivityNavigator.updateRefreshMode(refreshListView, 20);
            return;
        }

        if (resp.hasAdaptaData() && !resp.getData().getInvoiceList().isEmpty()) {

            if (resp.getData().getInvoiceList().size() > 0) {
                adapter.setData(resp.getData().getInvoiceList(), true);
            }
        } else {
            if (emptyTipsView != null) {
                emptyTipsView.setText(true);
            }
            adapter.clearData(true);
        }

        ActivityNavigator.updateRefreshMode(refreshListView, 20);
    }
    /**
     * Passes both arguments through and asks for type 4, the type this tab uses.
     */
    private void requestPage(boolean update,int page) {
        presenter.requestInvoiceRecords(update, TTApplication.getInstance().getLoginUserId(),page,4);
    }
}
