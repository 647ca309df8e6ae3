/*
 * Draws charging stations as clustered markers on an AMap map view, and shows details, pricing and
 * navigation for the marker the user taps. Station lists enter through refreshStations, either
 * from the fragment arguments or from showStations. They are kept in stations, grouped by
 * identical coordinates, then merged by province, city or district according to clusterLevel, and
 * each resulting group with no marker at its first station's position gets one in markers. onTouch
 * derives clusterLevel from the zoom when the finger lifts, and onCameraChangeFinish calls
 * refreshMarkers, which first wipes every marker if the level differs from lastClusterLevel.
 * onMarkerClick swaps in an enlarged icon, keeps the selection in the selected* fields, fills the
 * detail panel or a popup list and asks the presenter for pricing, which showPileStrategy
 * displays; initViews, run from onViewCreated, must come before anything that touches views, aMap
 * or locationMarker.
 */
package com.talnobex.evcharge.ue.ui.map;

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

import androidx.annotation.Nullable;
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
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.ChargeType;
import com.talnobex.evcharge.database.entity.CityInfo;
import com.talnobex.evcharge.mvp.view.LocationView2;
import com.talnobex.evcharge.presenter.PileStrategyPresenter2;
import com.talnobex.evcharge.network.response.PileStrategyV2Resp;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.network.response.entity.SwitchFragmentInfo;
import com.talnobex.evcharge.ui.adapter.SelectableSimpleAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.StationPopupWindow;
import com.talnobex.evcharge.ue.ui.view.dialog.BubbleDialog;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 地图找桩界面
 */
