/*
 * Shows a swipe-refreshable list of charge records handed in under the "data" argument and keeps
 * it current through ChargeListPresenter2, always requesting with the user's login id and type
 * "2". Loads start on resume, on a swipe, and again whenever the presenter reports an empty
 * result. Each answer reaches showChargeList, which after 500 ms refills the very list object the
 * adapter was built with and stops the spinner. Tapping a row opens the delayed charging screen
 * for that record's gun and order number. Every callback uses the views and list set up in
 * onViewCreated, which the lifecycle runs before onResume.
 */
package com.talnobex.evcharge.ue.ui.onecard;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.ChargeListView;
import com.talnobex.evcharge.presenter.ChargeListPresenter2;
import com.talnobex.evcharge.network.response.ChargeListResp;
import com.talnobex.evcharge.network.response.data.ChargeListDataResp;
import com.talnobex.evcharge.network.response.entity.ChargeListInfo;
import com.talnobex.evcharge.ui.adapter.ChargeListAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;

import java.util.ArrayList;

public class OneCardAllFragment2 extends BaseFragment<ChargeListPresenter2> implements ChargeListView, SwipeRefreshLayout.OnRefreshListener, ChargeListAdapter.ChargeItemClickListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private ChargeListAdapter adapter;

    /**
     * Taken from the "data" argument and shared with the adapter, so it must be changed in place
     * rather than replaced for the adapter to see new rows.
     */
    private ArrayList<ChargeListInfo> chargeList;

    private ChargeListDataResp dataResp;

    @Override
    public void onRefresh() {
        // The request is only sent while the indicator is showing, as it is when a swipe gesture
        // triggers this callback.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
            presenter.loadChargeList(TTApplication.getInstance().getLoginUserId(), "2");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_one_card_all, null);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment, so the list passed in arguments is only shown
        // until the first response replaces it.
        refreshLayout.setRefreshing(true);
        presenter.loadChargeList(TTApplication.getInstance().getLoginUserId(), "2");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        // chargeList is only set here, from the "data" argument; the numbering loop and the
        // adapter below rely on it.
        if (getArguments() != null) {
            dataResp = (ChargeListDataResp)getArguments().getSerializable("data");
            chargeList = dataResp.getChargeList();
        }
        refreshLayout = view.findViewById(R.id.mAllRefreshLayout);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = view.findViewById(R.id.mAllView);
        // Gives each record a 1-based position, e.g. three records get 1, 2 and 3; rows loaded
        // later by showChargeList keep whatever index they arrive with.
        int index = 0;
        for (ChargeListInfo info : chargeList) {
            info.setNumIndex(++index);
        }

        adapter = new ChargeListAdapter(mContext, chargeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void showEmptyCharges() {
        // An empty result triggers another load with the same arguments, keeping the spinner
        // visible.
        refreshLayout.setRefreshing(true);
        presenter.loadChargeList(TTApplication.getInstance().getLoginUserId(), "2");
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onViewClicked(View view) {

    }


    @Override
    public void onItemClick(int position) {
        ChargeListInfo info = chargeList.get(position);
        ActivityNavigator.startChargingDelayed(mContext, info.getGunNum(), "", info.getOrderNo(), false,
                false, 99, 1);
    }


    @Override
    public void showChargeList(ChargeListResp resp){
        // The list is cleared in place because the adapter holds this same instance. It is
        // updated together with the 500 ms delayed notify so the adapter stays in sync with its data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                chargeList.clear();
                for (int i = 0; i < resp.getData().getChargeList().size(); i++) {
                    chargeList.add(resp.getData().getChargeList().get(i));
                }
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
            }
        }, 500);
    }

}
