/*
 * Shows a user's recharge records in a pull-to-refresh list that a presenter fills. When the view
 * is created, the fragment attaches itself and its context to the presenter, builds the adapter
 * and list, attaches an empty-data tip, and starts one refresh 200 ms later if the network is
 * available. Pulling down asks the presenter for a fresh batch and pulling up asks for more, both
 * passing the adapter's current item count. Results arrive through showRecords, which replaces the
 * items, and appendRecords, which adds to them. onDestroy detaches the presenter again.
 */
package com.talnobex.evcharge.ue.ui.record;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.RechargeRecordView;
import com.talnobex.evcharge.presenter.RechargeRecordPresenter;
import com.talnobex.evcharge.network.response.RechargeRecordResp;
import com.talnobex.evcharge.network.response.entity.RechargeRecord;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshBase;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RechargeRecordFragment extends BaseFragment<RechargeRecordPresenter> implements
        RechargeRecordView {
    private PullToRefreshListView listView;
    private BaseListAdapter<RechargeRecord> adapter;
    private NoDataTipsView noDataTips;
    /**
     * Passed to the adapter as its initial item list.
     */
    private ArrayList<RechargeRecord> records = new ArrayList<RechargeRecord>();
    private int page = 0;

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // Each row is inflated from list_my_record_item and filled by bindRecordItem.
        adapter = new BaseListAdapter<RechargeRecord>(getContext(), records, R.layout.list_my_record_item) {

            @Override
            public void convert(CommonViewHolder viewHolder, RechargeRecord item,
                                int position) {
                bindRecordItem(viewHolder, item, position);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pulltoreflesh_listview, null);
    }

    @Override
    public void onDestroy() {
        // Clears the view and context so the presenter keeps no reference to the destroyed
        // fragment; the null check covers a presenter that was never injected.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before initView, because the refresh listeners and the delayed refresh call
        // into the presenter.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        initView(view);
        // Must run after initView, since the delayed runnable calls refresh on the listView field
        // that initView assigns.
        startDelayedRefresh(view);
    }

    /**
     * 开始首次自动刷新
     */
    private void startDelayedRefresh(View view) {
        if (TTApplication.isNetworkAvailable()) {
            // The 200 ms delay gives the list time to lay out before refresh runs; without a
            // network no automatic load starts.
            view.postDelayed(new Runnable() {

                @Override
                public void run() {
                    listView.refresh();
                }
            }, 200);
        }
    }

    /**
     * 初始化View
     */
    private void initView(View view) {
        initAdapter();
        listView = (PullToRefreshListView) view.findViewById(R.id.plistview);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The tip is reset with false before a reload; it may still be null if the
                // listener fires before attachEmptyView has run.
                if (noDataTips != null) {
                    noDataTips.setText(false);
                }
                // True marks a pull-down load; the adapter's current count goes along with the
                // user id.
                presenter.loadRechargeRecords(true, TTApplication.getInstance().getLoginUserId(), adapter.getCount());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.loadRechargeRecords(false, TTApplication.getInstance().getLoginUserId(), adapter.getCount());
            }
        });
        // The tip is attached to the inner ListView, not the pull-to-refresh wrapper.
        noDataTips = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void showEmptyRecords() {
        // Only stops the refresh indicator; the tip and the items stay as they are.
        listView.onRefreshComplete();
    }

    /**
     * 添加更多
     */
    @Override
    public void appendRecords(RechargeRecordResp myRecordlistResp) {
        // On an empty response the items are left untouched, the tip is shown and the refresh mode
        // is still updated.
        if (ViewUtils.isEmpty(mContext, myRecordlistResp)) {
            if (noDataTips != null) {
                noDataTips.setText(true);
            }
            ActivityNavigator.updateRefreshMode(listView, 20);
            return;
        }

        // A response with data but an empty payLogs list changes nothing and shows no tip.
        if (myRecordlistResp.hasAdaptaData()) {
            if (myRecordlistResp.getData().getPayLogs().size() > 0) {
                adapter.appendItems(myRecordlistResp.getData().getPayLogs(), true);
            }
        } else {
            if (noDataTips != null) {
                noDataTips.setText(true);
            }
        }

        ActivityNavigator.updateRefreshMode(listView, 20);
    }

    /**
     * 绑定item信息
     */
    private void bindRecordItem(CommonViewHolder viewHolder, RechargeRecord item, int position) {

        // Negative amounts are shown green with a minus sign, others red with a plus sign; for
        // example -12.5 becomes "-" plus the unit plus "12.50", 3 becomes "+" plus the unit plus
        // "3.00", and 0 takes the plus branch.
        final double data = ViewUtils.toMoney(item.getAmount());
        DecimalFormat df = new DecimalFormat("##0.00");
        int color;
        String dataStr;
        if (data < 0) {
            color = R.color.viewbgGreenC17;
            dataStr = "-" + getString(R.string.money_unit_text) + df.format(data * -1);
        } else {
            color = R.color.textColorRedC16;
            dataStr = "+" + getString(R.string.money_unit_text) + df.format(data);
        }

        int media = item.getMedia();
        int name_tv;
        // Media values 1 to 4 pick their own label; any other value, including 0 or a negative
        // number, falls to zhifubao_text.
        switch (media) {
            case 1:
                name_tv = R.string.union_text;
                break;
            case 2:
                name_tv = R.string.weixin_text;
                break;
            case 3:
                name_tv = R.string.record_blance;
                break;
            case 4:
                name_tv = R.string.pay_baidu_text;
                break;
            default:
                name_tv = R.string.zhifubao_text;
        }
        viewHolder.setTextRes(R.id.name_tv, name_tv);
        viewHolder.setText2(R.id.time_tv, ViewUtils.formatTime(item.getTime()));
        viewHolder.setText2(R.id.data_tv, dataStr);
        viewHolder.setTextColor2(R.id.data_tv, androidx.core.content.ContextCompat.getColor(mContext, color));
    }

    @Override
    public void hideLoading() {
        if (listView != null) {
            // Delayed by 200 ms before stopping the refresh indicator, and then the empty tip is
            // shown.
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

    /**
     * 显示充值记录
     */
    @Override
    public void showRecords(RechargeRecordResp response) {
        // Same checks as appendRecords, but here the items are replaced rather than appended.
        if (ViewUtils.isEmpty(mContext, response)) {
            if (noDataTips != null) {
                noDataTips.setText(true);
            }
            ActivityNavigator.updateRefreshMode(listView, 20);
            return;
        }
        if (response.hasAdaptaData()) {
            if (response.getData().getPayLogs().size() > 0) {
                adapter.setItems(response.getData().getPayLogs(), true);
            }
        } else {
            if (noDataTips != null) {
                noDataTips.setText(true);
            }
            // Only this path switches the adapter to its empty state; appendRecords leaves the
            // existing rows in place.
            adapter.showEmpty(true);
        }
        ActivityNavigator.updateRefreshMode(listView, 20);
    }

    @Override
    public void onViewClicked(View view) {
    }

    @Override
    public void onItemClicked(AdapterView<?> adapter, View view, int position, long id) {
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

}
