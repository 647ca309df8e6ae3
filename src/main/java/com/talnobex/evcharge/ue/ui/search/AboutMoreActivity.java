/*
 * Lists either address search results or charging stations on one screen, chosen by the "from"
 * extra. In mode 0 the rows come from the dataResp extra, and tapping one opens the map with that
 * address and the stations from the info extra. In any other mode the presenter loads stations
 * from stationsListForm and the adapter's current count and pages them with pull-down and pull-up.
 * Results come back through showStations or addStations, which fill the stations list and then
 * notify the adapter. A station's navigate button checks network, GPS and location permission, and
 * moveToLocation opens GPS navigation when a location and the station's coordinates exist.
 */
package com.talnobex.evcharge.ue.ui.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.StationMapView;
import com.talnobex.evcharge.network.request.StationsListForm;
import com.talnobex.evcharge.network.response.data.AddressDataResp;
import com.talnobex.evcharge.network.response.data.StationAddressDataResp;
import com.talnobex.evcharge.network.response.entity.AddressItem;
import com.talnobex.evcharge.network.response.entity.GetStationInfoItem;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.network.response.entity.StationsListInfo;
import com.talnobex.evcharge.presenter.StationsListPresenter;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ui.adapter.StationListAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshBase;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AboutMoreActivity extends BaseIIActivity<StationsListPresenter> implements StationMapView {

    /**
     * Backing list handed to stationAdapter.setItems. showStations replaces its contents and
     * addStations appends to it, and each then calls notifyDataSetChanged.
     */
    private ArrayList<StationItem> stations = new ArrayList<StationItem>();
    /**
     * Filled only in mode 0, from the info extra, and sent along with each address tap to the map
     * screen.
     */
    private ArrayList<StationItem> allStations = new ArrayList<StationItem>();
    /**
     * Read from the info extra in every mode, but its stations are used only when fromType is 0.
     */
    private StationsListInfo stationsListInfo;
    /**
     * Request form from the stationsListForm extra, reused unchanged for the first load and every
     * refresh.
     */
    private StationsListForm stationsListForm;
    private PullToRefreshListView listView;
    private StationListAdapter stationAdapter;
    /**
     * Station whose navigate button was tapped last; moveToLocation reads its coordinates.
     */
    private StationItem selectedStation;
    private BaseListAdapter<AddressItem> addressAdapter;
    private AddressDataResp addressDataResp;
    /**
     * Empty-state view, attached in station mode by initListView or later on demand by
     * showProgress.
     */
    private NoDataTipsView noDataTips;

    //0表示查找地址，其他表示查找充电站
    private int fromType = 0;

    private TTToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutmore);
        if (null != mPresenter) {
            // The presenter gets this view and context before any extras are read or loads are
            // started.
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        if (null != getIntent() && null != getIntent().getExtras()) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("from")) {
                fromType = extras.getInt("from");
            }
            if (extras.containsKey("dataResp")) {
                addressDataResp = (AddressDataResp) extras.getSerializable("dataResp");
            }
            if (extras.containsKey("stationsListForm")) {
                stationsListForm = (StationsListForm) extras.getSerializable("stationsListForm");
            }
        }
        // The info extra is read in a second pass, and setAllStations runs only in mode 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            stationsListInfo = (StationsListInfo) extras.getSerializable("info");
            if (stationsListInfo != null && fromType == 0) {
                setAllStations(stationsListInfo.getStationsAllList());
            }
        }
        // Both setup steps branch on fromType, so it has to be read first. initListView has to run
        // before the first load because it creates stationAdapter.
        initToolbar();
        initListView();
        if (fromType != 0) {
            // The first station load passes true, the same flag as a pull-down, along with the
            // adapter's current count.
            mPresenter.loadStations(stationsListForm, true, stationAdapter.getCount());
        }
    }

    /**
     * Clears allStations and then copies the given items into it; null or empty input leaves it
     * empty.
     */
    public void setAllStations(List<StationItem> allStations) {
        this.allStations.clear();
        if (null != allStations && allStations.size() != 0) {
            this.allStations.addAll(allStations);
        }
    }

    @Override
    public void showNoStations() {
        if (null != stations) {
            stations.clear();
        }
    }

    /**
     * Back arrow listener installed on the toolbar by initToolbar; it closes the screen.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onClickEffective(View v) {
        if (v.getId() == R.id.left_icon) {
            finish();
        }
    }

    private void initToolbar() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        // Mode 0 uses the location title and any other mode uses the station title.
        if (fromType == 0) {
            toolbar.setTitle(getString(R.string.search_about_more_loc));
        } else {
            toolbar.setTitle(getString(R.string.search_about_more_station));
        }
        toolbar.setSupportBack(backClickListener);
    }

    private void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        if (fromType == 0) {
            initAddressAdapter();
            listView.setAdapter(addressAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Copies the tapped address's name, address, coordinates and distance into a
                    // GetStationInfoItem and opens the map screen with it, allStations and mode
                    // argument 0.
                    AddressItem item = (AddressItem) addressAdapter.getItem(position);
                    GetStationInfoItem infoItem = new GetStationInfoItem();
                    infoItem.setAddress(item.getAddress());
                    infoItem.setLon(item.getLon());
                    infoItem.setLat(item.getLat());
                    infoItem.setStationName(item.getName());
                    infoItem.setDistance(item.getDistance());
                    StationAddressDataResp stationDataResp = new StationAddressDataResp();
                    stationDataResp.setStationList(allStations);
                    stationDataResp.setGetStationInfoItem(infoItem);
                    ActivityNavigator.openSearchMap(mContext, stationDataResp, 0, null);
                }
            });
            // Mode 0 depends on the dataResp extra; its address list fills the adapter with the
            // flag true.
            addressAdapter.updateData(addressDataResp.getAddressList(), true);
        } else {
            stationAdapter = new StationListAdapter(mContext);
            stationAdapter.setItems(stations);
            listView.setAdapter(stationAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                    // The row position is reduced by one before the lookup, so list position 1
                    // reads adapter item 0.
                    StationItem stationItem = (StationItem) stationAdapter.getItem(pos - 1);
                    ActivityNavigator.openStationDetail(mContext, stationItem.getStationId(),
                            stationItem.getStationName(), stationItem.getDistance());
                }
            });
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Both directions pass the same form and the current count; only the boolean
                    // differs, true for pull-down and false for pull-up.
                    mPresenter.loadStations(stationsListForm, true, stationAdapter.getCount());
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    mPresenter.loadStations(stationsListForm, false, stationAdapter.getCount());
                }
            });
            noDataTips = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
            stationAdapter.setClickListener(new StationListAdapter.ItemClickListener() {
                @Override
                public void onNavigateClick(int position) {
                    // The adapter's own callback supplies the item index here, so no offset is
                    // applied.
                    selectedStation = (StationItem) stationAdapter.getItem(position);
                    checkGpsAndLocate();
                    mPresenter.waitForLocation();
                }
            });
            stationAdapter.notifyDataSetChanged();
        }
    }

    private void initAddressAdapter() {
        // Starts with an empty list and builds each list_loc_item row through bindAddressItem.
        addressAdapter = new BaseListAdapter<AddressItem>(this, new ArrayList<AddressItem>(), R.layout.list_loc_item) {
            @Override
            public void convert(CommonViewHolder holder, AddressItem item, int pos) {
                bindAddressItem(holder, item, pos);
            }
        };
    }

    /**
     * Steps run in order: network check, then waitForLocation, then the GPS provider check. If GPS
     * is off, a dialog offering the location settings is shown along with a toast. If GPS is on,
     * location permission is requested, and once it is granted, location starts with the flags
     * true and false.
     */
    public void checkGpsAndLocate() {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        mPresenter.waitForLocation();
        LocationManager locationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            // setCancelable(false) keeps the back key from closing the dialog, so the user has to
            // pick one of its two buttons.
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("当前应用需要打开定位功能。请点击'设置'定位服务-打开定位功能。")
                    //  取消选项
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToastHelper.showShortToast("不开启GPS,将无法使用导航定位功能!");

                        }
                    })
                    // 确认选项
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Opens the system location source settings with request code 0.
                            startActivityForResult(intent, 0);
                        }
                    }).setCancelable(false).show();

            ToastHelper.showShortToast("请打开GPS");
        } else {
            PermissionUtil.requestLocationPermission(this, new BooleanCallback() {
                @Override
                public void doCallBack(boolean t) {
                    if (t) {
                        runOnUiThread(new Runnable() {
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

    @Override
    public void showStations(List<StationItem> stations) {
        showNoStations();
        for (int i = 0; i < stations.size(); i++) {
            StationItem stationItem = stations.get(i);
            this.stations.add(stationItem);
        }
        ActivityNavigator.updateRefreshMode(listView, 10);
        stationAdapter.notifyDataSetChanged();
    }

    @Override
    public void addStations(List<StationItem> stations) {
        // Appends a page to the existing rows in order, then takes the same refresh-mode and
        // notify steps as showStations.
        for (int i = 0; i < stations.size(); i++) {
            StationItem stationItem = stations.get(i);
            this.stations.add(stationItem);
        }
        ActivityNavigator.updateRefreshMode(listView, 10);
        stationAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a component from the app component and injects this screen's members into it.
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Same clear-then-copy rule as setAllStations, applied to the backing list; the adapter is not
     * notified here.
     */
    public void setStations(List<StationItem> stationList) {
        stations.clear();
        if (null != stationList && stationList.size() != 0) {
            this.stations.addAll(stationList);
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    private void bindAddressItem(CommonViewHolder holder, AddressItem item, int pos) {
        // The title view shows the place name and the content view shows its address.
        holder.setText2(R.id.title_tv, item.getName());
        holder.setText2(R.id.content_tv, item.getAddress());
    }

    @Override
    public void moveToLocation(AMapLocation location) {
        if (null != location && null != selectedStation && null != selectedStation.getLat()) {
            ActivityNavigator.openGpsNav(this, location.getLatitude(),
                    location.getLongitude(), ViewUtils.toDouble((Object) selectedStation.getLat()),
                    ViewUtils.toDouble((Object) selectedStation.getLon()));
        } else {
            DialogManager.dismissLoadingDialog();
            ToastHelper.showShortToast(R.string.nav_fail_text);
        }
    }

    @Override
    public void hideProgress() {
        // Returns early if this is called before initListView has created the list.
        if (listView == null) {
            return;
        }
        // Ends the refresh state 200 ms later, posted on the list view itself.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.onRefreshComplete();
            }
        }, 200);
    }

    @Override
    public void showProgress() {
        // Mode 0 never attaches the empty view in initListView, so it is attached here on first
        // use; the refresh state is then ended at once.
        if (null == noDataTips) {
            noDataTips = ActivityNavigator.attachEmptyView(listView.getRefreshableView());
        }
        listView.onRefreshComplete();
    }

}
