/*
 * Shows a paged list of trading records (charging sessions, card payments and invoice-mailing
 * entries) that the presenter fetches. Pulling down asks for a fresh list and pulling up asks for
 * more. Arguments read in onViewCreated decide which header, toolbar and row fields appear, and
 * they are passed on every query. showRecords replaces the rows and appendRecords adds to them.
 * Both update the consume summary and the refresh mode. A date range delivered through
 * showDateRange is stored and sent with later queries. The presenter gets this view and a context
 * in onViewCreated, and onDestroy clears them.
 */
package com.talnobex.evcharge.ue.ui.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.presenter.TradingRecordPresenter;
import com.talnobex.evcharge.mvp.view.TradingRecordView;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.network.response.TradingRecordResp;
import com.talnobex.evcharge.network.response.entity.DateTimeInfo;
import com.talnobex.evcharge.network.response.entity.TradingRecord;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshBase;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.PreciseMath;
import com.talnobex.evcharge.util.ViewUtils;

import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.BaseFragment;

import java.util.ArrayList;

public class TradingRecordFragment extends BaseFragment<TradingRecordPresenter> implements TradingRecordView {
    private PullToRefreshListView listView;
    private BaseListAdapter<TradingRecord> adapter;
    /**
     * Backing list handed to the adapter, so the adapter's addAll, setData and clear calls change
     * the rows that are displayed.
     */
    private ArrayList<TradingRecord> records = new ArrayList<>();
    /**
     * Stays 0 when no arguments are given. The values 0, 1 and 2 each choose a different header
     * and row layout in onViewCreated and bindRecordItem.
     */
    private int customerType = 0;
    private String customerId;
    private TextView accountNameTv;
    private String accountName = "";
    private TextView totalCountTv;
    /**
     * Set only by showRecords, and shown in the account header only when customerType is 2.
     */
    private int tradingRecordCount = 0;
    private NoDataTipsView noDataTips;
    /**
     * Both times stay 0 until showDateRange supplies a range, and every query sends them
     * unchanged.
     */
    private long endTime = 0;
    private long startTime = 0;
    private TextView consumeTotalTv;
    private TextView selectTotalTv;
    private final String tag = TradingRecordFragment.class.getSimpleName();

    private RelativeLayout consumeLayout;

    /**
     * Only the value 1 lets responses show the consume-count summary; any other value keeps it
     * hidden.
     */
    private int personalConsume = 0;

    /**
     * Called only for customerType 2. This fragment is registered as the click target for the left
     * action and back, and onViewClicked sorts the clicks by view id.
     */
    private void initToolbar(View view) {
        TTToolbar toolbar = (TTToolbar) view.findViewById(R.id.toolbar2);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle(R.string.customer_account_records);
        toolbar.setLeftTitleAction(R.string.map_filter_text, this);
        toolbar.setSupportBack(this);
    }

