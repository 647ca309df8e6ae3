/*
 * Runs turn-by-turn driving navigation with the AMap navigation SDK, from a start to an end
 * coordinate taken from the launching intent. onCreate shows a loading dialog, registers this
 * activity as listener on both the engine and the navigation view, and fills the start and end
 * lists. The engine then drives the flow through callbacks: init success requests a drive route
 * from those lists, route success starts navigation, and init failure, route failure or a user
 * cancel closes the screen through exitNavi. The activity forwards its pause, resume and destroy
 * calls to the navigation view, and most other listener callbacks are left empty.
 */
package com.talnobex.evcharge.ue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ErrorMessageUtil;
import com.talnobex.evcharge.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class GPSNavActivity extends BaseIIActivity implements  AMapNaviListener, AMapNaviViewListener {

	private static final String TAG = GPSNavActivity.class.getSimpleName();

	public AMapNaviView naviView;
	/**
	 * Obtained with the application context rather than the activity, and released in onDestroy by
	 * stopping navigation and destroying it.
	 */
	public AMapNavi naviEngine;
    /**
     * Passed to calculateDriveRoute; onCreate leaves exactly one point here, or none when the
     * intent carries no extras.
     */
    public ArrayList<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
    public ArrayList<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();
    /**
     * Never assigned in this class, so the route request receives null for waypoints.
     */
    public List<NaviLatLng> wayPoints;
	/**
	 * Stays false, because nothing in this class changes it, so onCalculateRouteSuccess always
	 * starts GPS navigation.
	 */
	private boolean emulatorMode = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_elinknavi);
		// The dialog stays up until onNaviViewLoaded or exitNavi dismisses it.
		DialogManager.showLoadingDialog(GPSNavActivity.this, R.string.calculateroute);

		naviEngine = AMapNavi.getInstance(getApplicationContext());
		naviEngine.setUseInnerVoice(true);
		// Registering before anything else lets the init and route callbacks below reach this
		// activity.
		naviEngine.addAMapNaviListener(this);
		naviView = (AMapNaviView) findViewById(R.id.navi_view);
		// Forwards the saved state to the view; its lifecycle is kept in step through onPause,
		// onResume and onDestroy below.
		naviView.onCreate(savedInstanceState);
		naviView.setAMapNaviViewListener(this);


		Intent getGPSNavIntent = getIntent();
		// Without extras both lists stay empty, and the route request in onInitNaviSuccess still
		// runs with them.
		if(null != getGPSNavIntent && getGPSNavIntent.getExtras() != null){
			Bundle gpsNavBundle = getGPSNavIntent.getExtras();

			// A missing key reads as 0.0; for example, an intent without "sLat" gives a start
			// latitude of 0.0.
			double sLat = gpsNavBundle.getDouble("sLat", 0.0);
			double sLon = gpsNavBundle.getDouble("sLon", 0.0);

			double eLat = gpsNavBundle.getDouble("eLat", 0.0);
			double eLon = gpsNavBundle.getDouble("eLon", 0.0);

			DebugLog.logInfo(TAG, "mStartLatlng***********"+sLat+" "+sLon);
			DebugLog.logInfo(TAG, "mEndLatlng***********"+eLat+" "+eLon);

			NaviLatLng startNaviLatLng = new NaviLatLng(sLat, sLon);
			NaviLatLng endNaviLatLng   = new NaviLatLng(eLat, eLon);

			// Clearing before adding keeps each list at a single point, even if onCreate runs
			// again.
			startPoints.clear();
			startPoints.add(startNaviLatLng);

			endPoints.clear();
			endPoints.add(endNaviLatLng);

		}

	}

	/**
	 * 关闭Activity
	 */
	private void exitNavi() {
		// The dialog is dismissed before finishing, so it is not left attached to a closing
		// window.
		DialogManager.dismissLoadingDialog();
		GPSNavActivity.this.finish();
	}

	@Override
	public void onInitNaviFailure() {
		DebugLog.logDebugWithTag(TAG, "初始化导航失败！");
		exitNavi();
	}

	@Override
	public void onGetNavigationText(String s) {
		
	}
	
	@Override
	public void onEndEmulatorNavi() {
	}

	@Override
	public void onInitNaviSuccess() {

		// If strategyConvert throws, strategy keeps 0 and the route is still calculated with that
		// value.
		int strategy=0;
		try {
		    strategy = naviEngine.strategyConvert(true, false, false, false,
					false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The result arrives in onCalculateRouteSuccess(int[]) or onCalculateRouteFailure(int);
		// the AMapCalcRouteResult overloads below do nothing.
		naviEngine.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
	}

	@Override
	public void onCalculateRouteSuccess(int[] ints) {
		if(emulatorMode){
			// The emulated speed is set only on the emulator branch and only before navigation
			// starts.
			naviEngine.setEmulatorNaviSpeed(80);
			naviEngine.startNavi(NaviType.EMULATOR);
		}else{
			naviEngine.startNavi(NaviType.GPS);
		}
	}

	@Override
	public void onCalculateRouteFailure(int errorInfo) {
		DebugLog.logInfo(TAG, "onCalculateRouteFailure***********");
		// The toast shows the localized message with the raw error code appended, while the log
		// lines below add the text from ErrorMessageUtil.
		ToastHelper.showShortToast( getString(R.string.drive_route_cal_err_text) + errorInfo);
		DebugLog.logError("dm", "--------------------------------------------");
		DebugLog.logInfo("dm", "路线计算失败：错误码=" + errorInfo + ",Error Message= " + ErrorMessageUtil.getErrorMessage(errorInfo));
		DebugLog.logInfo("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
		DebugLog.logError("dm", "--------------------------------------------");

		// There is no retry: a failed route closes the screen.
		exitNavi();

	}
	
	@Override
	public void onLocationChange(AMapNaviLocation location) {
		
	}
	
	@Override
	public void onArrivedWayPoint(int wayID) {
	}
	
	@Override
	public void onStartNavi(int type) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both null checks cover the case where onCreate ended before the fields were assigned.
		if(naviView != null){
			naviView.onDestroy();
		}
		if(naviEngine != null){
			// Navigation is stopped before the engine is destroyed.
			naviEngine.stopNavi();
			naviEngine.destroy();
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		if(naviView != null){
			naviView.onPause();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if(naviView != null){
			naviView.onResume();
		}
	}


	@Override
	public void onLockMap(boolean isLock) {
		
	}

	@Override
	public void onNaviViewLoaded() {
		// This dismisses the dialog when the view finishes loading, not when the route is ready.
		DialogManager.dismissLoadingDialog();

		DebugLog.logDebugWithTag(TAG, "导航页面加载成功");
	}

	@Override
	public void onNaviSetting() {

	}

	@Override
	public void onNaviCancel() {
		// A user cancel closes the screen through the same path as a failure.
		exitNavi();
	}

	@Override
	public boolean onNaviBackClick() {
		return false;
	}

	@Override
	public void onNaviMapMode(int isLock) {

	}

	@Override
	public void onNaviTurnClick() {

	}

	@Override
	public void onNextRoadClick() {

	}

	@Override
	public void onScanViewButtonClick() {

	}

	@Override
	public void hideCross() {

	}

	@Override
	public void showCross(AMapNaviCross aMapNaviCross) {

	}

	@Override
	public void hideModeCross() {

	}

	@Override
	public void showModeCross(AMapModelCross aMapModelCross) {

	}

	@Override
	public void hideLaneInfo() {

	}

	@Override
	public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] bytes, byte[] bytes1) {

	}

	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

	}

	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

	}

	@Override
	public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

	}

	@Override
	public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
	}

	@Override
	public void onCalculateRouteFailure(AMapCalcRouteResult result) {
	}

	@Override
	public void onPlayRing(int type) {
	}
	
	/**
	 * 偏航后重新计算路线回调
	 */
	@Override
	public void onReCalculateRouteForYaw() {
		
	}

	/**
	 * 拥堵后重新计算路线回调
	 */
	@Override
	public void onReCalculateRouteForTrafficJam() {
		
	}

	@Override
	public void onArriveDestination() {
		
	}

	@Override
	public void onGpsOpenStatus(boolean arg0) {
		
	}

	@Override
	public void notifyParallelRoad(int parallelRoadType) {
		// Only the values 0, 1 and 2 are logged, and any other value is ignored.
		if(parallelRoadType == 0){
			DebugLog.logDebugWithTag(TAG, "当前在主辅路过渡");
		}else if(parallelRoadType == 1){
			DebugLog.logDebugWithTag(TAG, "当前在主路");
		}else if(parallelRoadType == 2){
			DebugLog.logDebugWithTag(TAG, "当前在辅路");
		}
	}

	@Override
	public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
	}

	@Override
	public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
	}

	@Override
	protected boolean supportEventBus() {
		return false;
	}

	@Override
	protected void setupActivityComponent(AppComponent appComponent) {

	}

	@Override
	public void onNaviInfoUpdate(NaviInfo naviInfo) {

	}

	@Override
	public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfo) {

	}

	@Override
	public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

	}

	@Override
	public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

	}

	@Override
	public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

	}

	@Override
	public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

	}

	@Override
	public void onGpsSignalWeak(boolean isWeak) {

	}

	@Override
	public void onNaviViewShowMode(int naviMode) {

	}

	@Override
	public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

	}

	@Override
	public void onGetNavigationText(int type, String text) {

	}

	@Override
	public void onTrafficStatusUpdate() {

	}

	@Override
	public void onClickEffective(View view) {

	}

	@Override
	public void onMapTypeChanged(int mapType) {

	}
}
