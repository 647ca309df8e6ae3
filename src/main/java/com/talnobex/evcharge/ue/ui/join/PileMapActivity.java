/*
 * Lets the user view an address on an AMap map and optionally pick one. onCreate reads the
 * "allowEdit" and "address" extras. With an address it geocodes it. Without one it asks for
 * location permission and starts location updates, which move locationMarker through
 * showUpdatedLocation. When editing is allowed, map clicks and marker drags trigger reverse
 * geocoding; each result updates address and the draggable address marker, whose info window shows
 * a select control. Choosing posts a MapInfoEvent with the address and closes. The map view's
 * lifecycle is forwarded from the activity callbacks.
 */
package com.talnobex.evcharge.ue.ui.join;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.LocationPresenter;
import com.talnobex.evcharge.mvp.view.LocationUpdateView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.MapInfoEvent;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

public class PileMapActivity extends BaseIIActivity<LocationPresenter> implements LocationUpdateView, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMarkerDragListener {

    private static final String TAG=PileMapActivity.class.getSimpleName();
    /**
     * Null until the first location update arrives.
     */
    private LatLng currentLatLng;
    private AMap aMap;
    private TextureMapView mapView;
    /**
     * Marks the user's position and is made non-clickable in onCreate.
     */
    private Marker locationMarker;

    /**
     * Created on the first geocode result and then moved and retitled on each later one.
     */
    private Marker addressMarker;
    private GeocodeSearch geocodeSearch;
    /**
     * Comes from the "allowEdit" extra. It gates the map click listener and the select control in
     * the info window.
     */
    private boolean allowEdit;
    /**
     * The address text that gets posted back. It is replaced by the extra in onCreate and then by
     * each geocode result.
     */
    private String address = "";          // 地点详细信息
    private LatLng targetLatLng;            // 选点坐标


    /**
     * 更新地图上标记
     */
    private void updateAddressMarker() {
        // Reuses the existing marker when there is one; otherwise it builds a draggable marker
        // from the marker_icon layout, so onMarkerDragEnd can reverse-geocode the drop point.
        if (addressMarker != null) {
            addressMarker.setPosition(targetLatLng);
            addressMarker.setTitle(address + getString(R.string.near_text));
        } else {
            View typeView = getLayoutInflater().inflate(R.layout.marker_icon, null);
            ImageView iconImg = (ImageView) typeView.findViewById(R.id.icon_iv);
            iconImg.setImageResource(R.drawable.icon_gcoding);
            MarkerOptions addOptions = new MarkerOptions().anchor(0.5f, 0.5f)
                    .position(targetLatLng)
                    .title(address + getString(R.string.near_text))
                    .icon(BitmapDescriptorFactory.fromView(typeView))
                    .draggable(true);
            addressMarker = aMap.addMarker(addOptions);
        }
        // Centres the camera on the target at zoom 15 and opens the marker's info window showing
        // the address.
        moveCamera(targetLatLng);
        addressMarker.showInfoWindow();
    }

    private void moveCamera(LatLng latLng) {
        if (aMap != null)
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    private void initMap() {
        // 设置点击监听
        if (allowEdit) {
            // Only an editable map reacts to taps.
            aMap.setOnMapClickListener(this);
        }
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(false);
        settings.setZoomControlsEnabled(true);
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnMarkerDragListener(this);//设置拖拽监听
    }

    private void initToolbar() {
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.get_address_text);
        toolbar.setSupportBack(this);
    }

    @Override
    public void showUpdatedLocation(AMapLocation location) {
        // locationMarker is always created in onCreate, so it exists whenever a location update
        // arrives.
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        locationMarker.setPosition(currentLatLng);
        moveCamera(currentLatLng);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.map_sel_ll:
                // Posts whatever address holds, which is the extra's value if no geocode result
                // has replaced it yet.
                EventBusManager.getInstance().post(new MapInfoEvent(address));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_map);
        if (mPresenter != null) {
            mPresenter.setView((LocationUpdateView) this);
            mPresenter.setContext(this);
        }

        mapView = (TextureMapView) findViewById(R.id.mapview_pile);
        // The map view must receive onCreate with the saved state before getMap is called.
        mapView.onCreate(savedInstanceState);// 此方法必须重写

