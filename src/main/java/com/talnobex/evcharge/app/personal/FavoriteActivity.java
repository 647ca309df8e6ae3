/*
 * Shows the logged-in user's favorite charging stations in a pull-to-refresh list, backed by a
 * stations list that is shared with StationListAdapter. Each onResume and each pull-down calls
 * loadFavorites, which empties the list and asks StationsPresenter2 for collected stations. The
 * presenter then fills the list through showNearbyStations or ends the refresh through
 * hideLoading. A tap opens the station's detail page. A long press records the row in
 * selectedIndex and opens a confirm dialog, whose OK button sends collectStation for that station,
 * and showNoData then drops the entry at selectedIndex from the local list.
 */
package com.talnobex.evcharge.app.personal;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.NearbyStationView;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.presenter.StationsPresenter2;
import com.talnobex.evcharge.ui.adapter.StationListAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.ConfirmDialog;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshBase;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;

import java.util.ArrayList;

/**
 * 个人中心--我的收藏
 */
public class FavoriteActivity extends BaseIIActivity<StationsPresenter2> implements AdapterView.OnItemLongClickListener, NearbyStationView {

    private static final String TAG = FavoriteActivity.class.getSimpleName();

    private PullToRefreshListView listView;
    private NoDataTipsView emptyTipsView;
    private StationListAdapter adapter;
    /**
     * The adapter shares this list by reference; the code changes it and then notifies or resets
     * the adapter.
     */
    private ArrayList<StationItem> stations = new ArrayList<>();

    /**
     * Index into stations of the last long-pressed row, already shifted down by one; it is read by
     * the OK button and by showNoData.
     */
    private int selectedIndex = 0;
    /**
     * Both filters are sent empty to queryCollectedStations.
     */
    private String searchKeyword = "";
    private String sortType= "";
    private ConfirmDialog deleteDialog;

    private void initListView() {
        adapter = new StationListAdapter(mContext);
        adapter.setItems(stations);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Long clicks are set on the inner ListView, while single clicks go through the
        // pull-to-refresh wrapper.
        listView.getRefreshableView().setOnItemLongClickListener(this);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFavorites();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    private void showDeleteDialog() {
        deleteDialog = new ConfirmDialog(mContext);
        // Both dialog buttons route back to onClickEffective, which tells ok_btn and cancel_btn
        // apart by id.
        deleteDialog.setTitleAndMessage(R.string.prompt_title_text, R.string.del_content_text, this, this);
        Window dialogWindow = deleteDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        params.width = dialogWidth;
        dialogWindow.setAttributes(params);
        deleteDialog.show();
    }

    private void loadFavorites() {
        // The old rows are cleared first, so when the device is offline the list stays empty
        // instead of showing earlier results.
        if (stations.size() > 0) {
            stations.clear();
            adapter.notifyDataSetChanged();
        }
        if(!TTApplication.isNetworkAvailable()){
            hideLoading();
            return;
        }

        // emptyTipsView is attached after initListView in onCreate, so the null check covers calls
        // made before that point; false is set while a query runs and true in hideLoading.
        if(emptyTipsView!=null)
        emptyTipsView.setText(false);
        mPresenter.queryCollectedStations(TTApplication.getInstance().getLoginUserId(),searchKeyword,sortType);
    }

    @Override
    public void showNearbyStations(ArrayList<StationItem> stationList) {
        stations.clear();
        stations.addAll(stationList);
        adapter.setItems(stations);
        listView.onRefreshComplete();
    }

    @Override
    public void hideLoading() {
        if(emptyTipsView!=null)
            emptyTipsView.setText(true);
        listView.onRefreshComplete();
    }

    @Override
    public void showNoData() {
        // Removes whichever row selectedIndex points to, so it relies on a long press having set
        // the index since the last reload.
        stations.remove(selectedIndex);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                deleteDialog.dismiss();
                // The station's id is read from the adapter before the request; selectedIndex
                // stays set so showNoData can remove the same row.
                StationItem station = (StationItem) adapter.getItem(selectedIndex);
                mPresenter.collectStation(TTApplication.getInstance().getLoginUserId(),station.getStationId());
                break;
            case R.id.cancel_btn:
                deleteDialog.dismiss();
                break;
            case R.id.leftActionView:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo_collect);

        if(mPresenter!=null){
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.collect_text);
        toolbar.setLeftIcon(R.drawable.ic_left, this);
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        initListView();
        emptyTipsView = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
    }

    @Override
    protected void onDestroy() {
        if(mPresenter!=null){
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one above the stations index, so position 1 opens stations[0];
        // onItemLongClick applies the same shift.
        StationItem station = (StationItem) adapter.getItem(position - 1);
        ActivityNavigator.openStationDetail(this, station.getStationId(), station.getStationName(),station.getDistance());
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position - 1;
        showDeleteDialog();
        // Returning true consumes the long press, so no item click fires after it.
        return true;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen comes back to the front.
        loadFavorites();
    }

    /**
     * 获取当前Activity的组件结构
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }
}
