/*
 * Shows charging stations on an AMap map, either from a station list passed in the launching
 * intent together with a destination marker (type 0), or from a nationwide list fetched through
 * the presenter (any other type). Stations are first grouped by identical coordinates and then
 * merged by province, city or district. The merge level comes from the cluster level that onTouch
 * derives from the zoom each time a finger lifts, and refreshMarkers redraws after every finished
 * camera move, adding markers only for groups not drawn yet. Tapping a station marker enlarges it,
 * restores the previously selected marker's icon, fills the station panel or a pick list, and asks
 * the presenter for the pile strategy, which showSearchPileStrategy renders. The distance row
 * leads to checkGpsAndLocate, and showSearchLocation opens navigation from a given location to the
 * coordinates the panel last stored.
 */
package com.talnobex.evcharge.ue.ui.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.ChargeType;
import com.talnobex.evcharge.mvp.view.MapSearchView;
import com.talnobex.evcharge.presenter.StationsPresenter;
import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.response.PileStrategyV2Resp;
import com.talnobex.evcharge.network.response.StationsRes;
import com.talnobex.evcharge.network.response.data.StationAddressDataResp;
import com.talnobex.evcharge.network.response.entity.GetStationInfoItem;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.ui.adapter.SelectableSimpleAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.StationPopupWindow;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 显示地图
 */
