/*
 * Lists charge records handed in under the "data" argument, lets the user tick several of them and
 * stop them all at once through OneCardPresenter. Every load asks for type "1" with the login id,
 * and showChargeList keeps only records whose physState is "2", refilling the list object the
 * adapter shares and notifying it 500 ms later. Ticks live on the records themselves (setCb/isCb);
 * selectedCount, the select-all box, the count text and the stop button are kept in step by
 * updateSelectedCount and resetSelection. Pressing stop first joins the ticked gun and order
 * numbers into "|"-separated strings, then a confirm dialog sends them. When the presenter reports
 * an empty result, a 3-second task tells the user to refresh and clears the selection; onDestroy
 * cancels it.
 */
package com.talnobex.evcharge.ue.ui.onecard;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.ChargeListView2;
import com.talnobex.evcharge.presenter.OneCardPresenter;
import com.talnobex.evcharge.network.response.ChargeListResp;
import com.talnobex.evcharge.network.response.data.ChargeListDataResp;
import com.talnobex.evcharge.network.response.entity.ChargeListInfo;
import com.talnobex.evcharge.ui.adapter.CheckableChargeAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.dialog.ConfirmDialog2;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;

public class OneCardChargeFragment extends BaseFragment<OneCardPresenter> implements ChargeListView2, SwipeRefreshLayout.OnRefreshListener, CheckableChargeAdapter.CheckedChangeListener, CheckableChargeAdapter.DetailClickListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Both hold "|"-joined values built by collectSelected and read when the confirm button is
     * pressed.
     */
    private String gunNums = "";
    private String orderNos = "";

    private CheckableChargeAdapter adapter;
    private ArrayList<ChargeListInfo> chargeList;
    /**
     * Running count of ticked records, changed by single clicks in onCheckedChange and set
     * outright by select-all, resetSelection and showChargeList.
     */
    int selectedCount = 0;
    private ChargeListInfo currentInfo;
    private ChargeListDataResp dataResp;

    private ConfirmDialog2 confirmDialog;

    /**
     * Only set by showChargeEmpty; onDestroy uses it to cancel the pending task.
     */
    private Handler handler = null;
    private Runnable delayedTask;

    private ConstraintLayout contentLayout;
    private CheckBox selectAllBox; // 全选
    private TextView infoText;
    private TextView selectedCountText; // 已选中x条订单
    private Button stopButton;


    private void showConfirmDialog() {
        // A new dialog each time; both buttons dismiss it and drop the reference, and only confirm
        // calls stopCharge with the strings that onViewClicked collected just before.
        confirmDialog = new ConfirmDialog2(mContext);
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.stopCharge(TTApplication.getInstance().getLoginUserId(), gunNums, orderNos);
                confirmDialog.dismiss();
                confirmDialog = null;
            }
        });

        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }
        });
        confirmDialog.show();
    }

    @Override
    public void showChargeEmpty() {
        // 延时3秒后提示操作完成并清除选择
        handler = new Handler();
        delayedTask = new Runnable() {
            @Override
            public void run() {
                DialogManager.dismissTipDialog();
                ToastHelper.showShortToast("操作完成! 请刷新页面");
                resetSelection();
            }
        };
        // Delayed 3 s; onDestroy removes it so it does not touch the views after the fragment is
        // gone.
        handler.postDelayed(delayedTask, 3000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_one_card_charge, null);
        return v;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        if (handler != null) {
            handler.removeCallbacks(delayedTask);
            // The null token removes every remaining callback and message on this handler, not
            // just delayedTask.
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.setRefreshing(true);
        // Reloads on each resume, so the argument list is only shown until the first response.
        presenter.loadChargeList(TTApplication.getInstance().getLoginUserId(), "1");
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
            chargeList = dataResp.getChargeList();
        }

        refreshLayout = view.findViewById(R.id.mAllRefreshLayout);
        recyclerView = view.findViewById(R.id.mAllView);
        contentLayout = view.findViewById(R.id.content);
        selectAllBox = view.findViewById(R.id.cb);
        infoText = view.findViewById(R.id.content1);
        selectedCountText = view.findViewById(R.id.content2);
        stopButton = view.findViewById(R.id.stop_btn);

        ViewUtils.bindClickListener(stopButton, this);
        // The stop button starts disabled and is only enabled by updateSelectedCount with a
        // non-zero count.
        stopButton.setEnabled(false);
        stopButton.setBackgroundResource(R.drawable.btn_unable);

        refreshLayout.setOnRefreshListener(this);

        // Numbers the records from 1, e.g. 1, 2, 3 for three; rows added later by showChargeList
        // are not renumbered.
        int index = 0;
        for (ChargeListInfo info : chargeList) {
            info.setNumIndex(++index);
        }

        adapter = new CheckableChargeAdapter(mContext, chargeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setCheckListener(this);
        adapter.setDetailListener(this);

        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the box's new state to every record, so count ends as either the list
                // size or 0, e.g. 4 records ticked gives 4 and enables stop.
                int count = 0;
                for (int i = 0; i < chargeList.size(); i++) {
                    chargeList.get(i).setCb(selectAllBox.isChecked());
                    if (chargeList.get(i).isCb() == true) count++;
                }
                adapter.notifyDataSetChanged();
                updateSelectedCount(count);
                selectedCount = count;
            }
        });
        selectedCountText.setText(Html.fromHtml("已选中<font color=\"#47B347\"><b>0</b></font>条订单"));
        selectedCountText.setVisibility(View.GONE);
    }

    @Override
    public void hideChargeList() {
        refreshLayout.setRefreshing(true);
        presenter.loadChargeList(TTApplication.getInstance().getLoginUserId(), "1");
    }

    private void updateSelectedCount(int count) {
        String htmlText = "已选中<font color=\"#47B347\"><b>" + count + "</b></font>条订单";
        selectedCountText.setText(Html.fromHtml(htmlText));

        // At zero the count text is hidden and stop is disabled; any other count shows the text
        // and enables stop.
        if (count == 0) {
            stopButton.setEnabled(false);
            stopButton.setBackgroundResource(R.drawable.btn_unable);
            selectedCountText.setVisibility(View.GONE);
        } else {
            stopButton.setEnabled(true);
            stopButton.setBackgroundResource(R.drawable.button_green_selector);
            selectedCountText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the ticks, count, select-all box and button state but leaves the count text's
     * visibility unchanged.
     */
    private void resetSelection() {
        selectedCount = 0;
        for (int i = 0; i < chargeList.size(); i++) {
            chargeList.get(i).setCb(false);
        }
        adapter.notifyDataSetChanged();
        selectedCountText.setText(Html.fromHtml("已选中<font color=\"#47B347\"><b>0</b></font>条订单"));
        stopButton.setEnabled(false);
        stopButton.setBackgroundResource(R.drawable.btn_unable);
        selectAllBox.setChecked(false);
    }

    private void collectSelected() {
        gunNums = "";
        orderNos = "";
        for (int i = 0; i < chargeList.size(); i++) {
            if (chargeList.get(i).isCb() == true) {
                gunNums = gunNums + "|" + chargeList.get(i).getGunStr();
                orderNos = orderNos + "|" + chargeList.get(i).getOrderNo();
            }
        }
        // Drops the leading separator, e.g. ticked guns A1 and B2 give "|A1|B2", stored as
        // "A1|B2"; order numbers are appended in the same order, so the two strings pair up by
        // position.
        gunNums = gunNums.substring(1);
        orderNos = orderNos.substring(1);
    }

    @Override
    public void onDetailClick(int position) {
        ActivityNavigator.startChargingDelayed(mContext, chargeList.get(position).getGunStr(), "", chargeList.get(position).getOrderNo(), false,
                false, 99, 1);
    }

    @Override
    public void onRefresh() {
        // Only runs while the indicator is showing, as it is when a swipe triggers the callback;
        // the selection is cleared because the reloaded rows replace the ticked ones.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
            presenter.loadChargeList(TTApplication.getInstance().getLoginUserId(), "1");
            resetSelection();
        }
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

    //停止充电
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 停止充电
            case R.id.stop_btn:
                collectSelected();
                showConfirmDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }


    // 选择订单
    @Override
    public void onCheckedChange(int position, boolean isChecked) {
        // isChecked 为点击前的状态
        if (isChecked == false) {  // 添加
            selectedCount++;
        } else {  // 删除
            selectedCount--;
        }

        // Stores the new state, the opposite of the pre-click value passed in.
        chargeList.get(position).setCb(!isChecked);
        // Select-all is ticked only if every record is ticked: the first unticked record unticks
        // it and stops the loop, otherwise reaching the last index ticks it; an empty list leaves
        // it unchanged.
        for (int i = 0; i < chargeList.size(); i++) {
            if (!chargeList.get(i).isCb()) {
                selectAllBox.setChecked(false);
                break;
            } else {
                if (i == chargeList.size() - 1) selectAllBox.setChecked(true);
            }
        }

        // Posting defers the adapter refresh until this callback has returned, rather than
        // notifying from inside the adapter's own event.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });

        updateSelectedCount(selectedCount);
    }


    @Override
    public void showChargeList(ChargeListResp resp) {
        // Clears ticks before the records are swapped, so no old selection carries over to the new
        // rows.
        resetSelection();
        chargeList.clear();
        for (int i = 0; i < resp.getData().getChargeList().size(); i++) {
            // Only records whose physState equals "2" are kept; other records in the response are
            // dropped.
            if (resp.getData().getChargeList().get(i).getPhysState().equals("2")) {
                chargeList.add(resp.getData().getChargeList().get(i));
            }
        }

        // The adapter is notified 500 ms later; the same task hides the count text and zeroes
        // selectedCount again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
                selectedCountText.setVisibility(View.GONE);
                selectedCount = 0;
            }
        }, 500);

    }
}
