/*
 * Shows one customer's profile: name, status, type, organisation, contact, phone, pile count,
 * creation date and balance or limit figures. The data comes either from the "customerInfo" and
 * "yhzdCount" arguments or, when no info is passed, from a presenter query for the logged-in user
 * that answers through showCustomerInfo. Both paths end in bindInfo, which writes every field
 * through viewFinder. Which balance and limit rows appear depends on the user type and the limit
 * flag.
 */
package com.talnobex.evcharge.ue.ui.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.presenter.CustomerInfoPresenter;
import com.talnobex.evcharge.mvp.view.CustomerInfoView;
import com.talnobex.evcharge.network.response.entity.CustomerInfo;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.util.ViewUtils;

public class CustomerInfoFragment extends BaseFragment<CustomerInfoPresenter> implements CustomerInfoView {

    private final String tag = CustomerInfoFragment.class.getSimpleName();
    /**
     * Set from the arguments or from showCustomerInfo. pileCount stays 0 when the "yhzdCount"
     * argument is missing, because Bundle.getInt returns 0 by default.
     */
    private CustomerInfo info;
    private int pileCount;


    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_info, null);
    }

    @Override
    public void onDestroy() {
        // Clears the view and context that onViewCreated gave the presenter.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        // Arguments are read only after the presenter is linked, so a query sent below can report
        // back to this fragment.
        Bundle bundle = getArguments();
        if (bundle != null) {
            info = (CustomerInfo) bundle.getSerializable("customerInfo");
            pileCount = bundle.getInt("yhzdCount");
        }
        CustomerInfo customerInfo = info;
        // With no serialized info, the data is fetched for the logged-in user id with false as the
        // second argument. Otherwise the passed info is shown at once and no request is sent.
        if (customerInfo == null) {
            presenter.queryCustomerInfo(TTApplication.getInstance().getLoginUserId(), false);
        } else {
            bindInfo(customerInfo);
        }
    }

    /**
     * Must run after the view exists, because every field is written through viewFinder.
     */
    private void bindInfo(CustomerInfo info) {
        viewFinder.setText(R.id.customer_name, info.getName());
        TextView customerStatus = viewFinder.findView(R.id.customer_status);
        int customerStatusTextId = R.string.customer_status_no;
        // Status 0 shows the "no" text in red, and any other value shows the "yes" text in green.
        // The text and the colour are set together on the same TextView.
        if (info.getStatus() == 0) {
            customerStatusTextId = R.string.customer_status_no;
            customerStatus.setTextColor(ContextCompat.getColor(mContext, R.color.textColorRedC16));
        } else {

            customerStatus.setTextColor(ContextCompat.getColor(mContext, R.color.viewbgGreen));
            customerStatusTextId = R.string.customer_status_yes;
        }
        customerStatus.setText(customerStatusTextId);

        // Type 2 maps to the company label and 3 to the group label. Every other value, 1
        // included, falls back to the person label.
        int typeId = R.string.customer_status_person;
        if (info.getType() == 2) {
            typeId = R.string.customer_status_comp;
        } else if (info.getType() == 3) {
            typeId = R.string.customer_status_group;
        }

        viewFinder.setTextRes(R.id.customer_type, typeId);
        viewFinder.setText(R.id.customer_alliance, info.getOrgName());
        viewFinder.setText(R.id.customer_contacts, info.getContacts());
        viewFinder.setText(R.id.customer_phone, info.getTel());
        // The pile count is whatever came with the info, from the arguments or from
        // showCustomerInfo, and is not a field of CustomerInfo.
        viewFinder.setText(R.id.customer_pile_count, String.valueOf(pileCount));
        viewFinder.setText(R.id.customer_create_time, ViewUtils.formatDate(info.getCreateTime()));

        // User type 1 shows getBalance under the balance label and shows the child-count row. The
        // limit row is hidden.
        if (info.getUserType() == 1) {
            viewFinder.setText(R.id.customer_balance, ViewUtils.formatMoney(ViewUtils.fenToYuan(info.getBalance())));

            View customerTotalRl = viewFinder.findView(R.id.customer_total_rl);
            customerTotalRl.setVisibility(View.VISIBLE);
            viewFinder.setText(R.id.customer_total, String.valueOf(info.getChildCount()));
            viewFinder.setTextRes(R.id.customer_balance_tv, R.string.customer_balance);
            View customerLimitRl = viewFinder.findView(R.id.customer_limit_rl);
            customerLimitRl.setVisibility(View.GONE);
        } else if (info.getUserType() == 2) {
            // With isLimitCount 0, the balance field shows getChildBalance and the limit row stays
            // hidden.
            if (info.getIsLimitCount() == 0) {

                viewFinder.setText(R.id.customer_balance, ViewUtils.formatMoney(ViewUtils.fenToYuan(info.getChildBalance())));

                View customerTotalRl = viewFinder.findView(R.id.customer_total_rl);
                customerTotalRl.setVisibility(View.GONE);
                viewFinder.setText(R.id.customer_total, String.valueOf(info.getChildCount()));
                viewFinder.setTextRes(R.id.customer_balance_tv, R.string.customer_balance);
                View customerLimitRl = viewFinder.findView(R.id.customer_limit_rl);
                customerLimitRl.setVisibility(View.GONE);
            } else {

                // With a limit set, the balance field shows getMaxAmount under the max-amount
                // label. The limit row becomes visible and shows getBalance under the
                // monthly-limit label.
                viewFinder.setText(R.id.customer_balance, ViewUtils.formatMoney(ViewUtils.fenToYuan(info.getMaxAmount())));

                View customerTotalRl = viewFinder.findView(R.id.customer_total_rl);
                customerTotalRl.setVisibility(View.GONE);
                viewFinder.setTextRes(R.id.customer_balance_tv, R.string.customer_max_amount);
                viewFinder.setTextRes(R.id.customer_limit_tv, R.string.customer_month_limit);
                View customerLimitRl = viewFinder.findView(R.id.customer_limit_rl);
                customerLimitRl.setVisibility(View.VISIBLE);
                viewFinder.setText(R.id.customer_limit, ViewUtils.formatMoney(ViewUtils.fenToYuan(info.getBalance())));
            }
        }
    }

    @Override
    public void showCustomerInfo(CustomerInfo info, int yhzdCount) {
        // Both values are stored before binding, so the fields and the held state stay in step.
        this.info = info;
        this.pileCount = yhzdCount;
        bindInfo(info);
    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void onItemClicked(AdapterView parent, View view, int position, long id) {

    }
}