public class SearchMapActivity extends BaseIIActivity<StationsPresenter> implements MapSearchView,
        AMap.OnMarkerClickListener, LocationSource, AMap.OnMapTouchListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener {

    private static final String TAG = SearchMapActivity.class.getSimpleName();
    /**
     * Cluster levels read by mergeStationGroups: 1 merges groups by province id, 2 by city id, 3
     * by district id, and 4 keeps each same-coordinate group on its own.
     */
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    private static final int TYPE_3 = 3;
    private static final int TYPE_4 = 4;
    /**
     * Request code passed when the system location settings screen is opened from the GPS dialog
     * in checkGpsAndLocate.
     */
    private static final int REQUEST_LOCATION_SETTINGS = 10;
    private TTToolbar toolbar;
    private AMap aMap;
    private TextureMapView mapView;
    // 经纬度
    private TextView latTv, lonTv;
    /**
     * Selection state kept by onMarkerClick: the first station of the tapped group, its marker,
     * and the group's summed pile count. These are kept so the old marker's normal icon and count
     * can be redrawn when another marker is tapped.
     */
    private StationItem selectedStation;
    private Marker selectedMarker;
    /**
     * Destination marker created by addCenterMarker. Its object is the string "0", which
     * onMarkerClick uses to tell it apart from station markers, whose object is their station
     * list.
     */
    private Marker centerMarker;
    private int selectedMarkerCount;
    /**
     * Replaced by a new popup on every showStationMenu call.
     */
    private StationPopupWindow popupWindow;
    /**
     * Station panel filled by updateStationInfo. It is shown, and opens the detail page, only
     * after a tap on a single-station marker.
     */
    private LinearLayout stationLayout;
    /**
     * Fallback position for the location marker when the application holds no cached location.
     */
    protected static String defaultLat = "22.241597";
    protected static String defaultLng = "113.56664";
    /**
     * Custom marker used in place of the map's own location layer, which initViews switches off.
     */
    private Marker locationMarker;
    private String searchKeyword = "";
    /**
     * Zoom applied by moveCameraTo. initViews lowers it to 4 for the nationwide map, and onTouch
     * copies the camera zoom into it after each finger lift.
     */
    private float zoomLevel = 15;
    private GeocodeSearch geocodeSearch;
    private LatLng centerLatLng;
    /**
     * Markers currently drawn for station groups. A CopyOnWriteArrayList iterates over a snapshot,
     * so clearMarkers can remove entries inside its own for-each loop without a
     * ConcurrentModificationException.
     */
    private List<Marker> stationMarkers = new CopyOnWriteArrayList<>();
    // 储存站点返回信息
    private ArrayList<StationItem> stations = new ArrayList<>();
    // 聚合级别 1-4，4为不聚合
    private int clusterLevel = 4;
    /**
     * Cluster level before the latest finger lift. refreshMarkers clears all station markers
     * whenever this differs from clusterLevel, because groups merged at another level no longer
     * match the drawn markers.
     */
    private int lastClusterLevel = 4;
    // 0为目的地，其他为全国充电地图
    private int pageType = 0;
    /**
     * Holds the AMap id of the selected marker, not a station id. It is empty until the first
     * selection, and onMarkerClick compares tapped marker ids against it.
     */
    private String selectedStationId = "";
    // 单击标记保存
    private ArrayList<StationItem> selectedStations = new ArrayList<>();
    private ImageView stationIcon;
    private LinearLayout favorableLayout, stopFeeLayout, limitHeightLayout;
    private TextView stationNameView, stationAddressView, stationDistanceView, useStateText;
    private TextView limitHeight, stopFee;
    private ImageView distanceIcon;
    private RelativeLayout distanceLayout;
    private TextView bydTextView;
    private TextView jlTextView;
    private TextView zlTextView;
    /**
     * Price and charge-type views of the station panel, filled by updateStationInfo and
     * showSearchPileStrategy.
     */
    HorizontalScrollView scrollView;
    LinearLayout zlLayout;
    LinearLayout jlLayout;
    LinearLayout bydLayout;
    TextView disTotalCountTv;
    TextView disTotalCountText2;
    TextView disTotalCountText1;
    TextView disTimeTv;
    RelativeLayout totalCountLayout;
    // 上一页带来的充电点信息
    private GetStationInfoItem stationInfoItem;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component and injects this activity, which supplies mPresenter.
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SearchMapActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_map);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // initViews must run before initToolbar, because it reads pageType from the intent extras
        // and initToolbar picks the title from pageType.
        initViews(savedInstanceState);
        initToolbar();

    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (pageType == 0) {
            toolbar.setTitle("目的地");
        } else {
            toolbar.setTitle("全国充电地图");
        }
        toolbar.setSupportBack(backClickListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state in the same bundle. The AMap map view gets onCreate,
        // onResume, onPause, onDestroy and onSaveInstanceState forwarded from the activity's
        // matching callbacks throughout this class.
        if (mapView != null) {
            if (outState != null) {
                mapView.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onDestroy() {

        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }


    /**
     * @return void
     * @Title: moveCameraTo
     * @Description: 移动地图
     */
    public void moveCameraTo(LatLng latLng) {
        // Uses the current zoomLevel field, so a caller that wants another zoom sets the field
        // first, as initViews does for the nationwide view.
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        }
    }

    private void initViews(Bundle savedInstanceState) {
        disTotalCountTv = findViewById(R.id.dis_total_count_tv);
        disTotalCountText2 = findViewById(R.id.dis_total_count_text2);
        disTimeTv = findViewById(R.id.dis_time_tv);
        disTotalCountText1 = findViewById(R.id.dis_total_count_text1);
        totalCountLayout = findViewById(R.id.total_count_rl);
        stationLayout = findViewById(R.id.map_station_ll);
        // The panel stays hidden until a single-station marker is tapped.
        stationLayout.setVisibility(View.GONE);
        latTv = findViewById(R.id.lat_tv);
        lonTv = findViewById(R.id.lon_tv);
        stationIcon = findViewById(R.id.station_icon);
        limitHeightLayout = findViewById(R.id.limit_height_ll);
        stationNameView = findViewById(R.id.station_name);
        stationAddressView = findViewById(R.id.station_address);
        stationDistanceView = findViewById(R.id.station_distance);
        distanceLayout = findViewById(R.id.station_distance_ll);
        // Clicks on the distance row reach onClickEffective, which starts checkGpsAndLocate.
        ViewUtils.setOnClick(distanceLayout, this);
        distanceIcon = findViewById(R.id.distanceIcon);
        favorableLayout = findViewById(R.id.favorable_ll);
        useStateText = findViewById(R.id.use_state_text);
        limitHeight = findViewById(R.id.limit_height);
        stopFeeLayout = findViewById(R.id.stop_fee_ll);
        stopFee = findViewById(R.id.stop_fee);
        scrollView = findViewById(R.id.scroll_view);
        zlTextView = findViewById(R.id.zl_text_tv);
        jlTextView = findViewById(R.id.jl_text_tv);
        bydTextView = findViewById(R.id.byd_text_tv);
        zlLayout = findViewById(R.id.zl_ll);
        jlLayout = findViewById(R.id.jl_ll);
        bydLayout = findViewById(R.id.byd_ll);
        // map
        mapView = findViewById(R.id.mapView_map);
        // The map view receives onCreate with the saved state before getMap is called, so the map
        // can restore that state.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 设置缩放按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // This activity is registered as the location source, but activate and deactivate do
        // nothing and the built-in layer is disabled. The position is shown by locationMarker
        // instead.
        aMap.setLocationSource(this);
        // 设置是否可触发定位层并显示定位层
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationType(1);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setInfoWindowAdapter(this);

        // With no extras, pageType stays 0 and no stations are loaded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when "type" is absent, which selects the destination page.
            pageType = bundle.getInt("type");
            if (pageType == 0) {
                StationAddressDataResp dataResp = (StationAddressDataResp) bundle.getSerializable("dataResp");
                if (dataResp != null) {
                    if (dataResp.getStationList() != null && dataResp.getStationList().size() > 0) {
                        // setStations draws markers right away. stationInfoItem is read
                        // afterwards, and addCenterMarker returns early if the response carried
                        // none.
                        setStations(dataResp.getStationList());
                    }
                    stationInfoItem = dataResp.getGetStationInfoItem();
                }
                // Runs even when dataResp is missing; addCenterMarker then leaves centerMarker
                // null.
                addCenterMarker();
            } else {
                // 首次加载
                StationsForm form = new StationsForm();
                // An empty StationsForm is sent; showSearchStations replaces the stations and
                // markers when a response is delivered to it.
                mPresenter.queryStations(form);
                LatLng latLng = new LatLng(ViewUtils.toDouble("34.308706"), ViewUtils.toDouble("109.320241"));
                // zoomLevel must be set before moveCameraTo, which reads it. Zoom 4 together with
                // clusterLevel TYPE_1 starts the nationwide map merged by province, which matches
                // the 3–6 zoom band in onTouch.
                zoomLevel = 4;
                moveCameraTo(latLng);
                clusterLevel = TYPE_1;
            }
        }

        // 自定义系统定位小蓝点
        View markerView = getLayoutInflater().inflate(R.layout.marker_icon, null);
        ImageView markerIconView = markerView.findViewById(R.id.icon_iv);
        markerIconView.setImageResource(R.drawable.location_marker);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromView(markerView)));
        // Not clickable, so taps on it never reach onMarkerClick.
        locationMarker.setClickable(false);
        // 定位标记设置为当前位置
        AMapLocation location = TTApplication.getInstance().getLocation();
        if (location == null) {
            LatLng latLng = new LatLng(ViewUtils.toDouble(defaultLat), ViewUtils.toDouble(defaultLng));
            locationMarker.setPosition(latLng);
            ToastHelper.showShortToast(R.string.location_fail_text);
        } else {
            if (location != null) {
                try {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    locationMarker.setPosition(latLng);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * @Title: addCenterMarker
     * @Description: 添加中心点Marker, 显示地址
     */
    private void addCenterMarker() {
        // Without destination info nothing is drawn and centerMarker stays null; onTouch checks
        // for that.
        if (stationInfoItem == null) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        LatLng latLng = new LatLng(ViewUtils.toDouble(stationInfoItem.getLat()), ViewUtils.toDouble(stationInfoItem.getLon()));
        // Same marker_icon layout as the location marker, with the destination drawable.
        View markerView = getLayoutInflater().inflate(R.layout.marker_icon, null);
        ImageView markerIconView = markerView.findViewById(R.id.icon_iv);
        markerIconView.setImageResource(R.drawable.icon_gcoding);
        // The title carries the address that getInfoWindow displays.
        options.title(stationInfoItem.getAddress()).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromView(markerView));
        options.position(latLng);
        centerMarker = aMap.addMarker(options);
        if (pageType == 0) {
            moveCameraTo(latLng);
        }
        // The string "0" tags this as the destination marker for onMarkerClick. Its info window is
        // opened immediately.
        centerMarker.setObject("0");
        centerMarker.showInfoWindow();
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // Custom window for any marker whose info window is enabled: the address layout filled
        // with the marker title. Station markers disable their info windows, so in practice this
        // shows the destination address.
        View view = getLayoutInflater().inflate(R.layout.marker_station_address,
                null);
        TextView textView = view.findViewById(R.id.map_address);
        String title = marker.getTitle();
        if (title != null) {
            textView.setText(title);
        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map uses contents only when getInfoWindow returns null, which it never does here.
        return null;
    }

    /**
     * @Title: groupStationsByLocation
     * @Description: 计算分组
     */
    private ArrayList<ArrayList<StationItem>> groupStationsByLocation(List<StationItem> stationList) {
        // Puts stations whose parsed coordinates are exactly equal into one group, keeping
        // first-seen order. A station joins the group that already holds a station at its
        // coordinates; otherwise it opens a new group, so no group is ever empty. Example:
        // A(22.1,113.5), B(22.2,113.6), C(22.1,113.5) yields [[A, C], [B]]. The nested scans grow
        // quadratically with the number of stations.
        ArrayList<ArrayList<StationItem>> groupedLocations = new ArrayList<>();
        for (StationItem location : stationList) {
            boolean addedToGroup = false;
            for (List<StationItem> group : groupedLocations) {
                for (StationItem existingLocation : group) {
                    // Equality of the parsed doubles with no distance tolerance, so stations even
                    // slightly apart get separate groups and markers.
                    if (ViewUtils.toDouble(existingLocation.getLat()) == ViewUtils.toDouble(location.getLat()) && ViewUtils.toDouble(existingLocation.getLon()) == ViewUtils.toDouble(location.getLon())) {
                        group.add(location);
                        addedToGroup = true;
                        // The break ends only the station scan. No other group can match, because
                        // every group holds a single coordinate pair and no two groups share one.
                        break;
                    }
                }
            }
            if (!addedToGroup) {
                ArrayList<StationItem> newGroup = new ArrayList<>();
                newGroup.add(location);
                groupedLocations.add(newGroup);
            }
        }
        return groupedLocations;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Every finished camera move redraws the markers through refreshMarkers.
        refreshMarkers();
    }

    /**
     * @Title: refreshMarkers
     * @Description: 更新marker
     */
    private void refreshMarkers() {
        // 聚合级别变化时清空标记
        if (clusterLevel != lastClusterLevel) {
            clearMarkers();
        }
        LatLngBounds latLngBounds = aMap.getProjection().getVisibleRegion().latLngBounds;
        // Works on a copy of all stored stations, whatever part of the map is visible.
        ArrayList<StationItem> stationList = new ArrayList<>();
        for (int i = 0; i < stations.size(); i++) {
            LatLng latLng = new LatLng(ViewUtils.toDouble(stations.get(i).getLat()), ViewUtils.toDouble(stations.get(i).getLon()));
            stationList.add(stations.get(i));
        }
        ArrayList<ArrayList<StationItem>> groupPoints = groupStationsByLocation(stationList);
        // Grouping by coordinates comes first and region merging second. The merge compares only
        // each group's first station.
        groupPoints = mergeStationGroups(groupPoints, clusterLevel);
        DebugLog.logInfo(TAG, "stationList*******" + groupPoints.size());
        ArrayList<ArrayList<StationItem>> dataList = new ArrayList<>();
        // With no markers drawn, every group is added. Otherwise a group is added only when no
        // existing marker sits exactly at its first station's coordinates. Example: after a pan at
        // cluster level 4, groups already on screen keep their markers and only newly formed
        // groups get one.
        if (stationMarkers.size() == 0) {
            if (groupPoints.size() > 0) {
                dataList.addAll(groupPoints);
            }
        } else {
            for (ArrayList<StationItem> item : groupPoints) {
                boolean isGroupExisit = false;
                for (Marker marker : stationMarkers) {
                    // The group's first station is also the point createMarkerOptions places the
                    // marker at, so drawn groups are recognised here.
                    if ((marker.getPosition().latitude == ViewUtils.toDouble(item.get(0).getLat()) && marker.getPosition().longitude == ViewUtils.toDouble(item.get(0).getLon()))) {
                        isGroupExisit = true;
                        break;
                    }
                }
                if (!isGroupExisit) {
                    dataList.add(item);
                }
            }
        }
        for (ArrayList<StationItem> item : dataList) {
            addStationMarker(item);
        }
        DebugLog.logInfo(TAG, "markers*******" + stationMarkers.size());
    }

    @Override
    public void showSearchLocation(AMapLocation location) {
        // Navigates from the given location to the coordinates updateStationInfo last put into
        // latTv and lonTv. A null location only shows the navigation-failure toast.
        if (location == null || lonTv.getText().toString() == null || latTv.getText().toString() == null) {
            ToastHelper.showShortToast(R.string.nav_fail_text);
        } else {
            ActivityNavigator.openGpsNav(
                    this, location.getLatitude(), location.getLongitude(),
                    ViewUtils.toDouble(latTv.getText().toString()), ViewUtils.toDouble(lonTv.getText().toString()));
        }

    }

    /**
     * @Title: mergeStationGroups
     * @Description: 计算合并规则
     */
    private ArrayList<ArrayList<StationItem>> mergeStationGroups(ArrayList<ArrayList<StationItem>> stationGroups,
                                                                 int type) {

        // For types 1 to 3, a group joins the first merged group whose first station has the same
        // non-empty province (1), city (2) or district (3) id as the group's own first station.
        // Empty or null ids never merge, and type 4 copies each group unchanged. Example at type
        // 1: groups with province ids "44", "44" and "" become two groups, the first holding both
        // "44" groups.
        ArrayList<ArrayList<StationItem>> mergedGroups = new ArrayList<>();
        for (ArrayList<StationItem> currentGroup : stationGroups) {
            boolean merged = false;
            for (ArrayList<StationItem> mergedGroup : mergedGroups) {
                if (currentGroup.size() > 0 && mergedGroup.size() > 0) {
                    if (type == TYPE_1) {
                        if (!(ViewUtils.nullToEmpty(currentGroup.get(0).getProvinceId()).equals(""))
                                && !(ViewUtils.nullToEmpty(mergedGroup.get(0).getProvinceId()).equals(""))) {
                            if (ViewUtils.nullToEmpty(currentGroup.get(0).getProvinceId()).equals(ViewUtils.nullToEmpty(mergedGroup.get(0).getProvinceId()))) {
                                mergedGroup.addAll(currentGroup);
                                merged = true;
                                break;
                            }
                        }
                    } else if (type == TYPE_2) {
                        if (!(ViewUtils.nullToEmpty(currentGroup.get(0).getCityId()).equals(""))
                                && !(ViewUtils.nullToEmpty(mergedGroup.get(0).getCityId()).equals(""))) {
                            if (ViewUtils.nullToEmpty(currentGroup.get(0).getCityId()).equals(ViewUtils.nullToEmpty(mergedGroup.get(0).getCityId()))) {
                                mergedGroup.addAll(currentGroup);
                                merged = true;
                                break;
                            }
                        }
                    } else if (type == TYPE_3) {
                        if (!(ViewUtils.nullToEmpty(currentGroup.get(0).getDistrictId()).equals(""))
                                && !(ViewUtils.nullToEmpty(mergedGroup.get(0).getDistrictId()).equals(""))) {
                            if (ViewUtils.nullToEmpty(currentGroup.get(0).getDistrictId()).equals(ViewUtils.nullToEmpty(mergedGroup.get(0).getDistrictId()))) {
                                mergedGroup.addAll(currentGroup);
                                merged = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (!merged) {
                ArrayList<StationItem> list = new ArrayList<>();
                // A fresh list is stored, so later addAll calls grow the merged copy and leave the
                // input group unchanged.
                list.addAll(currentGroup);
                mergedGroups.add(list);
            }
        }
        return mergedGroups;
    }

    @Override
    public void showSearchStations(StationsRes response) {
        // Replaces all stations and markers with the response. A null or empty station list leaves
        // the map with no station markers.
        stations.clear();
        clearMarkers();
        List<StationItem> stationItems = response.getData().getStations();
        if (stationItems != null && stationItems.size() > 0) {
            stations.addAll(stationItems);
        }
        refreshMarkers();
    }

    @Override
    public void showSearchPileStrategy(PileStrategyV2Resp response) {
        // The three early exits hide both price views when the data object is missing, the rate
        // list is missing, or the rate list is empty.
        if (response.getData() == null) {
            disTimeTv.setVisibility(View.GONE);
            totalCountLayout.setVisibility(View.GONE);
            return;
        }
        if (response.getData().getEleSerRateInfoList() == null) {
            disTimeTv.setVisibility(View.GONE);
            totalCountLayout.setVisibility(View.GONE);
            return;
        }
        if (response.getData().getEleSerRateInfoList().size() == 0) {
            disTimeTv.setVisibility(View.GONE);
            totalCountLayout.setVisibility(View.GONE);
            return;
        }
        disTimeTv.setVisibility(View.VISIBLE);
        totalCountLayout.setVisibility(View.VISIBLE);
        // Only the first entry flagged isNow is shown. If no entry is flagged, both views become
        // visible but keep their earlier text.
        for (int i = 0; i < response.getData().getEleSerRateInfoList().size(); i++) {
            if (response.getData().getEleSerRateInfoList().get(i).isNow()) {
                // Shows the actual rate large and the list rate struck through. The list rate and
                // its label appear only when the actual rate is lower. Example: rateReal 0.8 with
                // rate 1.2 shows both prices, while 1.2 with 1.2 hides the struck price.
                disTotalCountTv.setText(ViewUtils.formatPrice(response.getData().getEleSerRateInfoList().get(i).getRateReal()));
                disTotalCountText2.setText(ViewUtils.formatPrice(response.getData().getEleSerRateInfoList().get(i).getRate()) + "元/度");
                disTotalCountText2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (response.getData().getEleSerRateInfoList().get(i).getRateReal() < response.getData().getEleSerRateInfoList().get(i).getRate()) {
                    disTotalCountText2.setVisibility(View.VISIBLE);
                    disTotalCountText1.setVisibility(View.VISIBLE);
                } else {
                    disTotalCountText2.setVisibility(View.GONE);
                    disTotalCountText1.setVisibility(View.GONE);
                }
                // With a single period the price is marked as all-day. Otherwise disTimeTv shows
                // when the next period starts and its actual rate, wrapping from the last period
                // back to the first. Example: with three periods and the current one at index 2,
                // the text uses index 0's begin time and rate.
                if (response.getData().getEleSerRateInfoList().size() == 1) {
                    disTimeTv.setText("全天统一价格");
                } else {
                    if (i == response.getData().getEleSerRateInfoList().size() - 1) {
                        disTimeTv.setText(response.getData().getEleSerRateInfoList().get(0).getBegin() + "开始 " + ViewUtils.formatPrice(response.getData().getEleSerRateInfoList().get(0).getRateReal()) + "元/度");
                    } else {
                        disTimeTv.setText(response.getData().getEleSerRateInfoList().get(i + 1).getBegin() + "开始 " + ViewUtils.formatPrice(response.getData().getEleSerRateInfoList().get(i + 1).getRateReal()) + "元/度");
                    }
                }
                break;
            }
        }


    }

    public void setStations(List<StationItem> value) {
        // Markers are cleared even when the new list is empty. A non-empty list is redrawn at the
        // current cluster level.
        stations.clear();
        clearMarkers();
        if (value == null || value.size() == 0) return;
        stations.addAll(value);
        refreshMarkers();
    }

    private void clearMarkers() {
        // Each marker leaves both the tracking list and the map.
        for (Marker marker : stationMarkers) {
            stationMarkers.remove(marker);
            marker.remove();
        }
    }

    /**
     * @Title: updateStationInfo
     * @Description: 更新站点信息UI
     */
    private void updateStationInfo(StationItem item) {
        // The raw coordinate strings stay in these views so that showSearchLocation can read them
        // as the navigation target.
        latTv.setText(item.getLat());
        lonTv.setText(item.getLon());
        stationNameView.setText(ViewUtils.nullToEmpty(item.getStationName()));
        stationAddressView.setText(ViewUtils.nullToEmpty(item.getAddress()));
        updateDistance(item);
        // The discount row shows only for the exact string "true".
        if (item.getIsDiscount().equals("true")) {
            favorableLayout.setVisibility(View.VISIBLE);
        } else {
            favorableLayout.setVisibility(View.GONE);
        }
        // A third-party flag of "1" takes priority over the public/dedicated flag.
        if (item.getIsThirdParty() != null && item.getIsThirdParty().equals("1")) {
            useStateText.setText(R.string.public_text1);
        } else {
            if (item.isPublic() == 1) {
                useStateText.setText(R.string.public_text);
            } else {
                useStateText.setText(R.string.dedicated_text);
            }
        }
        List<ChargeType> recomList = new ArrayList<>();
        List<ChargeType> chargeTypes = item.getChargeTypes();
        if (chargeTypes != null && chargeTypes.size() > 0) {
            ChargeType free = new ChargeType();
            free.setChargeTypeName(getString(R.string.free_text));
            int feeCount = 0;
            int totalCount = 0;
            for (ChargeType chargeType : chargeTypes) {
                feeCount += chargeType.getFeeCount();
                totalCount += chargeType.getTotalCount();
            }
            free.setFeeCount(feeCount);
            free.setTotalCount(totalCount);
            recomList.add(free);
        }
        ChargeType free = new ChargeType();
        free.setChargeTypeName(getString(R.string.total_count_text));
        free.setTotalCount(item.getPileCount());
        recomList.add(free);

        // The limit text reads as not limited for a missing height or "0.0"; any other value is
        // formatted into the limit string.
        if (item.getHeight() == null || item.getHeight().equals("0.0")) {
            limitHeight.setText(R.string.not_limit_height_tx);
        } else {
            limitHeight.setText(String.format(getString(R.string.limit_height_tx), ViewUtils.formatDecimal(item.getHeight())));
        }

        if (item.getHeight() == null) {
            limitHeightLayout.setVisibility(View.GONE);
        } else {
            limitHeightLayout.setVisibility(View.VISIBLE);
        }
        // Of the height checks, this last one decides the layout's visibility: it is hidden for a
        // missing height or the text "未知".
        if (item.getHeight() == null || item.getHeight().equals("未知")) {
            limitHeightLayout.setVisibility(View.GONE);
        } else {
            limitHeightLayout.setVisibility(View.VISIBLE);

        }

        // Later checks overwrite earlier ones. With a parking type the priority is: type "0"
        // (free), then online relief, then receipt relief, then type "2", then type "1". Example:
        // type "1" with isPrint 1 shows the receipt text. Without a parking type, the row is
        // hidden unless online relief (which wins) or receipt relief applies.
        String stopFeeStr = "";
        if (item.getParkingType() == null) {
            stopFeeLayout.setVisibility(View.GONE);
            if (item.getIsPrint() == 1) {
                stopFeeLayout.setVisibility(View.VISIBLE);
                stopFeeStr = "凭小票减免";
            }
            if (item.getIsParkingRelief() == 1) {
                stopFeeLayout.setVisibility(View.VISIBLE);
                stopFeeStr = "线上减免";
            }
        } else {
            if (item.getParkingType().equals("1")) {
                stopFeeStr = "停车收费";
                stopFeeLayout.setVisibility(View.VISIBLE);
            }
            if (item.getParkingType().equals("2")) {
                stopFeeLayout.setVisibility(View.VISIBLE);
                stopFeeStr = "限时免费";
            }
            if (item.getIsPrint() == 1) {
                stopFeeLayout.setVisibility(View.VISIBLE);
                stopFeeStr = "凭小票减免";
            }
            if (item.getIsParkingRelief() == 1) {
                stopFeeLayout.setVisibility(View.VISIBLE);
                stopFeeStr = "线上减免";
            }
            if (item.getParkingType().equals("0")) {
                stopFeeLayout.setVisibility(View.VISIBLE);
                stopFeeStr = "停车免费";
            }
        }
        stopFee.setText(stopFeeStr);

        // stationIcon
        String imgUrl = "";
        // The first picture's path is appended to ossPicUrl only when it is non-empty; otherwise
        // the loader is still called with an empty string. No pictures at all shows the default
        // background.
        if (item.getPics() != null && item.getPics().size() > 0) {
            if (item.getPics().get(0).getImgUrl() != null && !item.getPics().get(0).getImgUrl().equals("")) {
                imgUrl = AppUrlUtil.ossPicUrl + item.getPics().get(0).getImgUrl();
            }
            ImageLoader.getInstance().displayImage(imgUrl, stationIcon, ViewUtils.getImageOptions());
        } else {
            stationIcon.setImageResource(R.drawable.bg_default);
        }


        // Charge type "0" fills the jl row, "1" the zl row and "2" the byd row. A later entry of
        // the same type overwrites an earlier one. Each row formats that entry's fee count and
        // total count, and a type missing from the list hides its row.
        ChargeType zlChargeType = null;
        ChargeType jlChargeType = null;
        ChargeType byxChargeType = null;
        for (int j = 0; item.getChargeTypes() != null && j < item.getChargeTypes().size(); j++) {
            if (item.getChargeTypes().get(j).getChargeType().equals("0")) {
                jlChargeType = item.getChargeTypes().get(j);
            }
            if (item.getChargeTypes().get(j).getChargeType().equals("1")) {
                zlChargeType = item.getChargeTypes().get(j);
            }
            if (item.getChargeTypes().get(j).getChargeType().equals("2")) {
                byxChargeType = item.getChargeTypes().get(j);
            }
        }

        if (jlChargeType != null) {
            jlLayout.setVisibility(View.VISIBLE);
            int totalCount = jlChargeType.getTotalCount();
            int feeCount = jlChargeType.getFeeCount();
            jlTextView.setText(String.format(mContext.getString(R.string.charge_station_jl_title1), String.valueOf(feeCount), String.valueOf(totalCount)));
        } else {
            jlLayout.setVisibility(View.GONE);
        }
        if (zlChargeType != null) {
            zlLayout.setVisibility(View.VISIBLE);
            int totalCount = zlChargeType.getTotalCount();
            int feeCount = zlChargeType.getFeeCount();
            zlTextView.setText(String.format(mContext.getString(R.string.charge_station_zl_title1), String.valueOf(feeCount), String.valueOf(totalCount)));
        } else {
            zlLayout.setVisibility(View.GONE);
        }
        if (byxChargeType != null) {
            bydLayout.setVisibility(View.VISIBLE);
            int totalCount = byxChargeType.getTotalCount();
            int feeCount = byxChargeType.getFeeCount();
            bydTextView.setText(String.format(mContext.getString(R.string.charge_station_byd_title1), String.valueOf(feeCount), String.valueOf(totalCount)));
        } else {
            bydLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickEffective(View view) {
        // Only the distance row is handled here; it was registered through ViewUtils.setOnClick in
        // initViews.
        if (view.getId() == R.id.station_distance_ll) {
            checkGpsAndLocate();
        }
    }

    private void addStationMarker(ArrayList<StationItem> items) {
        // Sums the pile counts of every station in the group; skipping zero counts leaves the sum
        // unchanged. A group of more than one station is treated as aggregated. Groups always hold
        // at least one station, so the first one exists, and its coordinates place the marker.
        // When createMarkerOptions rejects those coordinates, no marker is added.
        MarkerOptions options;
        int pileCount = 0;
        for (StationItem stationItem : items) {
            if (stationItem.getPileCount() == 0) {
                continue;
            }
            pileCount += stationItem.getPileCount();
        }
        if (pileCount >= 0) {
            boolean isJH = false;
            if (items.size() > 1) {
                isJH = true;
            }
            options = createMarkerOptions(items.get(0), isJH, pileCount);
            if (options == null) return;
            Marker marker = aMap.addMarker(options);
            // The whole group is kept as the marker object for onMarkerClick, and the marker's
            // info window stays disabled.
            marker.setObject(items);
            marker.setInfoWindowEnable(false);
            stationMarkers.add(marker);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The destination marker re-shows its address. Returning false lets the map apply its
        // default click handling.
        if (marker.getObject().equals("0")) {
            centerMarker.showInfoWindow();
            return false;
        }
        // A loading dialog is shown before the detail request. The request is sent by
        // mPresenter.queryPileStrategy with the station id at the end of this method.
        DialogManager.showLoadingDialog(mContext, R.string.loading);
        // Station markers carry the group list set in addStationMarker.
        ArrayList<StationItem> stationItems = (ArrayList<StationItem>) marker.getObject();
        int pileCount = 0;
        for (StationItem stationItem : stationItems) {
            if (stationItem.getPileCount() == 0) {
                continue;
            }
            pileCount += stationItem.getPileCount();
        }
        // True for a non-empty group. The return value tells the map whether this method consumed
        // the click.
        boolean isSucess = false;
        if (stationItems != null && stationItems.size() > 0) {
            isSucess = true;
        }
        if (isSucess) {
            StationItem item = stationItems.get(0);
            // The tapped marker gets the enlarged view. The count text is set only on the
            // aggregated layouts, which getBigMarkerView chooses under these same conditions.
            View itemView = getBigMarkerView(item.getPileInfoStatus(), item, item.getIsDiscount(), stationItems);
            if (pageType == TYPE_1 && (clusterLevel == TYPE_1 || clusterLevel == TYPE_2)) {
                TextView textView = itemView.findViewById(R.id.marker_onclick_img);
                textView.setText(String.valueOf(pileCount));
            } else if (stationItems.size() != 1) {
                TextView textView = itemView.findViewById(R.id.marker_onclick_img);
                textView.setText(String.valueOf(pileCount));
            }
            // On the first selection, the marker is enlarged and recorded. A tap on another marker
            // enlarges it, redraws the previous marker with the normal-size view and its saved
            // count, then records the new one. Tapping the selected marker again changes no icon
            // but still re-shows the panel or menu and sends the strategy query.
            if (selectedStation == null) {
                marker.setIcon(BitmapDescriptorFactory.fromView(itemView));
                selectedStation = item;
                selectedStations = stationItems;
                selectedMarker = marker;
                selectedStationId = marker.getId();
                selectedMarkerCount = pileCount;
                updateStationInfo(item);
            } else if (!selectedStationId.equals("") && !marker.getId().equals(selectedStationId)) {
                marker.setIcon(BitmapDescriptorFactory.fromView(itemView));
                View oldItemView = getMarkerView(selectedStation.getPileInfoStatus(), selectedStation, selectedStation.getIsDiscount(), selectedStations);
                if (pageType == TYPE_1 && (clusterLevel == TYPE_1 || clusterLevel == TYPE_2)) {
                    TextView textviews = oldItemView.findViewById(R.id.marker_onclick_img);
                    textviews.setText(String.valueOf(selectedMarkerCount));
                } else if (selectedStations.size() != 1) {
                    TextView oldItemTextView = oldItemView.findViewById(R.id.marker_onclick_img);
                    oldItemTextView.setText(String.valueOf(selectedMarkerCount));
                }
                selectedMarker.setIcon(BitmapDescriptorFactory.fromView(oldItemView));
                selectedStation = item;
                selectedStations = stationItems;
                selectedMarker = marker;
                selectedMarkerCount = pileCount;
                selectedStationId = marker.getId();
                updateStationInfo(item);
            }
            // A single station makes the panel open that station's detail page when clicked. A
            // larger group hides the panel and lists its stations through showStationMenu.
            if (stationItems.size() == 1) {
                stationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.openChargeStation(
                                mContext, item.getStationId(),
                                item.getStationName(), item.getDistance());
                    }
                });
                stationLayout.setVisibility(View.VISIBLE);
            }
            if (stationItems.size() != 1) {
                stationLayout.setVisibility(View.GONE);
                showStationMenu(stationItems);
            }
            // For an aggregated group the strategy is requested only for its first station.
            String stationId = item.getStationId();
            mPresenter.queryPileStrategy(stationId);
        }
        return isSucess;
    }

    /**
     * A distance of exactly 0 hides the whole distance row, which also removes the way into
     * checkGpsAndLocate. Any other value is formatted by ViewUtils.formatDistance.
     */
    private void updateDistance(StationItem item) {
        //站点距离
        if (item.getDistance() == 0) {
            distanceLayout.setVisibility(View.GONE);
            distanceIcon.setVisibility(View.GONE);
            stationDistanceView.setVisibility(View.GONE);
        } else {
            distanceLayout.setVisibility(View.VISIBLE);
            distanceIcon.setVisibility(View.VISIBLE);
            stationDistanceView.setVisibility(View.VISIBLE);
            stationDistanceView.setText(ViewUtils.formatDistance(mContext, item.getDistance()));
        }

    }

    /**
     * Builds the normal-size icon for a group from its first station. Aggregated groups pass
     * status 99 to FilterHelper.getMarkerIcon. When pageType is 1 and clusterLevel is 1 or 2,
     * every marker uses one orange drawable and shows the pile count, as aggregated groups always
     * do. Returns null after logging when the latitude is missing or outside −90 to 90, and
     * addStationMarker then skips the group.
     */
    private MarkerOptions createMarkerOptions(StationItem item, boolean isJH, int pileCount) {
        Bitmap bitmap;
        int pileInfoStatus = item.getPileInfoStatus();
        if (clusterLevel != 4 && !isJH) {
        } else if (isJH) {
            pileInfoStatus = 99;
        }

        int markerIcon;
        if (pageType == TYPE_1 && (clusterLevel == TYPE_1 || clusterLevel == TYPE_2)) {
            markerIcon = R.drawable.ic_yichongidan_orange;
        } else {
            markerIcon = FilterHelper.getMarkerIcon(item.getOperatorType(), pileInfoStatus, item, item.getIsDiscount());
        }
        View view;
        // Discounted stations use the activity layout and all others the plain one.
        if (item.getIsDiscount().equals("true")) {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.activity_marker_activity_item, null);
        } else {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.activity_marker_item, null);
        }
        TextView markerTipText = view.findViewById(R.id.marker_txt);
        markerTipText.setBackgroundResource(markerIcon);
        if (clusterLevel != 4 && !isJH) {

        } else if (isJH) {
            markerTipText.setText(String.valueOf(pileCount));
        }
        // 类型一
        if (pageType == TYPE_1 && (clusterLevel == TYPE_1 || clusterLevel == TYPE_2)) {
            markerTipText.setText(String.valueOf(pileCount));
        } else if (clusterLevel != 4 && !isJH) {
        } else if (isJH) {
            markerTipText.setText(String.valueOf(pileCount));
        }
        // Only the marker_txt view, not the whole inflated layout, is rendered into the icon
        // bitmap.
        bitmap = ViewUtils.viewToBitmap(markerTipText);
        if (item.getLat() == null || item.getLat() == null
                || ViewUtils.toDouble(item.getLat()) < -90
                || ViewUtils.toDouble(item.getLat()) > 90) {
            DebugLog.logError(TAG, item.getStationName() + getString(R.string.err_coordinate_text));
            return null;
        }
        LatLng latLng = new LatLng(ViewUtils.toDouble(item.getLat()), ViewUtils.toDouble(item.getLon()));
        final MarkerOptions options = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return options;
    }

    /**
     * Picks the normal-size layout used to restore a deselected marker. Aggregated cases (pageType
     * 1 at levels 1–2, or a group of several) get the juhe layout. Otherwise status 4 gives gray,
     * pileInfoStatus2 of 1 a green variant, 2 a blue variant, and anything else gray. Within a
     * colour, parking fees "0.0" add p and a cor discount of "1" adds c, with both giving cp.
     * Example: status2 2, fees "0.0", discount "1" gives blue_cp.
     */
    private View getMarkerView(int pileStatus, StationItem item, String isActivity, ArrayList<StationItem> items) {
        //  类型一
        if (pageType == TYPE_1 && (clusterLevel == TYPE_1 || clusterLevel == TYPE_2)) {
            return LayoutInflater.from(mContext)
                    .inflate(R.layout.activity_station_view_juhe, null);
        } else if (items.size() != 1) {
            return LayoutInflater.from(mContext)
                    .inflate(R.layout.activity_station_view_juhe, null);
        } else {

        }
        int closedCount = item.getPileInfoStatus2();
        String parkingFees = item.getParkingFees();
        String corDiscount = ViewUtils.nullToEmpty(item.getCorDiscount());
        if (pileStatus == 4) {
            return LayoutInflater.from(mContext)
                    .inflate(R.layout.activity_station_view_gray, null);
        } else {
            if (closedCount == 1) {
                if (parkingFees != null) {
                    if (parkingFees.equals("0.0")) {
                        if (corDiscount.equals("1")) {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_green_cp, null);
                        } else {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_green_p, null);
                        }
                    } else {
                        if (corDiscount.equals("1")) {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_green_c, null);
                        } else {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_green, null);
                        }
                    }

                } else {
                    if (corDiscount.equals("1")) {
                        return LayoutInflater.from(mContext)
                                .inflate(R.layout.activity_station_view_green_c, null);
                    } else {
                        return LayoutInflater.from(mContext)
                                .inflate(R.layout.activity_station_view_green, null);
                    }
                }
            } else if (closedCount == 2) {
                if (parkingFees != null) {
                    if (parkingFees.equals("0.0")) {
                        if (corDiscount.equals("1")) {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_blue_cp, null);
                        } else {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_blue_p, null);
                        }
                    } else {
                        if (corDiscount.equals("1")) {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_blue_c, null);
                        } else {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_blue, null);
                        }

                    }

                } else {
                    if (corDiscount.equals("1")) {
                        return LayoutInflater.from(mContext)
                                .inflate(R.layout.activity_station_view_blue_c, null);
                    } else {
                        return LayoutInflater.from(mContext)
                                .inflate(R.layout.activity_station_view_blue, null);
                    }

                }
            } else {
                return LayoutInflater.from(mContext)
                        .inflate(R.layout.activity_station_view_gray, null);
            }
        }
    }

    /**
     * Same decision tree as getMarkerView but returns the _big layouts for the selected marker.
     * Both must change together to keep selected and deselected icons in step.
     */
    private View getBigMarkerView(int pileStatus, StationItem item, String isActivity, ArrayList<StationItem> items) {
        //  类型一
        if (pageType == TYPE_1 && (clusterLevel == TYPE_1 || clusterLevel == TYPE_2)) {
            return LayoutInflater.from(mContext)
                    .inflate(R.layout.activity_station_view_juhe_big, null);
        } else if (items.size() != 1) {
            return LayoutInflater.from(mContext)
                    .inflate(R.layout.activity_station_view_juhe_big, null);
        } else {

        }
        int closedCount = item.getPileInfoStatus2();
        String parkingFees = item.getParkingFees();
        String corDiscount = ViewUtils.nullToEmpty(item.getCorDiscount());
        if (pileStatus == 4) {
            return LayoutInflater.from(mContext)
                    .inflate(R.layout.activity_station_view_gray_big, null);
        } else {
            if (closedCount == 1) {
                if (parkingFees != null) {
                    if (parkingFees.equals("0.0")) {
                        if (corDiscount.equals("1")) {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_green_cp_big, null);
                        } else {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_green_p_big, null);
                        }
                    } else {
                        if (corDiscount.equals("1")) {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_green_c_big, null);
                        } else {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_green_big, null);
                        }
                    }

                } else {
                    if (corDiscount.equals("1")) {
                        return LayoutInflater.from(mContext)
                                .inflate(R.layout.activity_station_view_green_c_big, null);
                    } else {
                        return LayoutInflater.from(mContext)
                                .inflate(R.layout.activity_station_view_green_big, null);
                    }
                }
            } else if (closedCount == 2) {
                if (parkingFees != null) {
                    if (parkingFees.equals("0.0")) {
                        if (corDiscount.equals("1")) {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_blue_cp_big, null);
                        } else {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_blue_p_big, null);
                        }
                    } else {
                        if (corDiscount.equals("1")) {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_blue_c_big, null);
                        } else {
                            return LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_station_view_blue_big, null);
                        }

                    }

                } else {
                    if (corDiscount.equals("1")) {
                        return LayoutInflater.from(mContext)
                                .inflate(R.layout.activity_station_view_blue_c_big, null);
                    } else {
                        return LayoutInflater.from(mContext)
                                .inflate(R.layout.activity_station_view_blue_big, null);
                    }

                }
            } else {
                return LayoutInflater.from(mContext)
                        .inflate(R.layout.activity_station_view_gray_big, null);
            }
        }
    }

    private void openStationDetail(Map<String, Object> map) {
        // Entries built by showStationMenu hold the StationItem under "data".
        StationItem station = (StationItem) map.get("data");
        ActivityNavigator.openChargeStation(
                mContext, station.getStationId(), station.getStationName(), station.getDistance());
    }

    /**
     * 弹出充电点选择列表
     */
    private void showStationMenu(final List<StationItem> list) {
        // Each entry numbers the station name from 1 under "station", the key the adapter binds to
        // station_tv, and keeps the item under "data" for openStationDetail. A one-item list opens
        // the detail page directly without a popup.
        final List<Map<String, Object>> menuItems = new ArrayList<Map<String, Object>>();
        int index = 1;
        for (StationItem item : list) {
            Map<String, Object> menuItem = new HashMap<String, Object>();
            menuItem.put("station", index + "、" + item.getStationName());
            menuItem.put("data", item);
            menuItems.add(menuItem);
            index++;
        }
        if (menuItems.size() == 1) {
            openStationDetail(menuItems.get(0));
            return;
        }
        // A new popup is built on each call and assigned to the field that the click handlers
        // below read.
        popupWindow = new StationPopupWindow(this,
                R.layout.popmenu_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SelectableSimpleAdapter adapter = new SelectableSimpleAdapter(
                mContext, menuItems,
                R.layout.menu_item,
                new String[]{"station"},
                new int[]{R.id.station_tv});
        popupWindow.setAdapter(adapter);
        View contentView = popupWindow.getContentView();
        View windowView = contentView.findViewById(R.id.window_view);
        // Tapping the popup's window_view area dismisses it.
        ViewUtils.setOnClick(windowView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The popup is closed before the detail page opens.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // position indexes menuItems directly, because the adapter was built from that
                // same list.
                Map<String, Object> map = menuItems.get(position);
                openStationDetail(map);
            }
        });

        if (popupWindow != null
                && !popupWindow.isShowing()) {
            popupWindow.show(findViewById(R.id.ly_map));
        } else {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view pauses and resumes along with the activity.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void activate(OnLocationChangedListener arg0) {
    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onTouch(MotionEvent arg0) {
        // On finger lift the camera zoom picks the cluster level: 3–6 is province (1), above 6 to
        // 9 is city (2), above 9 to 12 is district (3), and above 12 to 19 is none (4). Zooms
        // below 3 or above 19 keep the current level. Example: lifting at zoom 7.5 sets TYPE_2,
        // and the next refreshMarkers clears and redraws because the level changed.
        if (arg0.getAction() == MotionEvent.ACTION_UP) {
            zoomLevel = aMap.getCameraPosition().zoom;
            // The old level is saved so refreshMarkers can detect the change.
            lastClusterLevel = clusterLevel;
            if (3 <= zoomLevel && zoomLevel <= 6) {
                clusterLevel = TYPE_1;
            } else if (6 < zoomLevel && zoomLevel <= 9) {
                clusterLevel = TYPE_2;
            } else if (9 < zoomLevel && zoomLevel <= 12) {
                clusterLevel = TYPE_3;
            } else if (12 < zoomLevel && zoomLevel <= 19) {
                clusterLevel = TYPE_4;
            }
        }
        // Every touch event, not only a lift, hides the destination address; tapping the
        // destination marker shows it again.
        if (centerMarker != null) {
            centerMarker.hideInfoWindow();
        }
    }

    /**
     * @return void
     * @Description (检查gps并定位)
     */
    public void checkGpsAndLocate() {
        // Without a network only a toast appears. The presenter's location request is sent before
        // the GPS check, so it goes out even when the GPS dialog follows.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        mPresenter.requestLocation();
        // The GPS provider state is read from the system LocationManager.
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则提示开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The dialog cannot be cancelled by back or an outside tap. The settings button opens
            // the system location screen with REQUEST_LOCATION_SETTINGS.
            new AlertDialog.Builder(mContext).setTitle("提示")
                    .setMessage("当前应用需要打开定位功能。请点击'设置'定位服务-打开定位功能。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // 取消
                            ToastHelper.showShortToast("不开启GPS,将无法使用导航定位功能!");
                        }
                    }).setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // 跳转GPS设置界面
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_LOCATION_SETTINGS);
                }
            }).setCancelable(false).show();
            ToastHelper.showShortToast("请打开GPS");
        } else {
            // With GPS on, the application's own location updates start only after the permission
            // check reports success.
            PermissionUtil.checkLocationPermission(this, new BooleanCallback() {
                @Override
                public void doCallBack(boolean resultValue) {
                    if (resultValue) {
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
}
