/*
 * Shows a coupon list that comes entirely from the fragment arguments, not from the presenter,
 * whose view callbacks here are empty. onViewCreated attaches the presenter, finds the list view
 * and calls loadCoupons. loadCoupons picks one of three serialized lists and builds an adapter
 * whose convert step hands each row to bindCouponItem. bindCouponItem checks the same three list
 * fields in the same order to choose each row's count, background and icon, so it relies on
 * loadCoupons having set them. Tapping a row or its info link opens the coupon detail screen for
 * that item.
 */
package com.talnobex.evcharge.ue.ui.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.ActivityUserView;
import com.talnobex.evcharge.network.response.entity.ActivityUser;
import com.talnobex.evcharge.presenter.ActivityUserPresenter;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends BaseFragment<ActivityUserPresenter> implements
        ActivityUserView {
    /**
     * Starts empty and stays empty when none of the three argument lists is present; the adapter
     * is built over it either way.
     */
    private ArrayList<ActivityUser> couponList = new ArrayList<>();
    private BaseListAdapter<ActivityUser> adapter;
    private PullToRefreshListView listView;
    private ArrayList<ActivityUser> totalList;
    private ArrayList<ActivityUser> usedList;
    private ArrayList<ActivityUser> expiredList;

    /**
     * Count for the row being bound, filled by bindCouponItem from getTotal, getIsUse or getUnUse
     * depending on which list was loaded.
     */
    private int displayCount = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.msg_fragment, null);


        return view;
    }

    @Override
    public void onViewClicked(View v) {

    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void showActivityUsers(List<ActivityUser> users) {

    }

    @Override
    public void showEmptyUsers() {

    }

    @Override
    public void hideUsers() {

    }

    @Override
    public void onDestroy() {
        // Clearing the view and context undoes what onViewCreated set, so the presenter holds no
        // reference to this fragment once it is destroyed.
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

        listView = view.findViewById(R.id.plistview);

        // Must run after listView is found, since loadCoupons attaches the adapter and click
        // listener to it.
        loadCoupons();
    }

    private void loadCoupons() {

        // Cleared first so fields left from an earlier call cannot change which branch
        // bindCouponItem takes.
        totalList = null;
        usedList = null;
        expiredList = null;

        // Assumes the fragment was created with arguments; getArguments is used without a null
        // check.
        Bundle bundle = getArguments();
        totalList = (ArrayList<ActivityUser>) bundle.getSerializable("totalList");
        usedList = (ArrayList<ActivityUser>) bundle.getSerializable("isUseList");
        expiredList = (ArrayList<ActivityUser>) bundle.getSerializable("endList");

        // The first non-null list wins, in the order total, used, expired. For example, a bundle
        // holding only "isUseList" and "endList" shows the used list.
        if (totalList != null) {
            couponList = totalList;
        } else if (usedList != null) {
            couponList = usedList;
        } else if (expiredList != null) {
            couponList = expiredList;
        }

        adapter = new BaseListAdapter<ActivityUser>(mContext, couponList, R.layout.item_coupon) {

            @Override
            public void convert(CommonViewHolder holder, final ActivityUser item, final int position) {
                bindCouponItem(holder, item, position);
            }
        };

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position runs one ahead of the adapter index, so position 3 reads item
                // 2.
                ActivityUser order = (ActivityUser) adapter.getItem(position - 1);
                if (order != null)
                    ActivityNavigator.openCouponInfo(mContext, order);
            }
        });
    }

    /**
     * Follows the priority in loadCoupons. The total list gets the used background, the blue icon
     * and getTotal. The used list keeps the invalid background and black icon and shows getIsUse.
     * The expired list keeps that same look and shows getUnUse.
     */
    private void bindCouponItem(CommonViewHolder holder, ActivityUser activityUser, int position) {
        int background = R.drawable.bg_coupon_invalid;
        int logoId = R.drawable.bar_topup_black;

        if (totalList != null) {
            background = R.drawable.bg_coupon_used;
            displayCount = activityUser.getTotal();
            logoId = R.drawable.bar_topup_blue;
        } else if (usedList != null) {
            displayCount = activityUser.getIsUse();
        } else if (expiredList != null) {
            displayCount = activityUser.getUnUse();
        } else {
            background = R.drawable.bg_coupon_unuse;
            logoId = R.drawable.bar_topup_blue;
        }
        if (activityUser != null) {

            holder.setBackgroundRes(R.id.topZone, background);

            holder.setImageResource2(R.id.icon, logoId);

            holder.setText2(R.id.name_tv, activityUser.getTitle());

            // The formatted count is passed as a string into the coupon_total_text format.
            holder.setText2(R.id.total_tv, String.format(getString(R.string.coupon_total_text),
                String.valueOf(ViewUtils.formatCount(displayCount))));

            holder.setText2(R.id.timeinfo, ViewUtils.formatDate(activityUser.getStartTime()) + " - " +
                    ViewUtils.formatDate(activityUser.getEndTime()));


            holder.setOnClickListener2(R.id.coupon_info_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position from convert directly, which is already the adapter index,
                    // unlike the row click handler.
                    ActivityUser order = (ActivityUser) adapter.getItem(position);
                    if (order != null)
                        ActivityNavigator.openCouponInfo(mContext, (ActivityUser) adapter.getItem(position));
                }
            });
        }
    }

    @Override
    protected boolean supportEventBus() {
        return false;
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

}
