/*
 * Shows one charging station as a marker on an AMap map. onCreate takes the station from the
 * intent, titles the toolbar with its name, creates the map, and registers this activity as the
 * marker-click listener, map-click listener and info-window adapter before adding the marker. The
 * marker's title holds the station address, which getInfoWindow reads back. Tapping the marker
 * opens that window and tapping the map hides it. The lifecycle overrides forward each callback to
 * mapView so the map follows the activity.
 */
package com.talnobex.evcharge.ue.ui.map;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.network.response.entity.GetStationInfoItem;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.ViewUtils;

public class MapDisplayActivity extends BaseIIActivity implements
		AMap.OnMapClickListener, AMap.OnMarkerClickListener,
		AMap.InfoWindowAdapter {

    /**
     * Stays null when the intent carries no station under "data"; onCreate then sets no title and
     * addStationMarker adds nothing.
     */
    private GetStationInfoItem stationInfo;

    private AMap aMap;
    private TextureMapView mapView;    //高德地图组件

    /**
     * The only marker on the map; onMapClick uses it to hide the info window, and it stays null
     * when there is no station.
     */
    private Marker marker;
			
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_map);
        stationInfo = (GetStationInfoItem) getIntent().getExtras().getSerializable("data");
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
		if (stationInfo!=null) {
			toolbar.setTitle(stationInfo.getStationName());
		}
        toolbar.setSupportBack(this);

        mapView = (TextureMapView) findViewById(R.id.mapview_pile);
		// Must run before getMap so the map exists, and it passes the saved state on so the map
		// can restore itself.
		mapView.onCreate(savedInstanceState);					//生成地图
		aMap = mapView.getMap();
        aMap.setOnMarkerClickListener(this);//添加点击marker监听事件
        aMap.setOnMapClickListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);					//隐藏定位按钮
        aMap.getUiSettings().setZoomControlsEnabled(true);					//显示缩放按钮
		aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式

        // Runs last because it calls aMap.addMarker, so the map and its listeners must already be
        // set up.
        addStationMarker();
    }
	
	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
    }

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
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

    private void moveCameraTo(LatLng latLng) {
        if (aMap != null) {
            // Zoom is fixed at 15; the null check skips the move if the map was never obtained.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

	
	/**
	 * 在地图上添加一个Marker
	 */
	private void addStationMarker() {
        if (stationInfo == null) {
            return;
        }
        LatLng p = new LatLng(ViewUtils.toDouble((Object) stationInfo.getLat()), ViewUtils.toDouble((Object) stationInfo.getLon()));
        MarkerOptions options = new MarkerOptions();
        // The marker icon is an inflated layout turned into a bitmap by fromView; anchor 0.5, 0.5
        // puts the icon's centre on the station position.
        View view = getLayoutInflater().inflate(R.layout.marker_icon, null);

        // 标记图标
        ImageView view_icon1_img = (ImageView) view.findViewById(R.id.icon_iv);
        view_icon1_img.setImageResource(R.drawable.icon_gcoding);
        // The address goes into the marker title so getInfoWindow can read it back later.
        options.title(stationInfo.getAddress()).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromView(view));
        options.position(p);// 设置Marker位置
        marker = aMap.addMarker(options);
        moveCameraTo(p);
	}



	// -- InfoWindow ---------------------------------------------------------

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning a full view here replaces AMap's default window frame, so getInfoContents,
		// which returns null, is not used for this marker.
		View view = getLayoutInflater().inflate(
				R.layout.marker_pile_address, null);
        TextView infoTxt = (TextView) view.findViewById(R.id.map_address);
        String infoText = marker.getTitle();
        // A null title leaves the layout's own default text in the address view.
        if ( infoText != null) {
			infoTxt.setText(infoText);
        }

        // The shared address layout has a selection section that this screen hides.
        view.findViewById(R.id.map_sel_ll).setVisibility(View.GONE);
		return view;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	/**
	 * 返回按钮点击
	 */
	@Override
	public void onClickEffective(View v) {
		switch (v.getId()) {
            case R.id.leftActionView:
                finish();
				break;
		default:
			break;
		}
	}

	@Override
	public void onMapClick(LatLng latLng) {
        if (marker != null) {
            marker.hideInfoWindow();
        }
	}

	/**
	 * 监听点击Marker事件回调
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        // Returning false lets AMap also run its default click handling after the info window is
        // shown.
        return false;
	}

    @Override
    protected boolean supportEventBus() {
        return false;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
