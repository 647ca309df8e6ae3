/*
 * Lists the logged-in user's points records in a pull-to-refresh list. onViewCreated connects the
 * injected presenter, builds the list and, when the network is available, starts a refresh after
 * 200 ms. Both pull directions call presenter.requestPage with the current row count as the
 * offset. Responses arrive through showRecords, which replaces the rows, and appendRecords, which
 * adds to them. bindRecordItem turns each record's style and points value into a title, a signed
 * amount and a colour.
 */
package com.talnobex.evcharge.ue.ui.record;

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
import com.talnobex.evcharge.presenter.IntegralRecordPresenter;
import com.talnobex.evcharge.mvp.view.IntegralView;
import com.talnobex.evcharge.network.response.IntegralRecordResp;
import com.talnobex.evcharge.network.response.entity.IntegralRecord;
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
 * 积分记录
 */
public class IntegralRecordFragment extends BaseFragment<IntegralRecordPresenter> implements IntegralView {

    /**
     * Starting backing list handed to the adapter in initAdapter; it is empty until a response
     * fills the adapter.
     */
    private ArrayList<IntegralRecord> integralList = new ArrayList<>();
    private BaseListAdapter<IntegralRecord> adapter;
    private PullToRefreshListView listView;
    private NoDataTipsView noDataTips;
    private int pageIndex = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pulltoreflesh_listview, null);
    }

    @Override
    public void onDestroy() {
        // Gives the presenter a null view and context, reversing the wiring done in onViewCreated.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must be wired before initListView, since the refresh listeners call it
        // directly; autoRefresh relies on the listView field that initListView sets.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        initListView(view);
        autoRefresh(view);
    }

    private void autoRefresh(View view) {
        if (TTApplication.isNetworkAvailable()) {
            // With the network available, the list enters the refreshing state 200 ms later on the
            // UI thread; otherwise the user must pull.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setRefreshing();
                }
            }, 200);
        }
    }

    private void initListView(View view) {
        initAdapter();
        listView = (PullToRefreshListView) view.findViewById(R.id.plistview);
        listView.setAdapter(adapter);
        // Each pull sends adapter.getCount() as the offset, so 20 visible rows pass 20; true marks
        // pull-down and false marks pull-up.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // noDataTips is assigned after the listener is registered, hence the null check;
                // false is passed while a reload is running.
                if (noDataTips != null) {
                    noDataTips.setText(false);
                }
                //3. 下拉刷新页面
                presenter.requestPage(true, TTApplication.getInstance().getLoginUserId(), adapter.getCount());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.requestPage(false, TTApplication.getInstance().getLoginUserId(), adapter.getCount());
            }
        });
        noDataTips = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
    }


    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds the injection component on the app-wide one; the presenter field is filled by
        // this class's members injector.
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    private void initAdapter() {
        adapter = new BaseListAdapter<IntegralRecord>(getContext(),
                integralList, R.layout.list_my_record_item) {
            @Override
            public void convert(CommonViewHolder viewHolder, IntegralRecord item, int position) {
                bindRecordItem(viewHolder, item, position);
            }
        };
    }

    @Override
    public void showEmptyRecords() {
        // Only ends the refresh and leaves the rows and tip alone; it needs onViewCreated to have
        // assigned listView.
        listView.onRefreshComplete();
    }

    @Override
    public void appendRecords(IntegralRecordResp resp) {
        // On an error response the tip is set, the refresh mode is updated and the existing rows
        // stay.
        if (ViewUtils.isRespError(mContext, resp)) {
            if (noDataTips != null) {
                noDataTips.setText(true);
            }
            ActivityNavigator.updateRefreshMode(listView, 20);
            return;
        }

        // Appends the page. A response without data keeps the earlier rows and only sets the tip.
        if (resp.hasAdaptaData()) {
            if (resp.getData().getIntegralList().size() > 0) {
                adapter.addItems(resp.getData().getIntegralList(), true);
            }
        } else {
            if (noDataTips != null) {
                noDataTips.setText(true);
            }
        }
        ActivityNavigator.updateRefreshMode(listView, 20);
    }

    private void bindRecordItem(CommonViewHolder viewHolder, IntegralRecord item, int position) {
        if (item != null) {
            // The points text is parsed with ViewUtils.toInt, and its sign picks the colour:
            // negative values are blue, zero and positive values are red.
            int value = ViewUtils.toInt(item.getIntegral());
            int valueColor = R.color.textColorRedC16;
            String val = String.valueOf(value);
            if (value < 0) {
                valueColor = R.color.textColorBlue;
            }

            // The number goes through formatNumber and gets the integral_text unit before any sign
            // is added in front.
            val = ViewUtils.formatNumber(val) + mContext.getString(R.string.integral_text);

            int title;

            // Style picks the title and the prefix: 2 and every unlisted style, 1 included, get
            // "-", 3 gets "+", and 4 gets no sign. For points "120" with style 3, the amount reads
            // "+", then formatNumber's rendering of "120", then the unit, in red.
            switch (item.getStyle()) {
                case 2:
                    title = R.string.integral_2_text;
                    val = "-" + val;
                    break;
                case 3:
                    title = R.string.integral_3_text;
                    val = "+" + val;
                    break;
                case 4:
                    title = R.string.integral_4_text;
                    break;
                default:
                    title = R.string.integral_1_text;
                    val = "-" + val;
                    break;
            }
            viewHolder.setTextRes(R.id.name_tv, title);
            viewHolder.setText2(R.id.time_tv, ViewUtils.formatTime(item.getTime()));
            viewHolder.setText2(R.id.data_tv, val);
            // ContextCompat turns the colour resource id into a colour int for the amount's text.
            viewHolder.setTextColor2(R.id.data_tv, ContextCompat.getColor(mContext,
                    valueColor));
        }
    }

    @Override
    public void hideLoading() {
        // If listView is still null nothing happens; otherwise, after 200 ms on the UI thread, the
        // refresh ends and the tip is set.
        if (listView != null) {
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
    public void showRecords(IntegralRecordResp resp) {
        if (ViewUtils.isRespError(mContext, resp)) {
            if (noDataTips != null) {
                noDataTips.setText(true);
            }
            ActivityNavigator.updateRefreshMode(listView, 20);
            return;
        }

        // A flagged response with an empty list changes no rows; a response without data clears
        // every row and shows the tip.
        if (resp.hasAdaptaData()) {
            if (resp.getData().getIntegralList().size() > 0) {
                adapter.setItems(resp.getData().getIntegralList(), true);
            }
        } else {
            if (noDataTips != null) {
                noDataTips.setText(true);
            }
            adapter.clearItems(true);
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