public class StationMapFragment extends BaseFragment<PileStrategyPresenter2> implements LocationView2, AMap.OnMarkerClickListener, LocationSource,
        AMap.OnMapTouchListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    private static final String TAG = StationMapFragment.class.getSimpleName();

    protected static String DEFAULT_LATITUDE = "22.241597";
    protected static String DEFAULT_LONGITUDE = "113.56664";
    private TextView latText;
    private TextView lonText;
    private LinearLayout stationLayout;
    private TextView stationNameView;
    private TextView stationAddressView;
    private TextView stationDistanceView;
    private RelativeLayout distanceLayout;
    private ImageView distanceIconView;
    private TextView limitHeightView;
    private TextView stopFeeView;
    private LinearLayout favorableLayout;
    private TextView useStateView;
    private ImageView stationIconView;
    private TextView jlTextView;
    private TextView zlTextView;
    private TextView bydTextView;

    HorizontalScrollView scrollView;

    LinearLayout zlLayout;
    LinearLayout jlLayout;
    LinearLayout bydLayout;
    LinearLayout stopFeeLayout;

    /**
     * Snapshot of the application's location. initViews sets it, and the distance-row click reads
     * it again just before navigating.
     */
    private AMapLocation currentLocation;
    private AMap aMap; // 地图对象
    private TextureMapView mapView; // 地图视图

    private StationPopupWindow popupWindow;
    private ImageView locationButton; // 定位按钮
    private ImageView tipsButton; // 提示信息按钮
    private BubbleDialog tipsDialog; // 提示信息对话框
    // 地址和经纬度相互转换服务
    private GeocodeSearch geocodeSearch;

    /**
     * Last point moved to by onGeocodeSearched. The camera is centred on it at zoom 13.
     */
    private LatLng targetLatLng;
    /**
     * Created once in initViews as a non-clickable marker, so taps on it do not reach
     * onMarkerClick. showLocationChange moves it.
     */
    private Marker locationMarker;

    LinearLayout limitHeightLayout;
    TextView disTotalCountTv;
    TextView disTotalCountText2;
    TextView disTimeTv;
    TextView disTotalCountText1;
    RelativeLayout totalCountLayout;
    private ImageView allMapImg;
    private int searchRadius = 100;
    /**
     * Set by updateCityName to the first selected filter city, or "" when none is selected.
     * onGeocodeSearched compares it with the device's city.
     */
    private String city = "";
    /**
     * Starts at 17 and is refreshed from the camera on every finger-up in onTouch. moveCamera
     * reuses it, so recentring keeps the zoom the user last left.
     */
    private float zoomLevel = 17; // 缩放级别
    /**
     * Cluster levels as used by onTouch and mergeStationGroups: 1 merges by province id, 2 by city
     * id and 3 by district id. Level 4 merges nothing beyond stations that share exact
     * coordinates.
     */
    private static final int CLUSTER_LEVEL_1 = 1;
    private static final int CLUSTER_LEVEL_2 = 2;
    private static final int CLUSTER_LEVEL_3 = 3;
    private static final int CLUSTER_LEVEL_4 = 4;
    /**
     * Level for the next refreshMarkers. Only onTouch changes it.
     */
    private int clusterLevel = CLUSTER_LEVEL_4; // 分组级别
    /**
     * Level in force before the latest finger-up. refreshMarkers only clears markers when this
     * differs from clusterLevel, and nothing in refreshMarkers resets it. After a level change,
     * every camera-finish until the next finger-up therefore clears and rebuilds all markers.
     */
    private int lastClusterLevel = CLUSTER_LEVEL_4; // 上次分组级别
    /**
     * A copy-on-write list, so clearMarkers can remove entries while iterating: its iterator walks
     * a snapshot taken when the loop starts. Each marker carries its station group as its object.
     */
    private List<Marker> markers = new CopyOnWriteArrayList<>();
    /**
     * Full station list from the last refreshStations. refreshMarkers rebuilds groups from it on
     * every call.
     */
    private ArrayList<StationItem> stations = new ArrayList<StationItem>();
    /**
     * Request code passed with the system location-settings intent started from the GPS dialog.
     */
    private int settingsRequestCode = 10;
    /**
     * Id of the marker now showing the enlarged icon, or "" before the first selection.
     * onMarkerClick compares it with the tapped marker to tell a new selection from a repeat tap.
     */
    private String selectedMarkerId = "";
    /**
     * First station of the selected group. null means nothing has been selected yet, and
     * onMarkerClick takes its first-selection branch then.
     */
    private StationItem selectedStation;
    /**
     * Selected group, kept together with selectedCount so onMarkerClick can rebuild the small
     * icon, with its pile total, when another marker is chosen.
     */
    private ArrayList<StationItem> selectedStations = new ArrayList<StationItem>();
    private Marker selectedMarker;
    private int selectedCount;

    /**
     * Set by showCityName before its asynchronous geocode, so onGeocodeSearched treats the reply
     * as a keyword search. The flag is cleared only after a reply with at least one address.
     */
    private boolean isKeywordSearch = false;
    /**
     * Read from the "pileInfo" argument in initViews, and handed back unchanged when the all-map
     * button opens the search map.
     */
    private SwitchFragmentInfo switchInfo;

    /**
     * 清除地图上的充电桩标记
     */
    private void clearMarkers() {
        // Each marker is removed both from the list and from the map. Iterating the copy-on-write
        // list keeps the loop valid while it shrinks.
        for (Marker marker : markers) {
            markers.remove(marker);
            marker.remove();
        }
    }

    /**
     * 将充电站列表分组。只分组坐标相同（经纬度相同）的充电站
     *
     * @param stations
     * @return
     */
    private ArrayList<ArrayList<StationItem>> groupStations(List<StationItem> stations) {
        // Builds groups of stations whose parsed latitude and longitude are exactly equal, keeping
        // first-seen order. A station joins the first group holding a member with its coordinates,
        // or else starts a new group. Example: A(22.1,113.5), B(22.2,113.5), C(22.1,113.5) gives
        // [[A,C],[B]]. The scan is quadratic in the station count.
        ArrayList<ArrayList<StationItem>> groups = new ArrayList<ArrayList<StationItem>>();
        for (StationItem status : stations) {
            boolean isExit = false;
            // The break only leaves the inner loop. Groups never share coordinates, though, so a
            // station can match at most one group.
            for (List<StationItem> list : groups) {
                for (StationItem status2 : list) {
                    // 经纬度相等
                    if (ViewUtils.toDouble(status2.getLat()) == ViewUtils.toDouble(status.getLat()) &&
                            ViewUtils.toDouble(status2.getLon()) == ViewUtils.toDouble(status.getLon())) {
                        list.add(status);
                        isExit = true;
                        break;
                    }
                }
            }
            if (!isExit) {
                ArrayList<StationItem> list = new ArrayList<StationItem>();
                list.add(status);
                groups.add(list);
            }
        }
        return groups;
    }

    /**
     * 移动到定位地
     */
    private void moveToCurrentLocation() {
        // Uses the location cached by the application, not a fresh fix. With none cached, it shows
        // a toast and leaves the camera where it is.
        AMapLocation location = TTApplication.getInstance().getLocation();
        if (location == null) {
            ToastHelper.showShortToast(R.string.location_fail_text);
            return;
        }

        if (location != null) {
            // Any exception thrown while building the point or moving the camera is swallowed, so
            // the camera simply stays put.
            try {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                moveCamera(latLng);
            } catch (Exception e) {
            }
        }
    }

    private void updateCityName() {
        // Scans the filter's city list in order and keeps the first entry marked as selected. city
        // is reset to "" first, so no selection yields "".
        List<CityInfo> cityInfos = FilterHelper.getFilterInfo().getCityInfos();
        city = "";
        for (int i = 0; i < cityInfos.size(); i++) {
            CityInfo cityInfo = cityInfos.get(i);
            if (cityInfo.isState()) {
                city = cityInfo.getName();
                break;
            }
        }
    }

    /**
     * 刷新可用充电桩
     */
    private void refreshMarkers() {
        // The single-station detail panel is hidden on every refresh, including those caused by
        // camera moves.
        stationLayout.setVisibility(View.GONE);
        // If the level is unchanged, existing markers stay and only new positions are added below.
        // A level change discards them all, because merged groups differ between levels.
        if (clusterLevel != lastClusterLevel) {
            // 分组级别变化， 重新清除可用充电站
            clearMarkers();
        }

        LatLngBounds bounds = aMap.getProjection().getVisibleRegion().latLngBounds;
        ArrayList<StationItem> stationList = new ArrayList<StationItem>();
        int i = 0;
        // Every stored station is copied, whatever part of the map is visible.
        while (i < stations.size()) {
            LatLng latLng = new LatLng(ViewUtils.toDouble(stations.get(i).getLat()), ViewUtils.toDouble(stations.get(i).getLon()));
            stationList.add(stations.get(i));
            i++;
        }
        // 分组、合并
        ArrayList<ArrayList<StationItem>> list = groupStations(stationList);
        list = mergeStationGroups(list, clusterLevel);
        DebugLog.logInfo(TAG, "stationList*******" + list.size());

        // 增加的充电站
        ArrayList<ArrayList<StationItem>> addStationList = new ArrayList<ArrayList<StationItem>>();
        // With no markers on the map, every group gets a marker.
        if (markers.size() == 0) {
            if (list.size() > 0) {
                addStationList.addAll(list);
            }
        } else {
            // Otherwise a group is skipped when an existing marker sits exactly at its first
            // station's parsed coordinates. Example: a marker at (22.1,113.5) suppresses a new
            // group whose first station is at (22.1,113.5), even if the group's members changed.
            // Only positions are compared.
            for (ArrayList<StationItem> list2 : list) {
                boolean isExit = false;
                for (Marker marker : markers) {
                    if (marker.getPosition().latitude == ViewUtils.toDouble(list2.get(0).getLat()) &&
                            marker.getPosition().longitude == ViewUtils.toDouble(list2.get(0).getLon())) {
                        isExit = true;
                        break;
                    }
                }
                if (!isExit) {
                    addStationList.add(list2);
                }
            }
        }

        DebugLog.logInfo(TAG, "addStationList*******" + addStationList.size());
        //增加充电站标记
        for (ArrayList<StationItem> list2 : addStationList) {
            addStationMarker(list2);
        }

        DebugLog.logInfo(TAG, "markers*******" + markers.size());
    }

    private void showTipsDialog() {
        // A new dialog is created on each tap, and the field keeps the latest one.
        tipsDialog = new BubbleDialog(context);
        tipsDialog.showCentered();
    }

    @Override
    public void showLocationChange(AMapLocation location) {
        // Requires locationMarker, which initViews creates. Only the marker moves; the camera
        // stays where it is.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        locationMarker.setPosition(latLng);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void showLocation(AMapLocation location) {

    }

    /**
     * Replaces the whole station set. Markers are cleared before the empty check, so a null or
     * empty list leaves an empty map, and refreshMarkers is skipped for it.
     */
    public void refreshStations(List<StationItem> stationList) {
        DebugLog.logInfo(TAG, "refreshData*******" + (stationList == null ? 0 : stationList.size()));

        stations.clear();
        clearMarkers();

        if (stationList == null || stationList.size() == 0)
            return;
        stations.addAll(stationList);
        refreshMarkers();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void showCityName(String cityName) {
        // The flag is set before the asynchronous request, so onGeocodeSearched sees it when the
        // reply arrives. The query passes an empty city string next to the name.
        isKeywordSearch = true;

        GeocodeQuery query = new GeocodeQuery(cityName, "");// 第一个参数表示地址，第二个参数表示查询城市
        geocodeSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    public void showStations(List<StationItem> list) {
        refreshStations(list);
    }

    @Override
    public void showPileStrategy(PileStrategyV2Resp resp) {
        // A missing data object, a missing rate list and an empty rate list all hide the time text
        // and the price block, then stop.
        if (resp.getData() == null) {
            disTimeTv.setVisibility(View.GONE);
            totalCountLayout.setVisibility(View.GONE);
            return;
        }
        if (resp.getData().getEleSerRateInfoList() == null) {
            disTimeTv.setVisibility(View.GONE);
            totalCountLayout.setVisibility(View.GONE);
            return;
        }
        if (resp.getData().getEleSerRateInfoList().size() == 0) {
            disTimeTv.setVisibility(View.GONE);
            totalCountLayout.setVisibility(View.GONE);
            return;
        } else {
            disTimeTv.setVisibility(View.VISIBLE);
            totalCountLayout.setVisibility(View.VISIBLE);
        }

        // Looks for the first rate entry flagged as current. If none is flagged, the block stays
        // visible with whatever text it showed before.
        for (int i = 0; i < resp.getData().getEleSerRateInfoList().size(); i++) {
            if (resp.getData().getEleSerRateInfoList().get(i).isNow()) {
                // The real rate is the main price, and the list rate is drawn struck through. The
                // struck-through price and its label only appear when the real rate is lower than
                // the list rate.
                disTotalCountTv.setText(ViewUtils.formatPrice(resp.getData().getEleSerRateInfoList().get(i).getRateReal()));
                disTotalCountText2.setText(ViewUtils.formatPrice(resp.getData().getEleSerRateInfoList().get(i).getRate()) + "元/度");
                disTotalCountText2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (resp.getData().getEleSerRateInfoList().get(i).getRateReal() < resp.getData().getEleSerRateInfoList().get(i).getRate()) {
                    disTotalCountText2.setVisibility(View.VISIBLE);
                    disTotalCountText1.setVisibility(View.VISIBLE);
                } else {
                    disTotalCountText2.setVisibility(View.GONE);
                    disTotalCountText1.setVisibility(View.GONE);
                }

                // A single entry yields the all-day text. Otherwise the text shows when the next
                // entry begins and its real rate, wrapping from the last entry to the first.
                // Example: three entries with the current one at index 2 show entry 0's start time
                // and price.
                if (resp.getData().getEleSerRateInfoList().size() == 1) {
                    disTimeTv.setText("全天统一价格");
                } else {
                    if (i == resp.getData().getEleSerRateInfoList().size() - 1) {
                        disTimeTv.setText(resp.getData().getEleSerRateInfoList().get(0).getBegin() + "开始 " + ViewUtils.formatPrice(resp.getData().getEleSerRateInfoList().get(0).getRateReal()) + "元/度");
                    } else {
                        disTimeTv.setText(resp.getData().getEleSerRateInfoList().get(i + 1).getBegin() + "开始 " + ViewUtils.formatPrice(resp.getData().getEleSerRateInfoList().get(i + 1).getRateReal()) + "元/度");
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Binds the presenter to this view and context once the activity exists. onDestroy unbinds
        // both.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
    }

    @Override
    public void onItemClicked(AdapterView parent, View view, int position, long id) {
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Runs after every camera move, whether from a gesture or from moveCamera. clusterLevel
        // only changes on touch, so programmatic moves reuse the last level.
        refreshMarkers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_map_view, null);
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed, and the presenter is detached from this view and context,
        // before the base class tears down.
        if (mapView != null) {
            mapView.onDestroy();
        }

        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }

        super.onDestroy();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Proceeds when the code reports success, or whenever a keyword search is pending, even if
        // the code does not. Any other reply shows the network-error toast.
        if (rCode == 1000 || isKeywordSearch) {// rCode=1000转换成功
            // An empty address list changes nothing, and a pending keyword flag stays set.
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                // Keyword search: centres on the first address at zoom 13 and clears the flag.
                if (isKeywordSearch) {
                    // 地理编码搜索
                    GeocodeAddress geocodeAddress = result.getGeocodeAddressList().get(0);
                    targetLatLng = new LatLng(geocodeAddress.getLatLonPoint().getLatitude(), geocodeAddress.getLatLonPoint().getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 13));// 设置当前地图显示为当前位置
                    isKeywordSearch = false;
                } else {
                    // Otherwise, when the selected filter city matches the city of the
                    // application's location, the camera moves to the device position at
                    // zoomLevel, and the geocoded address is ignored.
                    if (city.equals(TTApplication.getInstance().getLocation().getCity())) {
                        // 移动到定位点
                        moveCamera(new LatLng(TTApplication.getInstance().getLocation().getLatitude(), TTApplication.getInstance().getLocation().getLongitude()));
                        return;
                    }
                    GeocodeAddress geocodeAddress = result.getGeocodeAddressList().get(0);
                    targetLatLng = new LatLng(geocodeAddress.getLatLonPoint().getLatitude(), geocodeAddress.getLatLonPoint().getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 13));// 设置当前地图显示为当前位置
                }
            }
        } else {
            ToastHelper.showShortToast(getString(R.string.error_network));
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
    }

    /**
     * 当某个marker
     * 被选中的时候，调用的方法。
     *
     * @param marker
     * @return
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The loading dialog is shown before the group is inspected, whatever the outcome.
        DialogManager.showLoadingDialog(context, R.string.loading);

        boolean handle = false;
        // The marker object is the station group that addStationMarker attached.
        ArrayList<StationItem> stationGroup = (ArrayList<StationItem>) marker.getObject();
        int totalPileCount = 0;
        // Sums the pile counts of all stations in the group. A group icon shows this total.
        for (StationItem status : stationGroup) {
            if (status.getPileCount() == 0) {
                totalPileCount += status.getPileCount();
            } else {
                totalPileCount += status.getPileCount();
            }

        }
        // Returning true tells the map the click was handled. An empty group returns false and
        // changes no selection.
        if (stationGroup != null && stationGroup.size() > 0) {
            handle = true;
        }

        if (!handle) {
            return handle;
        }

        final StationItem status = stationGroup.get(0);
        // The tapped marker gets the enlarged icon. Groups use the aggregate layout with the pile
        // total written into it.
        View markerView = getMarkerBigView(status.getPileInfoStatus(), status, status.getIsDiscount(), stationGroup);
        if (stationGroup.size() != 1) {
            TextView textView = (TextView) markerView.findViewById(R.id.marker_onclick_img);
            textView.setText(String.valueOf(totalPileCount));
        }

        // First selection: sets the enlarged icon and records the marker, group, first station and
        // total, so a later tap elsewhere can restore this marker.
        if (selectedStation == null) {
            marker.setIcon(BitmapDescriptorFactory.fromView(markerView));
            selectedStation = status;
            selectedStations = stationGroup;
            selectedMarker = marker;
            selectedMarkerId = marker.getId();
            selectedCount = totalPileCount;
            showStationDetail(selectedStation);
        } else {
            // 与上次点中的不同，需要恢复marker的背景图
            if (!selectedMarkerId.equals("") && !marker.getId().equals(selectedMarkerId)) {
                marker.setIcon(BitmapDescriptorFactory.fromView(markerView));

                View markerView1 = getMarkerView(selectedStation.getPileInfoStatus(), selectedStation, selectedStation.getIsDiscount(), selectedStations);
                if (selectedStations.size() != 1) {
                    TextView textView = (TextView) markerView1.findViewById(R.id.marker_onclick_img);
                    textView.setText(String.valueOf(selectedCount));
                }

                selectedMarker.setIcon(BitmapDescriptorFactory.fromView(markerView1));
                selectedStation = status;
                selectedStations = stationGroup;
                selectedMarker = marker;
                selectedCount = totalPileCount;
                selectedMarkerId = marker.getId();
                showStationDetail(status);
            }
        }

        // Single station: tapping the panel opens its detail page with the station's id, name and
        // distance, and the panel is shown.
        if (stationGroup.size() == 1) {
            stationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openStationDetail(getContext(), status.getStationId(), status.getStationName(), status.getDistance());
                }
            });
            stationLayout.setVisibility(View.VISIBLE);
        }

        // 显示充电站信息
        if (stationGroup.size() != 1) {
            stationLayout.setVisibility(View.GONE);
            showStationPopup(stationGroup);
        }

        // Pricing is queried for the group's first station, even when the tap is a group.
        String uid = status.getStationId();
        presenter.queryPileStrategy(uid);
        return handle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the fragment's resume and pause forwarded. Pausing also stops the
        // application's location updates.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        TTApplication.getInstance().stopLocation();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state is saved into the same bundle that initViews later passes to mapView.onCreate.
        if (mapView != null && outState != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // 移动完成松开事件
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Only a finger lift re-reads the zoom. The old level is saved first, so the
            // camera-finish refresh can detect a change.
            zoomLevel = aMap.getCameraPosition().zoom;
            lastClusterLevel = clusterLevel;
            // Zoom bands: 3 to 6 gives level 1, above 6 to 9 gives level 2, above 9 to 12 gives
            // level 3, and above 12 to 19 gives level 4. Example: zoom 10.5 gives level 3. A zoom
            // below 3 or above 19 keeps the previous level.
            if (3 <= zoomLevel && zoomLevel <= 6) {
                clusterLevel = CLUSTER_LEVEL_1;
            } else if (6 < zoomLevel && zoomLevel <= 9) {
                clusterLevel = CLUSTER_LEVEL_2;
            } else if (9 < zoomLevel && zoomLevel <= 12) {
                clusterLevel = CLUSTER_LEVEL_3;
            } else if (12 < zoomLevel && zoomLevel <= 19) {
                clusterLevel = CLUSTER_LEVEL_4;
            }
        }
    }

    /**
     * 在对该方法重写的时候， 一般都需要调用到父类对应的方法。有时，我们需要在view创建完成后做些数据上的初始化工作，
     * 可以在该方法中进行，能够保证view已经存在
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views and the map are built here, before onActivityCreated binds the presenter, so view
        // callbacks from the presenter find them in place.
        super.onViewCreated(view, savedInstanceState);

        initViews(view, savedInstanceState);
    }

    /**
     * Builds the normal-size icon used to restore a marker after it loses selection. Any group of
     * more than one station gets the aggregate layout, whatever its status. The returned view is
     * turned into a bitmap with BitmapDescriptorFactory.fromView.
     */
    private View getMarkerView(int status, StationItem station, String to, ArrayList<StationItem> stationGroup) {
        View markerView = null;
        if (stationGroup.size() != 1) {
            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_juhe, null);
            return markerView;
        }
        int stationStatus = station.getPileInfoStatus2();
        String pingshi = station.getParkingFees();// 是否停车收费
        // The discount is normalized, so equals is called on a non-null string. The parking fee is
        // not normalized, hence the separate null branches below.
        String youhui = ViewUtils.nullToEmpty(station.getCorDiscount());
        // A status of 4 always gives the gray icon. Otherwise the color comes from
        // getPileInfoStatus2: 1 is green, 2 is blue, anything else is gray. Parking fees of
        // exactly "0.0" add the p variant, and a discount of "1" adds the c variant. A null
        // parking fee is handled like a non-zero one, and a null discount like any value but "1".
        if (status == 4) {
            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_gray, null);
        } else {
            if (stationStatus == 1) {
                if (pingshi != null) {
                    if (pingshi.equals("0.0")) {
                        if (youhui.equals("1")) {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_green_cp, null);
                        } else {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_green_p, null);
                        }
                    } else {
                        if (youhui.equals("1")) {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_green_c, null);
                        } else {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_green, null);
                        }
                    }
                } else {
                    if (youhui.equals("1")) {
                        markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_green_c, null);
                    } else {
                        markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_green, null);
                    }
                }
            } else if (stationStatus == 2) {
                if (pingshi != null) {
                    if (pingshi.equals("0.0")) {
                        if (youhui.equals("1")) {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_blue_cp, null);
                        } else {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_blue_p, null);
                        }
                    } else {
                        if (youhui.equals("1")) {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_blue_c, null);
                        } else {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_blue, null);
                        }
                    }
                } else {
                    if (youhui.equals("1")) {
                        markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_blue_c, null);
                    } else {
                        markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_blue, null);
                    }
                }
            } else {
                markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_gray, null);
            }
        }
        return markerView;
    }


    /**
     * 定位
     */
    public void requestLocation() {
        // 检测网络
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }

        // The location request is marked as soon as the network is available, before the GPS and
        // permission checks. It therefore runs even when location ends up disabled or denied.
        presenter.markLocationRequested();

        // 检测GPS
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS是否正常启动
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {
            // The dialog cannot be dismissed by back or outside taps. "Settings" opens the system
            // location screen with settingsRequestCode, and "Cancel" shows a warning toast.
            new AlertDialog.Builder(context).setTitle("提示").setMessage("当前应用需要打开定位功能。请点击'设置'定位服务-打开定位功能。")
                    // 拒绝
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ToastHelper.showShortToast("不开启GPS,将无法使用导航定位功能!");
                                }
                            })
                    // 设置, 跳转系统设置页面
                    .setPositiveButton("设置",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(i, settingsRequestCode);
                                }
                            }).setCancelable(false).show();
            // This toast appears together with the dialog, not after the user chooses.
            ToastHelper.showShortToast("请打开GPS");
        } else {
            // 缺失权限，进行权限申请
            PermissionUtil.requestLocationPermission(getActivity(), new BooleanCallback() {
                @Override
                public void doCallBack(boolean isGranted) {
                    if (isGranted) {
                        // 执行操作
                        runWhenReady(new Runnable() {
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

    private void runWhenReady(Runnable task) {
    }

    /**
     * The order matters: views first, then the geocoder, then the map. mapView.onCreate must run
     * before getMap, and locationMarker must exist before the argument stations and the initial
     * location are applied.
     */
    private void initViews(View root, Bundle savedInstanceState) {
        latText = (TextView) root.findViewById(R.id.lat_tv);
        lonText = (TextView) root.findViewById(R.id.lon_tv);
        stationIconView = root.findViewById(R.id.station_icon);
        disTotalCountTv = root.findViewById(R.id.dis_total_count_tv);
        disTotalCountText2 = root.findViewById(R.id.dis_total_count_text2);
        disTimeTv = root.findViewById(R.id.dis_time_tv);
        disTotalCountText1 = root.findViewById(R.id.dis_total_count_text1);
        totalCountLayout = root.findViewById(R.id.total_count_rl);
        limitHeightLayout = root.findViewById(R.id.limit_height_ll);
        stationNameView = (TextView) root.findViewById(R.id.station_name);
        stationAddressView = (TextView) root.findViewById(R.id.station_address);
        stationDistanceView = (TextView) root.findViewById(R.id.station_distance);
        distanceLayout = (RelativeLayout) root.findViewById(R.id.station_distance_ll);
        ViewUtils.setClickListener(distanceLayout, this);
        distanceIconView = root.findViewById(R.id.distanceIcon);

        scrollView = root.findViewById(R.id.scroll_view);

        favorableLayout = root.findViewById(R.id.favorable_ll);
        useStateView = root.findViewById(R.id.use_state_text);
        limitHeightView = root.findViewById(R.id.limit_height);
        stopFeeLayout = root.findViewById(R.id.stop_fee_ll);
        stopFeeView = root.findViewById(R.id.stop_fee);

        zlTextView = root.findViewById(R.id.zl_text_tv);
        jlTextView = root.findViewById(R.id.jl_text_tv);
        bydTextView = root.findViewById(R.id.byd_text_tv);

        zlLayout = root.findViewById(R.id.zl_ll);
        jlLayout = root.findViewById(R.id.jl_ll);
        bydLayout = root.findViewById(R.id.byd_ll);

        stationLayout = (LinearLayout) root.findViewById(R.id.map_station_ll);
        ViewUtils.setClickListener(stationLayout, this);
        stationLayout.setVisibility(View.GONE);
        locationButton = (ImageView) root.findViewById(R.id.location_btn);
        tipsButton = (ImageView) root.findViewById(R.id.tips_btn);
        allMapImg = (ImageView) root.findViewById(R.id.all_map_img);
        ViewUtils.setClickListener(allMapImg, this);
        ViewUtils.setClickListener(tipsButton, this);
        ViewUtils.setClickListener(locationButton, this);

        //实例化Geocoder
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // 获取地图控件引用
        mapView = (TextureMapView) root.findViewById(R.id.mapView_map);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false); // 隐藏自带的定位按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The location marker's icon is rendered from an inflated view, and its 0.5 anchor centres
        // it on the point.
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.marker_icon, null);
        ImageView imageView = view.findViewById(R.id.icon_iv);
        imageView.setImageResource(R.drawable.location_marker);
        locationMarker = aMap.addMarker(new MarkerOptions().
                anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromView(view)));
        locationMarker.setClickable(false);
        // The map's own location layer and button stay off. The fragment places locationMarker
        // itself.
        aMap.setLocationSource(this); // 设置定位源
        aMap.setMyLocationEnabled(false);// 设置为true表示显示定位按钮
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 只定位一次。
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnCameraChangeListener(this); // 移动事件监听

        // 地图列表picker传过来的值
        Bundle bundle = getArguments();
        if (bundle != null) {
            switchInfo = (SwitchFragmentInfo) bundle.getSerializable("pileInfo");
            if (switchInfo != null && switchInfo.getStationsList() != null && switchInfo.getStationsList().size() > 0) {
                refreshStations(switchInfo.getStationsList());
            }
        }

        // Without a cached location, the marker goes to the default coordinates and a failure
        // toast appears. The camera is not moved in either case.
        this.currentLocation = TTApplication.getInstance().getLocation();
        if (this.currentLocation == null) {
            LatLng latLng = new LatLng(ViewUtils.toDouble(DEFAULT_LATITUDE), ViewUtils.toDouble(DEFAULT_LONGITUDE));
            locationMarker.setPosition(latLng);
            ToastHelper.showShortToast(R.string.location_fail_text);
        } else {
            if (this.currentLocation != null) {
                try {
                    LatLng latLng = new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude());
                    locationMarker.setPosition(latLng);
                } catch (Exception e) {

                }
            }
        }


    }

    /**
     * 显示充电站弹出菜单
     *
     * @param poiItems
     */
    private void showStationPopup(List<StationItem> poiItems) {
        // Each entry carries a label, numbered from 1 and followed by the station name, for
        // display, plus the StationItem under "data" for opening.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        int i = 1;
        for (StationItem poiItem : poiItems) {
            Map<String, Object> info = new HashMap<String, Object>();
            info.put("station", i++ + "、" + poiItem.getStationName());
            info.put("data", poiItem);
            list.add(info);
        }
        // A single-entry list skips the popup and opens that station directly.
        if (list.size() == 1) {
            openStationFromMap(list.get(0));
            return;
        }

        // A new popup replaces the field on each call, anchored below at ly_map in the host
        // activity's layout.
        popupWindow = new StationPopupWindow(getActivity(), R.layout.popmenu_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SelectableSimpleAdapter selectableSimpleAdapter =
                new SelectableSimpleAdapter(getContext(), list, R.layout.menu_item, new String[]{"station"}, new int[]{R.id.station_tv});
        popupWindow.setAdapter(selectableSimpleAdapter);
        View view = popupWindow.getContentView().findViewById(R.id.window_view);
        // Tapping the popup's backdrop view dismisses it.
        ViewUtils.setClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // The position indexes the same list the adapter was built from.
                Map<String, Object> info = list.get(position);
                openStationFromMap(info);
            }
        });

        // The popup is freshly created, so it is not yet showing and this shows it. The dismiss
        // branch would only run for an already-visible window.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.show(getActivity().findViewById(R.id.ly_map));
        } else {
            popupWindow.dismiss();
        }
    }

    private void showStationDetail(StationItem station) {
        // The raw coordinate strings are stored in these text views. The distance-row click later
        // parses them as the navigation destination.
        latText.setText(station.getLat());
        lonText.setText(station.getLon());
        stationNameView.setText(ViewUtils.nullToEmpty(station.getStationName()));
        stationAddressView.setText(ViewUtils.nullToEmpty(station.getAddress()));
        showDistance(station);
        // getIsDiscount is dereferenced without a null check further down. A null getIsThirdParty,
        // getHeight or getChargeTypes is handled.
        if (station.getIsDiscount().equals("true")) {
            favorableLayout.setVisibility(View.VISIBLE);
        } else {
            favorableLayout.setVisibility(View.GONE);
        }

        if (station.getIsThirdParty() != null && station.getIsThirdParty().equals("1")) {
            useStateView.setText(R.string.public_text1);
        } else {
            if (station.isPublic() == 1) {
                useStateView.setText(R.string.public_text);
            } else {
                useStateView.setText(R.string.dedicated_text);
            }
        }
        List<ChargeType> chargeInfoList = new ArrayList<>();//充电类型列表
        List<ChargeType> chargeTypes = station.getChargeTypes();
        if (chargeTypes != null && chargeTypes.size() > 0) {
            ChargeType chargeInfo = new ChargeType();
            chargeInfo.setChargeTypeName(getContext().getString(R.string.free_text));
            int count = 0;
            int totalCount = 0;
            for (ChargeType chargeType : chargeTypes) {
                count += chargeType.getFeeCount();
                totalCount += chargeType.getTotalCount();
            }
            chargeInfo.setFeeCount(count);
            chargeInfo.setTotalCount(totalCount);
            chargeInfoList.add(chargeInfo);
        }

        ChargeType chargeInfo = new ChargeType();
        chargeInfo.setChargeTypeName(getContext().getString(R.string.total_count_text));
        chargeInfo.setTotalCount(station.getPileCount());
        chargeInfoList.add(chargeInfo);

        // A null height or exactly "0.0" shows the no-limit text. Any other value is formatted
        // into the limit template.
        if (station.getHeight() == null || station.getHeight().equals("0.0")) {
            limitHeightView.setText(R.string.not_limit_height_tx);
        } else {
            limitHeightView.setText(String.format(getContext().getString(R.string.limit_height_tx), ViewUtils.formatNumber(station.getHeight())));
        }

        // The later check overwrites this visibility, so the layout is hidden only when the
        // height is null or reads exactly "未知".
        if (station.getHeight() == null) {
            limitHeightLayout.setVisibility(View.GONE);
        } else {
            limitHeightLayout.setVisibility(View.VISIBLE);
        }

        if (station.getHeight() == null || station.getHeight().equals("未知")) {
            limitHeightLayout.setVisibility(View.GONE);
        } else {
            limitHeightLayout.setVisibility(View.VISIBLE);
        }

        String feeCount = "";
        String a = "";
        String b = "";
        String stopFeeText = "";
        // With no parking type, the row shows only when receipt relief (isPrint 1) or online
        // relief (isParkingRelief 1) applies, and online relief wins the text. Example: isPrint 1
        // and relief 0 show 凭小票减免. Neither flag leaves the row hidden with empty text.
        if (station.getParkingType() == null) {
            stopFeeLayout.setVisibility(View.GONE);
            b = "凭小票减免";
            if (station.getIsPrint() == 1) {
                stopFeeLayout.setVisibility(View.VISIBLE);
                b = "凭小票减免";
            } else {
                b = "";
            }

            a = "线上减免";
            if (station.getIsParkingRelief() == 1) {
                stopFeeLayout.setVisibility(View.VISIBLE);
                stopFeeText = a;
            } else {
                stopFeeText = b;
            }

        } else {
            // 1停车安装收费  0 停车免费  2 限时免费
            if (station.getParkingType().equals("1")) {
                stopFeeLayout.setVisibility(View.VISIBLE);
                feeCount = "停车收费";
            }
            if (station.getParkingType().equals("2")) {
                stopFeeLayout.setVisibility(View.VISIBLE);
                feeCount = "限时免费";
            }
            if (station.getIsPrint() == 1) {
                stopFeeLayout.setVisibility(View.VISIBLE);
                feeCount = "凭小票减免";
            }

            if (station.getIsParkingRelief() == 1) {
                stopFeeLayout.setVisibility(View.VISIBLE);
                stopFeeText = "线上减免";
            } else {
                stopFeeText = feeCount;
            }

            if (station.getParkingType().equals("0")) {
                stopFeeLayout.setVisibility(View.VISIBLE);
                stopFeeText = "停车免费";
            }
        }

        stopFeeView.setText(stopFeeText);

        // Image URLs are prefixed with AppUrlUtil.ossPicUrl before loading.
        if (station.getPics() != null && !station.getPics().isEmpty()) {
            String imgUrl = "";
            // Only the first picture is used. An empty list gets the default image. A missing URL
            // leaves imgUrl empty, so the loader is given an empty address.
            if (station.getPics().get(0).getImgUrl() != null && !station.getPics().get(0).getImgUrl().equals("")) {
                imgUrl = AppUrlUtil.ossPicUrl + station.getPics().get(0).getImgUrl();
            }
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgUrl, stationIconView, ViewUtils.getImageOptions());
        } else {
            stationIconView.setImageResource(R.drawable.bg_default);
        }

        ChargeType jlChargeType = null;
        ChargeType zlChargeType = null;
        ChargeType bydChargeType = null;

        // Charge-type codes "0", "1" and "2" select the jl, zl and byd rows. If a code repeats,
        // the last entry wins.
        for (int i = 0; chargeTypes != null && i < chargeTypes.size(); i++) {
            if (station.getChargeTypes().get(i).getChargeType().equals("0")) {
                jlChargeType = station.getChargeTypes().get(i);
            }
            if (station.getChargeTypes().get(i).getChargeType().equals("1")) {
                zlChargeType = station.getChargeTypes().get(i);
            }
            if (station.getChargeTypes().get(i).getChargeType().equals("2")) {
                bydChargeType = station.getChargeTypes().get(i);
            }

        }

        // Each row's template gets the fee count first and the total count second, both as
        // strings. Rows with no matching type are hidden.
        if (jlChargeType != null) {
            jlLayout.setVisibility(View.VISIBLE);
            int a1 = jlChargeType.getTotalCount();
            int b1 = jlChargeType.getFeeCount();
            jlTextView.setText(String.format(context.getString(R.string.charge_station_jl_title1), String.valueOf(b1), String.valueOf(a1)));
        } else {
            jlLayout.setVisibility(View.GONE);
        }

        // ==================================================================================
        if (zlChargeType != null) {
            zlLayout.setVisibility(View.VISIBLE);
            int a1 = zlChargeType.getTotalCount();
            int b1 = zlChargeType.getFeeCount();
            zlTextView.setText(String.format(context.getString(R.string.charge_station_zl_title1), String.valueOf(b1), String.valueOf(a1)));
        } else {
            zlLayout.setVisibility(View.GONE);
        }
        // ==================================================================================
        if (bydChargeType != null) {
            bydLayout.setVisibility(View.VISIBLE);
            int a1 = bydChargeType.getTotalCount();
            int b1 = bydChargeType.getFeeCount();
            bydTextView.setText(String.format(context.getString(R.string.charge_station_byd_title1), String.valueOf(b1), String.valueOf(a1)));
        } else {
            bydLayout.setVisibility(View.GONE);
        }

    }

    private void openStationFromMap(Map<String, Object> info) {
        // The "data" entry holds the StationItem placed there by showStationPopup.
        StationItem station = (StationItem) info.get("data");
        ActivityNavigator.openStationDetail(getContext(), station.getStationId(), station.getStationName(), station.getDistance());
    }


    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_btn:
                // A location request is started, then the camera moves at once to the last cached
                // fix, not to the new one.
                requestLocation();
                moveToCurrentLocation();
                break;
            case R.id.tips_btn:
                showTipsDialog();
                break;
            case R.id.all_map_img:
                // Passes switchInfo back, so the search map receives the same station data this
                // fragment was given.
                ActivityNavigator.openSearchMap(context, null, 1, switchInfo);
                break;
            case R.id.station_distance_ll:
                // Navigation runs from the application's cached location to the coordinates last
                // written by showStationDetail. If no station was shown yet, those texts hold
                // whatever the layout defines.
                requestLocation();
                // getText().toString() never returns null, so this checks only currentLocation.
                // That field is read again from the application before the check.
                currentLocation = TTApplication.getInstance().getLocation();
                if (currentLocation != null && lonText.getText().toString() != null && latText.getText().toString() != null) {
                    ActivityNavigator.openGpsNav(this.getActivity(), currentLocation.getLatitude(), currentLocation.getLongitude(),
                            ViewUtils.toDouble(latText.getText().toString()), ViewUtils.toDouble(lonText.getText().toString()));
                } else {
                    ToastHelper.showShortToast(R.string.nav_fail_text);
                }
                break;
        }
    }

    private void addStationMarker(ArrayList<StationItem> stations) {
        // A negative total skips the group. A zero total is still drawn.
        int totalPileCount = 0;
        for (StationItem status : stations) {
            if (status.getPileCount() == 0) {
                totalPileCount += status.getPileCount();
            } else {
                totalPileCount += status.getPileCount();
            }
        }
        if (totalPileCount < 0) {
            return;
        }

        // 若多个充电站
        boolean isMultiplex = false;
        // More than one station makes the marker an aggregate. buildMarkerOptions then uses the
        // group state and writes the total on it.
        if (stations.size() > 1) {
            isMultiplex = true;
        }
        MarkerOptions markerOption = buildMarkerOptions(stations.get(0), isMultiplex, totalPileCount);
        // A null result means the coordinates were rejected, so the group gets no marker and is
        // not tracked.
        if (markerOption != null) {
            Marker marker = aMap.addMarker(markerOption);
            // The group travels with the marker, so onMarkerClick can read it back.
            marker.setObject(stations);

            markers.add(marker);
        }
    }

    /**
     * 创建充电桩Maker
     *
     * @param status
     * @param isMultiplex
     * @param totalPileCount
     * @return
     */
    private MarkerOptions buildMarkerOptions(StationItem status, boolean isMultiplex, int totalPileCount) {

        // The first station's pile status picks the icon. Aggregates use state 99 instead, at
        // every cluster level.
        int stationStatus = status.getPileInfoStatus();
        status.getPileInfoStatus2();
        int state = stationStatus;
        if (clusterLevel == CLUSTER_LEVEL_4 && !isMultiplex) {
            state = stationStatus;
        } else {
            if (isMultiplex) {
                state = 99;
            }
        }


        // The background resource comes from FilterHelper, keyed by operator type, state, station
        // and discount flag.
        int resId = FilterHelper.getMarkerIcon(status.getOperatorType(), state, status, status.getIsDiscount());

        TextView txtView ;
        // Discounted stations are drawn from a separate item layout. Only the text view inside the
        // inflated layout is kept and rendered.
        if(status.getIsDiscount().equals("true")){
            txtView= (TextView) LayoutInflater.from(context).inflate(R.layout.activity_marker_activity_item, null).findViewById(R.id.marker_txt);
        }else{
            txtView = (TextView) LayoutInflater.from(context).inflate(R.layout.activity_marker_item, null).findViewById(R.id.marker_txt);

        }
        txtView.setBackgroundResource(resId);
        // This condition holds exactly when isMultiplex is true, so only aggregate markers show
        // the pile total.
        if ((clusterLevel != CLUSTER_LEVEL_4 || isMultiplex) && isMultiplex) {
            txtView.setText(String.valueOf(totalPileCount));
        }
        // The text view is rendered to a bitmap here, because the marker icon takes a bitmap, not
        // a live view.
        Bitmap bitmap = ViewUtils.viewToBitmap(txtView);

        if (status.getLat() != null && status.getLat() != null) {
            // A latitude outside -90 to 90 is logged and yields no marker. Example: "95.0" returns
            // null.
            if (ViewUtils.toDouble(status.getLat()) < -90 || ViewUtils.toDouble(status.getLat()) > 90) {
                DebugLog.logError(TAG, status.getStationName() + getString(R.string.err_coordinate_text));
                return null;
            } else {
                LatLng latLng = new LatLng(ViewUtils.toDouble(status.getLat()), ViewUtils.toDouble(status.getLon()));

                MarkerOptions markerOption = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                return markerOption;
            }
        } else {
            DebugLog.logError(TAG, status.getStationName() + getString(R.string.err_coordinate_text));
            return null;
        }
    }

    /**
     * change the camera position
     *
     * @param latLng LatLng
     */
    public void moveCamera(LatLng latLng) {
        // Does nothing before initViews has created the map. The current zoomLevel is kept, so the
        // view is not reset to a fixed zoom.
        if (aMap != null) {
            // 地图移动到可视范围
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        }
    }

    /**
     * 将充电站分组合并
     *
     * @param list       充电站分组
     * @param clusterLev 分组级别
     */
    private ArrayList<ArrayList<StationItem>> mergeStationGroups(ArrayList<ArrayList<StationItem>> list, int clusterLev) {
        // Groups are merged into fresh lists, so the input groups are left unchanged. Each group
        // is compared with the merged groups built so far by the first station's region id for the
        // level. Empty or null ids never merge. Level 4 matches no branch and passes every group
        // through. Example at level 2: [A city 5], [B city 5], [C city 7] gives [[A,B],[C]].
        ArrayList<ArrayList<StationItem>> list2 = new ArrayList<ArrayList<StationItem>>();
        for (ArrayList<StationItem> stationList : list) {
            // 是否合并集合
            boolean isMerge = false;
            for (ArrayList<StationItem> stationList2 : list2) {
                if (stationList.size() > 0 && stationList2.size() > 0) {
                    if (clusterLev == CLUSTER_LEVEL_1) { // 按省份分级
                        if (!ViewUtils.nullToEmpty(stationList.get(0).getProvinceId()).equals("") && !ViewUtils.nullToEmpty(stationList2.get(0).getProvinceId()).equals("")) {
                            // 若同一省份
                            if (ViewUtils.nullToEmpty(stationList.get(0).getProvinceId()).
                                    equals(ViewUtils.nullToEmpty(stationList2.get(0).getProvinceId()))) {
                                stationList2.addAll(stationList);
                                isMerge = true;
                            }
                        }
                    } else if (clusterLev == CLUSTER_LEVEL_2) { // 按城市分级
                        if (!ViewUtils.nullToEmpty(stationList.get(0).getCityId()).equals("") && !ViewUtils.nullToEmpty(stationList2.get(0).getCityId()).equals("")) {
                            // 若同一城市
                            if (ViewUtils.nullToEmpty(stationList.get(0).getCityId()).
                                    equals(ViewUtils.nullToEmpty(stationList2.get(0).getCityId()))) {
                                stationList2.addAll(stationList);
                                isMerge = true;
                            }
                        }
                    } else if (clusterLev == CLUSTER_LEVEL_3) { // 按区县分级
                        if (!ViewUtils.nullToEmpty(stationList.get(0).getDistrictId()).equals("") && !ViewUtils.nullToEmpty(stationList2.get(0).getDistrictId()).equals("")) {
                            // 若同一区县
                            if (ViewUtils.nullToEmpty(stationList.get(0).getDistrictId()).
                                    equals(ViewUtils.nullToEmpty(stationList2.get(0).getDistrictId()))) {
                                stationList2.addAll(stationList);
                                isMerge = true;
                            }
                        }
                    }
                }
            }
            // An unmerged group starts a new merged group, so later groups with the same id join
            // it. No two merged groups end up sharing a non-empty id.
            if (!isMerge) {
                ArrayList<StationItem> list3 = new ArrayList<StationItem>();
                list3.addAll(stationList);
                list2.add(list3);
            }
        }
        return list2;
    }

    /**
     * Enlarged counterpart of getMarkerView, used for the selected marker. It follows the same
     * decision tree with _big layouts, so the two must change together or the icons will differ
     * when selection moves.
     */
    private View getMarkerBigView(int status, StationItem station, String to, ArrayList<StationItem> stationGroup) {
        View markerView = null;
        if (stationGroup.size() != 1) {
            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_juhe_big, null);
            return markerView;
        }

        int stationStatus = station.getPileInfoStatus2();
        String pingshi = station.getParkingFees();// 是否停车收费
        String youhui = ViewUtils.nullToEmpty(station.getCorDiscount());
        if (status == 4) {
            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_gray_big, null);
        } else {
            if (stationStatus == 1) {
                if (pingshi != null) {
                    if (pingshi.equals("0.0")) {
                        if (youhui.equals("1")) {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_green_cp_big, null);
                        } else {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_green_p_big, null);
                        }
                    } else {
                        if (youhui.equals("1")) {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_green_c_big, null);
                        } else {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_green_big, null);
                        }
                    }
                } else {
                    if (youhui.equals("1")) {
                        markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_green_c_big, null);
                    } else {
                        markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_green_big, null);
                    }
                }
            } else if (stationStatus == 2) {
                if (pingshi != null) {
                    if (pingshi.equals("0.0")) {
                        if (youhui.equals("1")) {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_blue_cp_big, null);
                        } else {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_blue_p_big, null);
                        }
                    } else {
                        if (youhui.equals("1")) {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_blue_c_big, null);
                        } else {
                            markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_blue_big, null);
                        }
                    }
                } else {
                    if (youhui.equals("1")) {
                        markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_blue_c_big, null);
                    } else {
                        markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_blue_big, null);
                    }
                }
            } else {
                markerView = LayoutInflater.from(context).inflate(R.layout.activity_station_view_gray_big, null);
            }
        }

        return markerView;
    }

    private void showDistance(StationItem station) {
        // A distance of exactly 0 hides the whole row, including the view whose click starts
        // navigation. Otherwise the row shows the formatted distance.
        if (station.getDistance() == 0) {
            distanceLayout.setVisibility(View.GONE);
            distanceIconView.setVisibility(View.GONE);
            stationDistanceView.setVisibility(View.GONE);
        } else {
            distanceLayout.setVisibility(View.VISIBLE);
            distanceIconView.setVisibility(View.VISIBLE);
            stationDistanceView.setVisibility(View.VISIBLE);
            stationDistanceView.setText(ViewUtils.formatDistance(getContext(), station.getDistance()));
        }
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Injects this fragment through a component built on the application component, supplying
        // the fields it declares for injection.
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectStationMapFragment(this);
    }
}
