/*
 * Shows charging stations in a pull-to-refresh list and acts as the view for StationsMapPresenter.
 * Rows come from the fragment arguments, from replaceStations and refreshStationList, and from
 * presenter callbacks, and each of these edits the same stationList before calling
 * notifyDataSetChanged. A pull gesture posts a StationSListFragmentEvent with the current row
 * count and sets isRefresh, which later decides whether showFormStations replaces or appends rows.
 * The adapter's item-click callback stores selectedIndex and checks network, GPS and permission,
 * and showFormLocation later uses that index to open navigation. The presenter receives this view
 * and the context in onActivityCreated and has both cleared in onDestroy.
 */
package com.talnobex.evcharge.ue.ui.map;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.StationsMapPresenter;
import com.talnobex.evcharge.mvp.view.StationsFormView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.StationSListFragmentEvent;
import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.network.response.entity.SwitchFragmentInfo;
import com.talnobex.evcharge.ui.adapter.StationListAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.ConfirmDialog;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshBase;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电站列表
 */

public class StationListFragment extends BaseFragment<StationsMapPresenter> implements
        StationsFormView, StationListAdapter.NameSelectedListener {
    private static final String TAG = StationListFragment.class.getSimpleName();
    private PullToRefreshListView listView;
    private StationListAdapter adapter;
    /**
     * Backing rows handed to the adapter once in initViews; every method edits this list in place
     * and then notifies the adapter rather than assigning a new list.
     */
    private ArrayList<StationItem> stationList = new ArrayList<>();
    private NoDataTipsView noDataTipsView;
    /**
     * Stays 0 until the first showForm call; that first call skips the blocking loading dialog,
     * and every later call shows it.
     */
    private int requestCount = 0;
    public ConfirmDialog loadingView;
    /**
     * Last form passed to showForm, reused by requestStations.
     */
    private StationsForm stationsForm;
    /**
     * Adapter position recorded by the item-click callback and read by showFormLocation as an
     * index into stationList.
     */
    private int selectedIndex;
    /**
     * True initially and after a pull-down, false after a pull-up; showFormStations reads it to
     * choose between replacing and appending.
     */
    private boolean isRefresh = true;

    /**
     * Null or empty input is ignored, so the current rows stay on screen; the adapter is used
     * without a null check, so this must run after initViews.
     */
    public void replaceStations(List<StationItem> stationItems) {
        if (stationItems == null || stationItems.size() == 0) {
            return;
        }
        stationList.clear();
        stationList.addAll(stationItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }


    /**
     * Pull-down results replace the list, while
     * pull-up results are appended after the rows already shown.
     */
    @Override
    public void showFormStations(List<StationItem> stationItems) {
        // Runs first so the empty view is attached and the pull indicator is reset before the rows
        // change.
        showFormStart();
        if (isRefresh) {
            stationList.clear();
            stationList.addAll(stationItems);
        } else {
            // Pull-up path: with 10 rows shown and 10 new items, the list ends with 20 rows in
            // their original order.
            for (int i = 0; i < stationItems.size(); i++) {
                stationList.add(stationItems.get(i));
            }
        }
        ActivityNavigator.updateRefreshMode(listView, 10);
        adapter.notifyDataSetChanged();
    }

    /**
     * @param mListStationItem 更新列表数据
     */
    public void refreshStationList(List<StationItem> mListStationItem) {
        // Unlike replaceStations, null or empty input clears the list; the adapter check lets this
        // run before initViews.
        stationList.clear();
        if (mListStationItem != null && mListStationItem.size() > 0) {
            stationList.addAll(mListStationItem);
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Nearby results are not shown by this list.
     */
    @Override
    public void showFormNearby(List<StationItem> nearbys) {
    }

    @Override
    public void showFormResults(List<StationItem> list) {
    }

    /**
     * Clears the backing list and notifies the adapter so the rows leave the screen.
     */
    @Override
    public void showFormEmpty() {
        // Both checks let this run before initViews has created the adapter.
        if (stationList != null) {
            stationList.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is skipped when it is null; otherwise it gets this view and the context so
        // that its callbacks reach this fragment.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Initial rows may arrive as a SwitchFragmentInfo under the "pileInfo" key;
            // onActivityCreated follows onViewCreated, so the adapter already exists here.
            SwitchFragmentInfo pileInfo = (SwitchFragmentInfo) bundle.getSerializable("pileInfo");
            if (pileInfo != null) {
                if (pileInfo.getStationsList() != null && pileInfo.getStationsList().size() > 0) {
                    stationList.clear();
                    stationList.addAll(pileInfo.getStationsList());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout params from the container are not applied to
        // the root view.
        View view = inflater.inflate(R.layout.fragment_stations, null);
        return view;
    }

    @Override
    public void onDestroy() {

        // Cleared before super.onDestroy so that the presenter no longer holds this fragment or
        // its context.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onViewClicked(View view) {
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // listView and adapter are created here, and most other methods depend on them.
        initViews(view);
    }


    private void requestStations(boolean auto) {
        // Sends the last form, the auto flag and the number of rows the adapter currently shows.
        presenter.queryStations(stationsForm, auto, adapter.getCount());
    }


    @Override
    public void showFormStart() {
        // Attaches the empty view lazily if initViews has not already done so.
        if (noDataTipsView == null) {
            noDataTipsView = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
        }
        listView.onRefreshComplete();//刷新完，改变状态
    }

    private void initViews(View rootView) {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
        // Uses the context field inherited from BaseFragment.
        adapter = new StationListAdapter(context);
        adapter.setItems(stationList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        adapter.setClickListener(new StationListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Marks a location request as pending on the presenter and stores the tapped
                // position before the checks start; showFormLocation reads selectedIndex once a
                // location arrives.
                presenter.setLocationPending(1);
                selectedIndex = position;
                checkLocationAndNavigate();
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The event carries true for pull-down together with the current row count.
                EventBusManager.getInstance().post(new StationSListFragmentEvent(true, adapter.getCount()));
                isRefresh = true;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The event carries false for pull-up together with the current row count, which
                // is the number of rows shown before the next page is appended.
                EventBusManager.getInstance().post(new StationSListFragmentEvent(false, adapter.getCount()));
                isRefresh = false;
            }
        });
        adapter.setNameListener(this);
        // Attached to the inner ListView returned by getRefreshableView; showFormStart attaches it
        // again only when this field is null.
        noDataTipsView = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
    }


    private void autoRefresh(View rootView) {
        if (TTApplication.isNetworkAvailable()) {
            // Does nothing when offline; otherwise waits 200 ms on the root view's queue before
            // putting the list into its refreshing state.
            rootView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    listView.setRefreshing();
                }
            }, 200);
        }
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds the component from the app component and injects this fragment's members,
        // including the presenter.
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectStationListFragment(this);
    }

    /**
     * Runs the checks in order (network, GPS provider, runtime location permission) and stops at
     * the first one that fails; location starts only when the permission callback reports success.
     */
    public void checkLocationAndNavigate() {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启,没有开启提示用户开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Not cancellable, so the user must pick a button; the "请打开GPS" toast appears at the
            // same moment as the dialog, not after a choice is made.
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("当前应用需要打开定位功能。请点击'设置'定位服务-打开定位功能。")
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    ToastHelper.showShortToast("不开启GPS,将无法使用导航定位功能!");
                                }
                            })
                    // 设置:提示功能, 点击设置, 开启GPS
                    .setPositiveButton("设置",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Intent intent = new Intent(
                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // Opens the system location-source settings screen with
                                    // request code 0.
                                    startActivityForResult(intent, 0);
                                }
                            }).setCancelable(false).show();
            ToastHelper.showShortToast("请打开GPS");
        } else {
            PermissionUtil.requestLocationPermission(getActivity(), new BooleanCallback() {
                @Override
                public void doCallBack(boolean isOpenSuccess) {
                    if (isOpenSuccess) {
                        runAfterPermission(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        TTApplication.getInstance().startLocation(true, false);
                    }
                }
            });
        }
    }

    private void runAfterPermission(Runnable runAfterPermission) {
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one because the list position runs one ahead of the adapter index: tapping
        // list position 1 opens adapter item 0.
        StationItem station = (StationItem) adapter.getItem(position - 1);
        ActivityNavigator.openStationDetail(context, station.getStationId(), station.getStationName(),
                station.getDistance());
    }

    @Override
    public void showForm(StationsForm form) {
        stationsForm = form;
        // The first call moves requestCount from 0 to 1 without a dialog, and every later call
        // shows the blocking loading dialog before the request.
        if (requestCount == 0) {
            requestCount = 1;
        } else {
            DialogManager.showBlockingLoadingDialog(context, R.string.loading);
        }
        // Requests from showForm always pass auto = true.
        requestStations(true);
    }

    @Override
    public void hideForm() {
        if (listView != null) {
            // Resets the pull indicator after 200 ms; the null check covers calls made before
            // initViews.
            listView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, 200);

        }
    }

    @Override
    public void showFormLocation(AMapLocation location) {
        // The tapped row is looked up in stationList, the list the adapter shows.
        if (location != null && selectedIndex < stationList.size() && stationList.get(selectedIndex) != null && stationList.get(selectedIndex).getLat() != null) {
            // Navigates from the device's latitude and longitude to the selected station's
            // coordinates, but only when the index is within the list and the station has a
            // latitude; otherwise it closes the loading dialog and shows a failure toast.
            ActivityNavigator.openGpsNav(getActivity(), location.getLatitude(),
                    location.getLongitude(),
                    ViewUtils.toDouble((Object) stationList.get(selectedIndex).getLat()),
                    ViewUtils.toDouble((Object) stationList.get(selectedIndex).getLon()));
        } else {
            DialogManager.dismissLoadingDialog();
            ToastHelper.showShortToast(R.string.nav_fail_text);
        }
    }

    @Override
    public void setChargeStatus(String status) {
        // Hands the status to ActivityNavigator.openStrategy together with the electric_charge_rl
        // id.
        ActivityNavigator.openStrategy(context, R.id.electric_charge_rl, status);
    }
}