        initToolbar();
        // The map, markers and listeners are set up only while aMap is still unset.
        if (aMap == null) {
            aMap = mapView.getMap();

            View typeView = getLayoutInflater().inflate(R.layout.marker_icon, null);
            ImageView iconImg = (ImageView) typeView.findViewById(R.id.icon_iv);
            iconImg.setImageResource(R.drawable.location_marker);
            MarkerOptions myMarkerOptions = new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(typeView));
            locationMarker = aMap.addMarker(myMarkerOptions);
            locationMarker.setClickable(false);
            // The intent must carry extras here, because getExtras() is used without a null check.
            allowEdit = getIntent().getExtras().getBoolean("allowEdit");
            address = getIntent().getExtras().getString("address");
            initMap();
            // A null or empty address means there is nothing to geocode, so the user's location is
            // used instead, behind a loading dialog.
            if (address == null || address.equals("")) {
                DialogManager.showLoadingDialog(this, R.string.loading);
                PermissionUtil.requestLocationPermission(PileMapActivity.this, new BooleanCallback() {
                    @Override
                    public void doCallBack(boolean isGrant) {
                        if (isGrant) {
                            TTApplication.getInstance().startLocation(true, false);
                        }
                    }
                });
            } else {
                GeocodeQuery query = new GeocodeQuery(address, "");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
                geocodeSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求

            }
        }
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectPileMapActivity(this);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume, onPause, onSaveInstanceState and onDestroy forward to the map view as the map
        // library requires.
        mapView.onResume();
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter before releasing the map view.
        if (mPresenter != null) {
            mPresenter.setView((LocationUpdateView) null);
            mPresenter.setContext(null);
        }
        mapView.onDestroy();
    }

    /**
     * 地址转坐标结果回调
     *
     * @param result rCode
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Any code other than 1000 shows a network error and leaves address and the marker
        // unchanged.
        if (rCode != 1000) {// 1000表示正常响应,
            ToastHelper.showShortToast(getString(R.string.error_network));
            return;
        }
        if (result == null || result.getGeocodeAddressList() == null
                || result.getGeocodeAddressList().size() <= 0) {
            ToastHelper.showShortToast(R.string.no_result);
            return;
        }

        // 将查询的地点显示为第一个
        GeocodeAddress geo = result.getGeocodeAddressList().get(0);
        // The first match becomes the target, and its formatted address replaces the text that was
        // passed in.
        targetLatLng = new LatLng(geo.getLatLonPoint().getLatitude(), geo.getLatLonPoint().getLongitude());
        address = geo.getFormatAddress();
        updateAddressMarker();
    }

    /**
     * 逆编码结果回调
     *
     * @param result rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode != 1000){
            ToastHelper.showShortToast(R.string.error_network);
            return;
        }
        // On an empty result, targetLatLng keeps the tapped point but the marker and address are
        // not updated.
        if (result == null || result.getRegeocodeAddress() == null
                || result.getRegeocodeAddress().getFormatAddress() == null) {
            ToastHelper.showShortToast(R.string.no_result);
            return;
        }
        // 将逆编码结果地址显示
         address = result.getRegeocodeAddress().getFormatAddress();
            updateAddressMarker();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The target is set now, before the asynchronous reverse-geocode reply fills in address,
        // with a 200-metre search radius.
        targetLatLng = latLng;
        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery latlongQuery = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(latlongQuery);// 设置异步逆地理编码请求
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng position = marker.getPosition();
        // A marker at exactly the user's current coordinates is treated like a map tap there. Any
        // other marker just shows its info window.
        if (currentLatLng.latitude == position.latitude && currentLatLng.longitude == position.longitude) {
            targetLatLng = position;
            onMapClick(position);
        } else { // 其他点击
            marker.showInfoWindow();
        }
        // Returning false lets the map run its default marker-click handling as well.
        return false;
    }

    @Override
    public View getInfoContents(Marker arg0) {
        // Returns null because getInfoWindow supplies the whole window.
        return null;
    }

    /**
     * 监听自定义infowindow窗口的infocontents事件回调
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // The window is inflated on each call. It shows the marker title, and the select control
        // is visible and clickable only when editing is allowed.
        View infoWindow = getLayoutInflater().inflate(R.layout.marker_pile_address, null);
        TextView address = (TextView) infoWindow.findViewById(R.id.map_address);
        String title = marker.getTitle();
        if (title != null)
            address.setText(title);
        View selectView = infoWindow.findViewById(R.id.map_sel_ll);
        if (allowEdit) {
            ViewUtils.setOnClickListener(selectView, this);
            selectView.setVisibility(View.VISIBLE);
        } else
            selectView.setVisibility(View.GONE);
        return infoWindow;

    }

    /**
     * 监听点击infowindow窗口事件回调
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        // Tapping the info window picks the address exactly as the select control does.
        EventBusManager.getInstance().post(new MapInfoEvent(address));
        finish();
    }

    /**
     * 设置返回按钮
     */
    @Override
    public void onBackPressed() {
        // Back closes the screen without posting, so the form's address stays as it was.
        finish();
    }

    @Override
    public void onMarkerDrag(Marker arg0) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Dropping the marker is handled as a tap at the drop position.
        onMapClick(marker.getPosition());
    }

    @Override
    public void onMarkerDragStart(Marker arg0) {

    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

}