    private void initListView(View view) {
        consumeTotalTv = (TextView) view.findViewById(R.id.consume_total);
        selectTotalTv = (TextView) view.findViewById(R.id.select_total);
        ViewUtils.setClickListener(selectTotalTv, this);
        // The adapter must exist before setAdapter below, because initAdapter builds it over the
        // records list.
        initAdapter();
        listView = (PullToRefreshListView) view.findViewById(R.id.plistview);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {//下拉刷新
                // Both directions go through requestRecords, which sends the adapter's current row
                // count as the paging offset.
                requestRecords(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上拉获取更多
                requestRecords(false);
            }

        });
        // The empty-state view is attached to the inner ListView. The failure and no-data paths
        // use it through noDataTips.
        noDataTips = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
    }

    private void initAdapter() {
        // Each visible row is bound by bindRecordItem, which receives the holder, the record and
        // its position.
        adapter = new BaseListAdapter<TradingRecord>(getContext(), records, R.layout.list_trade_item) {

            @Override
            public void convert(CommonViewHolder viewHolder, TradingRecord item, int position) {
                bindRecordItem(viewHolder, item, position);
            }

        };
    }

    @Override
    public void showRetry() {
        if (adapter != null) {
            // Clearing here removes every row. The adapter may not exist yet if this is called
            // before the view is created, hence the null check.
            adapter.clear(true);
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tradingrecord, null);
    }

    @Override
    public void onDestroy() {

        // Clears the view and context references that onViewCreated gave the presenter, before the
        // base class tears down.
        if (null != presenter) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != presenter) {
            // The presenter must have its view before the first query, which autoRefreshDelayed
            // starts below.
            presenter.setView(this);
            presenter.setContext(getContext());
        }

        // Without arguments the defaults remain: customerType 0, customerId null, accountName ""
        // and personalConsume 0.
        if (getArguments() != null) {
            customerType = getArguments().getInt("customerType");
            customerId = getArguments().getString("customerId");
            accountName = getArguments().getString("accountName");
            personalConsume = getArguments().getInt("personalConsume");
        }

        consumeLayout = (RelativeLayout) view.findViewById(R.id.consume_p);
        // Hidden until a response with personalConsume 1 and a non-zero chargeCount makes it
        // visible.
        consumeLayout.setVisibility(View.GONE);

        // The header TextViews are looked up only for type 2. showRecords writes to accountNameTv
        // and totalCountTv only under the same condition, so they are never touched while null.
        if (customerType == 2) {
            initToolbar(view);
            view.findViewById(R.id.account_info_rl).setVisibility(View.VISIBLE);
            accountNameTv = (TextView) view.findViewById(R.id.account_name);
            totalCountTv = (TextView) view.findViewById(R.id.total_count);
        } else {
            view.findViewById(R.id.account_info_rl).setVisibility(View.GONE);
        }

        initListView(view);
        autoRefreshDelayed(view);//启动自动刷新
    }

    private void autoRefreshDelayed(View view) {
        // When no network is available, no first load is started automatically, and the user can
        // still pull to refresh.
        if (TTApplication.isNetworkAvailable()) {
            // start refresh  delayed in 200ms
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 200 ms later on the view's message queue, after onViewCreated and
                    // initListView have finished setting up listView.
                    listView.startRefreshing();
                }
            }, 200L);
        }
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }


    /**
     * Called for load-more pages. The consume summary is rebuilt from this page's chargeCount, for
     * example 5 gives "共消费5笔". A failed response shows the no-data tip and returns without
     * changing any rows.
     */
    @Override
    public void appendRecords(TradingRecordResp response) {

        if (personalConsume == 1) {
            if (response.getData().getChargeCount() == 0) {
                consumeLayout.setVisibility(View.GONE);
            } else {
                consumeLayout.setVisibility(View.VISIBLE);
                consumeTotalTv.setText("共消费" + response.getData().getChargeCount() + "笔");
            }
        } else {
            consumeLayout.setVisibility(View.GONE);
        }


        if (ViewUtils.isResponseFailed(mContext, response)) {
            if (null != noDataTips) {
                noDataTips.setText(true);
            }
            // The refresh mode is updated on the failure path as well as at the end of the success
            // path, so each response resets the list's refresh state.
            ActivityNavigator.updateRefreshMode(listView, 20);
            return;
        }

        // Only a non-empty page is appended, so an empty page leaves the existing rows in place. A
        // response without data shows the no-data tip instead.
        if (response.hasAdaptaData()) {
            if (response.getData().getRecords().size() > 0) {
                adapter.addAll(response.getData().getRecords(), true);
            }
        } else {
            if (null != noDataTips) {
                noDataTips.setText(true);
            }
        }
        ActivityNavigator.updateRefreshMode(listView, 20);
    }

    /**
     * 下拉刷新和上拉加载共用
     *
     * @param isRefresh 为true时，说明刷新；否则加载更多；
     */
    private void requestRecords(boolean isRefresh) {
        // The offset is adapter.getCount(). For example, with 20 rows loaded a pull-up sends 20.
        // The start and end times are 0 until a date range has been chosen.
        presenter.queryRecords(isRefresh, customerType, customerId, TTApplication.getInstance().getLoginUserId(), startTime, endTime, adapter.getCount());
    }

    /**
     * The adapter reuses row views, so optional sections have their visibility set on each bind
     * rather than relying on their layout defaults.
     */
    private void bindRecordItem(final CommonViewHolder viewHolder, final TradingRecord record, int position) {
        //isRelief为1时显示免费车辆入口
        if (record.getIsRelief() == 1) {
            viewHolder.findView(R.id.free_car_rl).setVisibility(View.VISIBLE);
            viewHolder.findView(R.id.free_car_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openAddFreeCar(mContext, record);
                }
            });
        } else {
            viewHolder.findView(R.id.free_car_rl).setVisibility(View.GONE);
        }

        // A new listener is set on every bind. It does nothing unless customerType is 0 and the
        // record's style is 1, in which case it opens the pay details for the record's serial
        // number.
        viewHolder.findView(R.id.trading_record_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customerType != 0) {
                    return;
                }

                if (record.getStyle() == 1) {

                    //查看账单详情
                    ActivityNavigator.openPayInfo(getContext(), record.getSerialnum());
                }
            }
        });

        double discountAmount;
        String content;
        // Type 0 hides the second start time, the account name and the serial number. Types 1 and
        // 2 show the serial number and hide the occupy-time and service-charge rows.
        if (customerType == 0) {
            viewHolder.findView(R.id.start_time2_ll).setVisibility(View.GONE);
            viewHolder.findView(R.id.account_name_ll).setVisibility(View.GONE);
            viewHolder.findView(R.id.serial_num_ll).setVisibility(View.GONE);

        } else {
            if (customerType == 1) {
                viewHolder.findView(R.id.account_name_ll).setVisibility(View.VISIBLE);
                viewHolder.setText2(R.id.account_name_tv, record.getUsername());
                viewHolder.findView(R.id.start_time2_ll).setVisibility(View.GONE);
            } else {
                viewHolder.findView(R.id.start_time_ll).setVisibility(View.GONE);
                viewHolder.findView(R.id.account_name_ll).setVisibility(View.VISIBLE);
                viewHolder.findView(R.id.account_name_ll).setVisibility(View.GONE);

            }
            viewHolder.findView(R.id.serial_num_ll).setVisibility(View.VISIBLE);
            viewHolder.setText2(R.id.serial_num_tv, record.getSerialnum());
            viewHolder.findView(R.id.occupy_time_ll).setVisibility(View.GONE);
            viewHolder.findView(R.id.service_charge_ll).setVisibility(View.GONE);
        }

        //样式 1充电会话记录 2刷卡消费记录 3发票邮寄记录
        if (record.getStyle() == 2) {

            viewHolder.setTextRes(R.id.invoice_card_pay_time_tv, R.string.pay_time_text);
            viewHolder.findView(R.id.charge_layout).setVisibility(View.GONE);
            viewHolder.findView(R.id.card_layout).setVisibility(View.VISIBLE);
            viewHolder.setTextRes(R.id.name_tv, R.string.card_pay_text);

            viewHolder.setTextRes(R.id.status_tv, R.string.card_pay_success_text);

            // For types 1 and 2 the creation time goes through ViewUtils.formatTime. Type 0 shows
            // the raw value, and the two paths use different status colours.
            if (customerType != 0) {
                //支付时间
                viewHolder.setTextColor2(R.id.status_tv, ContextCompat.getColor(mContext, R.color.viewbgGreen));
                viewHolder.setText2(R.id.pay_time_tv, ViewUtils.formatTime(record.getCreateTime()));
            } else {
                //支付时间
                viewHolder.setText2(R.id.pay_time_tv, record.getCreateTime());
                viewHolder.setTextColor2(R.id.status_tv, ContextCompat.getColor(mContext, R.color.viewbgGreenC17));

            }

            // formatAmount puts the currency unit before Java's default double text, for example
            // 12.5 becomes the unit followed by "12.5".
            viewHolder.setText2(R.id.trading_tv, String.format(mContext.getString(R.string.card_post_pay_text), formatAmount(record.getStayAmount())));
        } else if (record.getStyle() == 1) {
            viewHolder.findView(R.id.charge_layout).setVisibility(View.VISIBLE);
            viewHolder.findView(R.id.card_layout).setVisibility(View.GONE);
            String gun = record.getGunName();
            // The title is built as station name, a space, the station serial, "-" and the gun
            // name. For example, station "A", serial 3 and gun "B" give "A 3-B".
            viewHolder.setText2(R.id.name_tv, ViewUtils.safeString(record.getStationName()) + getString(R.string.space_text) + record.getSerialInStation() + "-" + gun);

            viewHolder.setText2(R.id.style_tv, record.getChargeTypeName());
            int duration = record.getDuration();
            TextView textView = (TextView) viewHolder.findView(R.id.status_tv);
            // Types 1 and 2 always show the charge-success status. Type 0 maps accountStatus: 2
            // shows success, 0 shows not paid, and any other value leaves the status blank.
            if (customerType != 0) {
                if (customerType == 1) {
                    viewHolder.setText2(R.id.start_time_tv, ViewUtils.formatTime(record.getStartTime()));
                } else {
                    viewHolder.setText2(R.id.start_time2_tv, ViewUtils.formatTime(record.getStartTime()));
                }

                textView.setText(R.string.charge_success);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.viewbgGreen));
                viewHolder.setText2(R.id.use_time_tv, ViewUtils.formatDuration(mContext, duration));
            } else {
                viewHolder.setText2(R.id.start_time_tv, record.getStartTime());
                if (record.getAccountStatus() == 2) {
                    textView.setText(R.string.trad_success);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.viewbgGreenC17));

                } else if (record.getAccountStatus() == 0) {
                    textView.setText(R.string.not_pay);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.viewbgRedC8));
                } else {
                    textView.setText("");
                }

                // Each fee is shown net of its discount. For example, chargeAmount 30.00 with
                // chargeDiscount 5.00 is shown as 25.00.
                double price = PreciseMath.subtract2(record.getChargeAmount(), record.getChargeDiscount());
                viewHolder.setText2(R.id.use_time_tv, ViewUtils.formatDurationWithFee(mContext, duration, price, 1));

                String stayDuration = record.getStayDuration();
                price = PreciseMath.subtract2(record.getStayAmount(), record.getStayDiscount());
                viewHolder.setText2(R.id.occupy_time_tv, ViewUtils.formatStayDurationWithFee(mContext, stayDuration, price, 1));
                viewHolder.setText2(R.id.service_charge_tv, "¥" + ViewUtils.formatMoney(PreciseMath.subtract2(record.getServiceCharge(), record.getServiceDiscount())));
            }

            discountAmount = record.getDiscountAmount();
            //只要有一项优惠金额为负数，优惠金额就显示为0
            if (discountAmount < 0 || record.getServiceDiscount() < 0 || record.getChargeDiscount() < 0 || record.getStayDiscount() < 0) {
                discountAmount = 0.00;
            }

            content = getString(R.string.favorable_fee_text) + getString(R.string.divider_text) + getString(R.string.money_unit_text);
            content += ViewUtils.formatMoney(discountAmount);
            content += getString(R.string.space_text) + getString(R.string.actual_fee_text) + getString(R.string.divider_text) + getString(R.string.money_unit_text) + ViewUtils.formatMoney(record.getActualAmount());
            viewHolder.setText2(R.id.trading_tv, content);

            // A balanceChangeType of 0 hides both pay rows. A value of 2 uses the pay labels, and
            // any other non-zero value uses the refund labels.
            if (record.getBalanceChangeType() == 0) {
                //不显示
                viewHolder.findView(R.id.pay_ll).setVisibility(View.GONE);
                viewHolder.findView(R.id.pay_content_ll).setVisibility(View.GONE);
            } else {
                viewHolder.findView(R.id.pay_ll).setVisibility(View.VISIBLE);
                viewHolder.findView(R.id.pay_content_ll).setVisibility(View.VISIBLE);
                if (record.getBalanceChangeType() == 2) {
                    viewHolder.setTextRes(R.id.pay_title, R.string.pay_text);
                    viewHolder.setTextRes(R.id.pay_content_title, R.string.pay_content_text);
                } else {
                    viewHolder.setTextRes(R.id.pay_title, R.string.refunds_text);
                    viewHolder.setTextRes(R.id.pay_content_title, R.string.refunds_content_text);
                }
                viewHolder.setText2(R.id.pay_tv, formatAmount(record.getBalanceChangeAmount()));
                viewHolder.setText2(R.id.pay_content_tv, record.getChangeCause());
            }

        } else if (record.getStyle() == 3) {
            viewHolder.findView(R.id.charge_layout).setVisibility(View.GONE);
            viewHolder.findView(R.id.card_layout).setVisibility(View.VISIBLE);
            viewHolder.setTextRes(R.id.status_tv, R.string.trad_success);
            viewHolder.setTextColor2(R.id.status_tv, ContextCompat.getColor(mContext, R.color.viewbgGreenC17));

            viewHolder.setText2(R.id.pay_time_tv, record.getCreateTime());
            viewHolder.setText2(R.id.trading_tv, String.format(mContext.getString(R.string.invoice_post_pay_text), formatAmount(record.getStayAmount())));
            if (record.getBalanceChangeType() == 1) {
                viewHolder.setTextRes(R.id.name_tv, R.string.invoice_post_refund_text);
                viewHolder.setTextRes(R.id.invoice_card_pay_time_tv, R.string.invoice_post_refund_time_text);
            } else {
                viewHolder.setTextRes(R.id.name_tv, R.string.invoice_post_recharge_text);
                viewHolder.setTextRes(R.id.invoice_card_pay_time_tv, R.string.invoice_post_recharge_time_text);
            }
        }
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void hideLoading() {

        if (null != listView) {
            // Ends the refresh indicator 200 ms later, on the list's message queue.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, 200L);
        }
    }

    @Override
    public void showEmptyRecords() {
        // Attaches the empty view lazily if initListView did not create it, then stops the refresh
        // indicator at once rather than after a delay.
        if (noDataTips == null) {
            noDataTips = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
        }
        listView.onRefreshComplete();
    }

    private String formatAmount(double total) {
        return getString(R.string.money_unit_text) + total;
    }

    @Override
    public void onViewClicked(View v) {

        // Dispatches clicks for the toolbar actions and the select-total view. Any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.rightActionView:
                ActivityNavigator.openDate(mContext, 2);
                break;
            case R.id.leftActionView:
                getActivity().finish();
                break;
            case R.id.select_total:
                ActivityNavigator.openPersonalConsume(mContext);
                break;
        }
    }

    /**
     * Handles a first page or a refresh. The consume summary and the failure path behave as in
     * appendRecords, but here the rows are replaced instead of added to.
     */
    @Override
    public void showRecords(TradingRecordResp response) {

        if (personalConsume == 1) {
            if (response.getData().getChargeCount() == 0) {
                consumeLayout.setVisibility(View.GONE);
            } else {
                consumeLayout.setVisibility(View.VISIBLE);
                consumeTotalTv.setText("共消费" + response.getData().getChargeCount() + "笔");
            }
        } else {
            consumeLayout.setVisibility(View.GONE);
        }

        if (ViewUtils.isResponseFailed(mContext, response)) {
            if (null != noDataTips) {
                noDataTips.setText(true);
            }
            ActivityNavigator.updateRefreshMode(listView, 20);
            return;
        }

        // Replaces the list on refresh. A response with zero records clears the old rows, as does
        // the no-data branch.
        if (response.hasAdaptaData()) {

            // The header total comes from the server's count, not from the number of rows shown.
            tradingRecordCount = response.getData().getTradingRecordCount();
            if (response.getData().getRecords().size() > 0) {
                adapter.setData(response.getData().getRecords(), true);
            } else {
                adapter.clear(true);
            }
        } else {
            if (null != noDataTips) {
                noDataTips.setText(true);
            }
            tradingRecordCount = 0;
            adapter.clear(true);
        }
        // Only type 2 has the header views looked up, so only type 2 updates them.
        if (customerType == 2) {
            accountNameTv.setText(accountName);
            totalCountTv.setText(String.format(getString(R.string.sub_total_count), tradingRecordCount));
        }
        ActivityNavigator.updateRefreshMode(listView, 20);


    }


    @Override
    public void showDateRange(DateTimeInfo dateTimeInfo) {
        // Ignores a missing range and any range meant for a different customerType, so several of
        // these fragments can each keep their own range.
        if (dateTimeInfo == null || dateTimeInfo.getCustomerType() != customerType) {
            return;
        }
        startTime = dateTimeInfo.getStartTime();
        endTime = dateTimeInfo.getEndTime();
        startTime = dateTimeInfo.getStartTime();
        endTime = dateTimeInfo.getEndTime();
        // Reloads from the first page so the rows match the new range.
        requestRecords(true);
    }

}
