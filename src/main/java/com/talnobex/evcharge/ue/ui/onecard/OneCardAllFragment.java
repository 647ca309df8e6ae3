/*
 * Shows a list of charge orders in a RecyclerView with swipe-to-refresh, and a tapped order opens
 * the charging screen for that order. The first rows come from the "data" argument that
 * OneCardActivity supplies. Every resume, swipe and showNoMoreCharges call asks the presenter to
 * reload the list. showMoreCharges refills the shared list in place and then stops the spinner
 * after a delay.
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
import com.talnobex.evcharge.presenter.ChargeListPresenter;
import com.talnobex.evcharge.mvp.view.ChargeListMoreView;
import com.talnobex.evcharge.network.response.ChargeListResp;
import com.talnobex.evcharge.network.response.data.ChargeListDataResp;
import com.talnobex.evcharge.network.response.entity.ChargeListInfo;
import com.talnobex.evcharge.ui.adapter.ChargeCardAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;

import java.util.ArrayList;

public class OneCardAllFragment extends BaseFragment<ChargeListPresenter> implements ChargeListMoreView,
        SwipeRefreshLayout.OnRefreshListener, ChargeCardAdapter.ItemClickListener {


    /**
     * The adapter holds this same instance, so showMoreCharges changes it in place instead of
     * replacing it. It stays null if the fragment was created without arguments.
     */
    private ArrayList<ChargeListInfo> chargeInfos;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ChargeCardAdapter adapter;
    private ChargeListDataResp dataResp;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_one_card_all, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume, so refreshLayout is already set. Each time the page
        // resumes it shows the spinner and reloads.
        refreshLayout.setRefreshing(true);
        presenter.loadChargeList(TTApplication.getInstance().getLoginUserId(), "3");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());

        }

        if (getArguments() != null) {
            dataResp = (ChargeListDataResp) getArguments().getSerializable("data");
            // The list reference comes straight from the wrapper passed in by OneCardActivity.
            chargeInfos = dataResp.getChargeList();
        }

        refreshLayout = view.findViewById(R.id.mAllRefreshLayout);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = view.findViewById(R.id.mAllView);

        // The adapter shares chargeInfos, so notifyDataSetChanged after an in-place edit is enough
        // to redraw it.
        adapter = new ChargeCardAdapter(mContext,chargeInfos);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        adapter.setClickListener(this);


    }

    @Override
    public void onItemClick2(int position) {
        // The click position indexes the same list the adapter displays.
        ChargeListInfo info = chargeInfos.get(position);
        // The order's gun number and order number are passed, and the other arguments are fixed.
        ActivityNavigator.startChargingDelayed(mContext,
                info.getGunNum(), "", info.getOrderNo(), false,false, 99,1);

    }

    @Override
    public void onRefresh() {
        // The reload runs only while the layout reports that it is refreshing, which is the state
        // a swipe gesture leaves it in.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
            presenter.loadChargeList(TTApplication.getInstance().getLoginUserId(), "3");
        }
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {

        AppComponentImpl
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void showNoMoreCharges() {
        // This callback starts another load with the same arguments and keeps the spinner showing.
        refreshLayout.setRefreshing(true);
        presenter.loadChargeList(TTApplication.getInstance().getLoginUserId(), "3");
    }

    @Override
    public void showMoreCharges(ChargeListResp resp) {
        // The old rows are cleared and every order in the response is copied in, so the list
        // always mirrors the latest response.
        chargeInfos .clear();
        for (int ii = 0; ii < resp.getData().getChargeList().size(); ii ++) {
            chargeInfos.add(resp.getData().getChargeList().get(ii));
        }

        adapter.notifyDataSetChanged();
        // The 500 ms delay keeps the spinner visible briefly before the spinner is stopped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        }, 500);
    }
    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int anInt, long l) {

    }
}
