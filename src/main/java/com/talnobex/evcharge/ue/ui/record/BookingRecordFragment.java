/*
 * Shows the logged-in user's booking records in a pull-to-refresh list. onViewCreated connects the
 * injected presenter, builds the list and, when the network is available, starts a refresh after
 * 200 ms. Both pull directions ask the presenter for records, passing the current row count as the
 * offset. Results come back through the view callbacks: showBookingRecord replaces the rows,
 * showBookingRecords appends them, and the other callbacks end the refresh or set the no-data tip.
 */
package com.talnobex.evcharge.ue.ui.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.presenter.BookingRecordPresenter;
import com.talnobex.evcharge.mvp.view.BookingRecordView;
import com.talnobex.evcharge.network.response.BookingRecordResp;
import com.talnobex.evcharge.network.response.entity.BookingRecord;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshBase;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;

/**
 * 预约记录
 */
public class BookingRecordFragment extends BaseFragment<BookingRecordPresenter> implements BookingRecordView {

    private BaseListAdapter<BookingRecord> adapter;
    /**
     * Starting backing list handed to the adapter in initAdapter; it is empty, so no rows show
     * until the first response arrives.
     */
    private ArrayList<BookingRecord> bookRecords = new ArrayList<>();
    private PullToRefreshListView listView;
    private NoDataTipsView noDataTips;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pulltoreflesh_listview, null);
    }

    @Override
    public void onDestroy() {
        // Undoes the wiring made in onViewCreated by giving the presenter a null view and context;
        // the null check covers a presenter that injection left unset.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is wired before initListView because the refresh listeners call it
        // directly, and autoRefresh needs the listView field that initListView assigns.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }

        initListView(view);
        autoRefresh(view);
    }

    private void autoRefresh(View view) {
        // Without a network no automatic refresh starts, though the user can still pull to
        // refresh.
        if (TTApplication.isNetworkAvailable()) {
            // setRefreshing runs 200 ms later on the UI thread through the view's queue, after
            // onViewCreated has returned.
            view.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // 启动刷新
                    listView.setRefreshing();
                }
            }, 200);
        }
    }

    private void initListView(View view) {
        initAdapter();
        listView = (PullToRefreshListView) view.findViewById(R.id.plistview);
        listView.setAdapter(adapter);
        // Both directions send adapter.getCount() as the offset, so a list showing 20 rows passes
        // 20; the boolean is true for pull-down and false for pull-up.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // noDataTips is assigned only after this listener is registered, so it is checked
                // before use; false is passed while a reload is running.
                if (noDataTips != null) {
                    noDataTips.setText(false);
                }
                //3. 下拉刷新页面
                presenter.loadBookingRecords(true, TTApplication.getInstance().getLoginUserId(), adapter.getCount());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 3. 上拉刷新页面
                presenter.loadBookingRecords(false, TTApplication.getInstance().getLoginUserId(), adapter.getCount());
            }
        });
        noDataTips = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds the injection component on top of the app-wide one and injects this fragment; the
        // presenter field is filled by this class's members injector.
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    private void initAdapter() {
        adapter = new BaseListAdapter<BookingRecord>(getContext(), bookRecords,
                R.layout.list_booking_item) {
            @Override
            public void convert(CommonViewHolder viewHolder, BookingRecord item, int position) {
                bindRecordItem(viewHolder, item, position);
            }
        };
    }

    @Override
    public void showBookingEmpty() {
        // Only ends the refresh; the rows and the tip are left unchanged. There is no null check
        // here, so onViewCreated must already have run.
        listView.onRefreshComplete();
    }

    @Override
    public void showBookingRecord(BookingRecordResp resp) {
        // On an error response the tip is set, the refresh mode is updated and the current rows
        // are kept.
        if (ViewUtils.isRespError(mContext, resp)) {
            if (noDataTips != null) {
                noDataTips.setText(true);
            }
            ActivityNavigator.updateRefreshMode(listView, 20);
            return;
        }

        // A response flagged as having data but carrying an empty list changes no rows; a response
        // without data clears every row and shows the tip.
        if (resp.hasAdaptaData()) {
            if (resp.getData().getBookRecords().size() > 0) {
                adapter.setItems(resp.getData().getBookRecords(), true);
            }
        } else {
            if (noDataTips != null) {
                noDataTips.setText(true);
            }
            adapter.clearItems(true);
        }
        ActivityNavigator.updateRefreshMode(listView, 20);
    }

    private void bindRecordItem(CommonViewHolder viewHolder, BookingRecord item, int position) {
        // A null item leaves every text view of the row unset.
        if (item != null) {
            viewHolder.setText2(R.id.start_time_tv, item.getCreateTime());
            viewHolder.setText2(R.id.status_tv, item.getStatusName());
            viewHolder.setText2(R.id.station_tv, item.getStationName());
            viewHolder.setText2(R.id.address_tv, item.getAddress());
            viewHolder.setText2(R.id.charge_pile_tv, item.getSerialInStation());
            viewHolder.setText2(R.id.gun_no_tv, item.getGunName());
            // Minutes and unit are joined by string concatenation, so a 30-minute order shows "30"
            // followed directly by the minute_text string.
            viewHolder.setText2(R.id.charge_time_tv, item.getOrderMins() + getString(R.string.minute_text));
            viewHolder.setText2(R.id.charge_start_time_tv, item.getOrderStartTime());
        }
    }

    @Override
    public void hideBookingList() {
        // If listView is still null, the call does nothing, and nothing is scheduled for later.
        if (listView != null) {
            // After 200 ms the refresh is ended and the no-data tip is set, both on the UI thread.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                    if (noDataTips != null) {
                        noDataTips.setText(true);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void showBookingRecords(BookingRecordResp resp) {
        if (ViewUtils.isRespError(mContext, resp)) {
            if (noDataTips != null) {
                noDataTips.setText(true);
            }
            ActivityNavigator.updateRefreshMode(listView, 20);
            return;
        }

        // This appends instead of replacing. Unlike showBookingRecord, a response without data
        // keeps the existing rows and only sets the tip, so earlier pages stay visible.
        if (resp.hasAdaptaData()) {
            if (resp.getData().getBookRecords().size() > 0) {
                adapter.addItems(resp.getData().getBookRecords(), true);
            }
        } else {
            if (noDataTips != null) {
                noDataTips.setText(true);
            }
        }
        ActivityNavigator.updateRefreshMode(listView, 20);
    }

    @Override
    public void onViewClicked(View v) {

    }

    @Override
    public void onItemClicked(AdapterView arg0, View arg1, int arg2, long arg3) {

    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }
}
