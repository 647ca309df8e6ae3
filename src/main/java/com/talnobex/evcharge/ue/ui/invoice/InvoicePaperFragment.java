/*
 * Lists the logged-in user's invoice records in a pull-to-refresh list and acts as the view for
 * the injected presenter. When the view is created, the fragment and its context are handed to the
 * presenter, the adapter and list are set up, and a refresh is scheduled if the network is
 * available; onDestroy removes both from the presenter. Pulling the list requests records with the
 * user id, the adapter's row count and the code 2. The presenter answers through showRecords,
 * which replaces the rows, or showMoreRecords, which appends them.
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

public class InvoicePaperFragment extends BaseFragment<InvoiceRecordPresenter2> implements InvoiceRecordView {

    /**
     * Given to the adapter as its starting rows; empty until a response fills the adapter.
     */
    private ArrayList<InvoiceRecord> invoiceRecords = new ArrayList<>();
    private PullToRefreshListView refreshListView;
    private BaseListAdapter<InvoiceRecord> adapter;
    /**
     * Stays null until the end of initViews, so each caller checks it first.
     */
    private NoDataTipsView emptyTipsView;
    private int pageNo = 0;
    /**
     * Creates the adapter on the list_invoice_item layout and routes each row's binding to
     * bindItem; initViews calls this before setAdapter.
     */
    private void initAdapter() {
        adapter = new BaseListAdapter<InvoiceRecord>(getContext(), invoiceRecords, R.layout.list_invoice_item) {
            @Override
            public void convert(CommonViewHolder holder, InvoiceRecord item, int position) {
                InvoicePaperFragment.this.bindItem(holder, item, position);
            }
        };
    }

    /**
     * Hands its argument to requestPage together with false.
     */
    public void loadData(int refresh) {
        requestPage(false,refresh);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is given; the fragment framework adds the returned view to its container.
        return inflater.inflate(R.layout.fragment_invoice, null);

    }


    @Override
    public void onDestroy() {
        // Removes this fragment and its context from the presenter so it holds neither after
        // destruction.
        if(presenter!= null){
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done before initViews so that the refresh listeners find a presenter that already has
        // its view and context.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }

        initViews(view);
        // Must follow initViews, because the posted task uses the refreshListView field set there.
        autoRefreshDelayed(view);
    }

    /**
     * Schedules the list's refreshing state 200 ms later on the view's queue only when the network
     * is reported available; otherwise the user must pull.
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
        // Pull-down sends true and pull-up sends false; both send the adapter's current row count
        // as the third argument, for example 0 on an empty list, and the code 2.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Sets the tip to false before asking again; the callbacks set it to true when a
                // request fails or returns nothing.
                if (emptyTipsView != null) {
                    emptyTipsView.setText(false);
                }
                presenter.requestInvoiceRecords(true,TTApplication.getInstance().getLoginUserId(), adapter.getCount(),2);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.requestInvoiceRecords(false,TTApplication.getInstance().getLoginUserId(), adapter.getCount(),2);
            }
        });

        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView's position includes its header rows, so they are subtracted; with
                // two headers, position 3 is adapter row 1.
                int headerViewsCount = ((ListView)refreshListView.getRefreshableView()).getHeaderViewsCount();
                InvoiceRecord record = (InvoiceRecord) adapter.getItem(position - headerViewsCount);
                ActivityNavigator.openInvoiceDetail(getContext(), record.getInvoiceId());
            }
        });

        // Last step of initViews; earlier callbacks may see null here and check for it.
        emptyTipsView = ActivityNavigator.attachEmptyView(refreshListView.getRefreshableView());
    }


    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Wraps the supplied app component in an AppComponentImpl and injects this fragment.
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Empty; row taps go through the item listener registered in initViews.
     */
    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void hideLoading() {
        // Has no null check and so depends on initViews having run.
        refreshListView.onRefreshComplete();
    }

    /**
     * On failure, sets the tip and leaves the current rows untouched. A non-empty page is
     * appended, and an empty or missing page only sets the tip, so rows loaded earlier remain.
     * Each path ends with the refresh-mode update.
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

        // The && stops at hasAdaptaData when it is false, so getData() is only read when data is
        // reported.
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
     * Picks string and colour resources from the status code: 2 gives text3 in blue, 3 gives text2
     * in green, 4 gives text4 in red, and anything else, for example 1, gives text1 in red. The
     * type code picks a label: 2 and 3 are the paper labels, and all other values show the
     * electronic one.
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
        // String.valueOf writes the raw amount as Java prints it.
        holder.setText(R.id.start_time2_tv, String.valueOf(item.getInvoiceAmount()));
        // Only the status text is coloured, with the resource resolved through mContext.
        holder.setTextColor(R.id.status_tv, ContextCompat.getColor(mContext, coids));
    }

    @Override
    public void showEmpty() {
        // Does nothing if the list was never created; otherwise, after 200 ms, it ends the refresh
        // indicator and sets the tip.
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
     * On failure, sets the tip and keeps the rows. A non-empty list replaces the adapter's data,
     * while an empty or missing one sets the tip and clears the adapter, so a refresh with no
     * results leaves an empty list. All paths then update the refresh mode with 20.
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
    private void requestPage(boolean update,int page) {
        presenter.requestInvoiceRecords(true, TTApplication.getInstance().getLoginUserId(),1,1);
    }
}
