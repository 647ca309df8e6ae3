/*
 * Reacts to connectivity-change broadcasts by storing in TTApplication whether the active network
 * is available, and posts a NetworkInfo event on the EventBusManager bus only when it is
 * available, so subscribers hear of reconnection but not of loss.
 */
package com.talnobex.evcharge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.response.entity.NetworkInfo;

/**
 * 网络变化广播接收者
 * 
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 当网络发生变化时会调用
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			// 获取联网服务
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// 获取联网信息
			android.net.NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
			// 当暂时没有网络连接时会返回null
			if (activeNetworkInfo != null) {
				TTApplication.setNetworkAvailable(manager
						.getActiveNetworkInfo().isAvailable());
				if(TTApplication.isNetworkAvailable()){
					EventBusManager.getInstance().post(new NetworkInfo(TTApplication.isNetworkAvailable()));
					Log.i("TAG", "网络已连接");
				}else {
					Log.i("TAG", "网络断开");
				}
			} else {
				// No active network counts as unavailable, and no event is posted here, so
				// listeners are not told of this loss.
				TTApplication.setNetworkAvailable(false);
				Log.i("TAG","网络断开");
			}
		}
	}

}
