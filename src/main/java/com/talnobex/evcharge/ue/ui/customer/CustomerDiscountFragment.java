/*
 * A list screen for one customer's discounts. onViewCreated links the injected presenter to this
 * fragment, reads a customer id from the arguments, builds the pull-to-refresh list and its
 * adapter, and then asks the presenter for that customer's discounts. The presenter answers
 * through showDiscounts or hideDiscounts. Each row shows a station with electricity, service and
 * stay rates, and tapping a row opens that station's detail screen.
 */
package com.talnobex.evcharge.ue.ui.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.presenter.DiscountPresenter;
import com.talnobex.evcharge.mvp.view.CustomerDiscountView;
import com.talnobex.evcharge.network.response.entity.CustomerDiscount;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class CustomerDiscountFragment extends BaseFragment<DiscountPresenter> implements CustomerDiscountView {

    /**
     * Tag for the debug line written in onResume.
     */
    private final String tag = CustomerDiscountFragment.class.getSimpleName();

    private PullToRefreshListView listView;

    private NoDataTipsView noDataTips;
    /**
     * Created in initListView and used by showDiscounts and the item click listener, so it must
     * exist before the presenter answers; onViewCreated builds the list before it issues the
     * query.
     */
    private BaseListAdapter<CustomerDiscount> adapter;
    /**
     * Read from the "customerId" argument; if there are no arguments it stays null and null is
     * passed to the query unchanged.
     */
    private String customerId;

    private void initAdapter() {
        // The adapter starts with an empty list, and convert hands each row to bindDiscount.
        adapter = new BaseListAdapter<CustomerDiscount>(mContext, new ArrayList<CustomerDiscount>(), R.layout.list_pile_dis_item) {
            @Override
            public void convert(CommonViewHolder holder, CustomerDiscount discount, int position) {
                bindDiscount(holder, discount, position);
            }
        };
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void hideDiscounts() {
        // The no-data view exists only after initListView has attached it, so an earlier call does
        // nothing.
        if (noDataTips != null) {
            noDataTips.setText(true);
        }
    }

    @Override
    public void showDiscounts(List<CustomerDiscount> data) {
        adapter.setData(data, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the view is returned unattached and the fragment framework
        // adds it to its container.
        return inflater.inflate(R.layout.fragment_sub_accounts, null);
    }


    @Override
    public void onDestroy() {
        // Undoes the view and context pairing made in onViewCreated before the fragment is torn
        // down.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.logDebugWithTag(tag, "onResume*************");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the presenter is linked first, then the arguments are read, then the
        // list and adapter are built, and only then is the query sent, so the adapter and empty
        // view are ready for the response.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            customerId = bundle.getString("customerId");
        }
        initListView(view);
        presenter.queryCustomerDiscounts(customerId);
    }

    private void initListView(View view) {
        initAdapter();
        listView = view.findViewById(R.id.plistview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position counts the inner ListView's header rows. With one header, a
                // tap at position 3 maps to adapter item 2.
                ListView lv = (ListView) listView.getRefreshableView();
                int headerViewsCount = lv.getHeaderViewsCount();
                if (adapter != null && adapter.getCount() > 0) {

                    int pos = position - headerViewsCount;
                    // Skips positions past the last adapter item, such as footer rows.
                    if (pos < adapter.getCount()) {
                        CustomerDiscount customerDiscount = (CustomerDiscount) adapter.getItem(pos);
                        // Opens the station detail using the station id and name from the
                        // discount, with 0L as the last argument.
                        ActivityNavigator.openStationDetail(getContext(), customerDiscount.getChargeStationId(), customerDiscount.getChargeStationName(), 0L);
                    }
                }
            }
        });
        // The empty-state view is attached to the inner refreshable list and kept for
        // hideDiscounts.
        noDataTips = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void onViewClicked(View view) {

    }

    /**
     * Fills one row. Name, address and strategy name are copied directly. Each of the three rates
     * is then shown in one of two ways, chosen by its own type field.
     */
    private void bindDiscount(CommonViewHolder holder, CustomerDiscount discount, int position) {
        holder.setText2(R.id.name_tv, discount.getChargeStationName());
        holder.setText2(R.id.address_tv, discount.getAddress());
        holder.setText2(R.id.dis_name_t, discount.getDiscountStrategyName());

        // Type 2 shows the raw rate with the electricity unit label. Any other type shows the rate
        // divided by ten with the dis_text label. The service rate below follows the same rule.
        if (discount.getElectricityRateType() == 2) {
            holder.setText2(R.id.ele_tv, String.valueOf(discount.getElectricityRate()));
            holder.setTextRes(R.id.ele_unit_tv, R.string.electricity_unit_text);
        } else {
            holder.setText2(R.id.ele_tv, formatRate(discount.getElectricityRate()));
            holder.setTextRes(R.id.ele_unit_tv, R.string.dis_text);
        }

        if (discount.getServiceRateType() == 2) {
            holder.setText2(R.id.ser_tv, String.valueOf(discount.getServiceRate()));
            holder.setTextRes(R.id.ser_unit_tv, R.string.electricity_unit_text);
        } else {
            holder.setText2(R.id.ser_tv, formatRate(discount.getServiceRate()));
            holder.setTextRes(R.id.ser_unit_tv, R.string.dis_text);
        }

        // The stay rate uses the same split, but type 2 takes the unit_stay_fee2 label.
        if (discount.getStayRateType() == 2) {
            holder.setText2(R.id.stay_tv, String.valueOf(discount.getStayRate()));
            holder.setTextRes(R.id.stay_unit_tv, R.string.unit_stay_fee2);
        } else {
            holder.setText2(R.id.stay_tv, formatRate(discount.getStayRate()));
            holder.setTextRes(R.id.stay_unit_tv, R.string.dis_text);
        }
    }

    /**
     * Divides by ten and prints the double, so 85 becomes "8.5", 80 becomes "8.0" and 7 becomes
     * "0.7".
     */
    private String formatRate(double rate) {
        getString(R.string.no_data_text);
        return String.valueOf(rate / 10);
    }
}
