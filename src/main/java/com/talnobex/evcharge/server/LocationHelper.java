/*
 * Wraps an AMap location client built with continuous, GPS-first, high-accuracy options: callers
 * attach a listener, start and stop updates, and finally destroy the client. The lock and the
 * started flag make repeated start or stop calls do nothing, and after destroy the client is null,
 * so start and stop do nothing either.
 */
package com.talnobex.evcharge.server;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {
	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;
	private Object lock = new Object();
	private boolean started = false;

	public LocationHelper(Context context) {
		synchronized (lock) {
			if (null == locationClient) {
				locationClient = new AMapLocationClient(context);
				// buildOption only creates options while locationOption is null, so later calls
				// return the same object until destroy clears it.
				locationOption = buildOption();
				locationClient.setLocationOption(locationOption);
			}
		}
	}

	public boolean setListener(AMapLocationListener listener) {
		boolean success = false;
		if (null != listener) {
			locationClient.setLocationListener(listener);
			success = true;
		}
		return success;
	}

	public void removeListener(AMapLocationListener listener) {
		if (null != listener) {
			locationClient.unRegisterLocationListener(listener);
		}
	}

	public void start() {
		synchronized (lock) {
			if (null != locationClient && !started) {
				locationClient.startLocation();
				started = true;
			}
		}
	}

	public void stop() {
		synchronized (lock) {
			if (null != locationClient && started) {
				locationClient.stopLocation();
				started = false;
			}
		}
	}

	public void destroy() {
		synchronized (lock) {
			if (null != locationClient) {
				locationClient.onDestroy();
				locationClient = null;
				locationOption = null;
			}
		}
	}

	// 构建定位参数
	public AMapLocationClientOption buildOption() {
		if (null == locationOption) {
			locationOption = new AMapLocationClientOption();
			locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			// 设置gps优先
			locationOption.setGpsFirst(true);
			locationOption.setHttpTimeOut(30 * 1000);
			locationOption.setInterval(3000);
			// Not a one-shot fix: with setOnceLocation(false) the client keeps reporting at the
			// interval set just above.
			locationOption.setOnceLocation(false);
			locationOption.setSensorEnable(true);
			locationOption.setWifiScan(true);
			locationOption.setLocationCacheEnable(true);
		}
		return locationOption;
	}
}
