/*
 * Turns a push extra JSON string into a stored NotificationInfo, a system notification that opens
 * HomeActivity, and an event-bus post of the same record. The JSON needs an integer "type" and a
 * "data" object with string "content", "userID" and "objID"; the type picks the title through
 * getNotifyMsgResId. Any parse or build failure is caught and logged, so callers never see an
 * exception.
 */
package com.talnobex.evcharge.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.NotificationInfo;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.util.DebugLog;

import org.json.JSONObject;

public class NotificationHandler {
	private final static String TAG = "b";
	/**
	 * Shared by all calls; it offsets each notification ID and grows only after a notification is
	 * actually posted.
	 */
	public static int notificationCount = 0;
	public static void handleNotification(Context context, String notificationJson) {
		DebugLog.logDebug("NotificationHandler>>" + "handle: "+notificationJson);
		if (notificationJson == null || notificationJson.equals("")) {
			return;
		}

		try {
			JSONObject bundleString = new JSONObject(notificationJson);
			NotificationInfo notificationInfo = new NotificationInfo();
			// getInt, getJSONObject and getString throw when a key is missing, which jumps to the
			// catch before anything is saved.
			notificationInfo.setType(bundleString.getInt("type"));

			// 消息体JSON
			JSONObject data = bundleString.getJSONObject("data");
			notificationInfo.setContent(data.getString("content"));
			notificationInfo.setUserID(data.getString("userID"));
			notificationInfo.setObjID(data.getString("objID"));
			DebugLog.logDebug(TAG, "notificationInfo:"+notificationInfo.toString());
			
			long time = System.currentTimeMillis();
			notificationInfo.setTime(time);
			String title = context.getString(getNotifyMsgResId(notificationInfo.getType()));
			notificationInfo.setTitle(title);
			
			// Saved before the notification is built, so the record exists even if a later step
			// fails.
			notificationInfo.save();
					

			// Each posted notification gets the fixed base plus the current count, so the third
			// successful call uses base + 2. The same value is the PendingIntent request code, so
			// with FLAG_UPDATE_CURRENT each notification keeps its own NotificationInfo extra
			// instead of overwriting the previous one's.
			int notificationId = 2131231113 + notificationCount;
			Intent intent = new Intent();
			intent.putExtra("notificationInfo", notificationInfo);
			intent.setClass(context, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent pendingIntent = PendingIntent.getActivity(context,
					notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			Notification notification = null;
			// API 16 and up use build() and 11 to 15 use getNotification(). Below 11, the plain
			// constructor is used, and it gets no content intent or title here.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				Notification.Builder builder = new Notification.Builder(context);
				builder.setContentIntent(pendingIntent)
						.setSmallIcon(R.drawable.ic_launcher)
						.setTicker(notificationInfo.getContent()).setWhen(time)
						.setAutoCancel(true)
						.setContentText(notificationInfo.getContent());
				builder.setContentTitle(title);
				if (android.os.Build.VERSION.SDK_INT >= 16) {
					notification = builder.build();
				} else if (android.os.Build.VERSION.SDK_INT >= 11
						&& android.os.Build.VERSION.SDK_INT < 16) {
					notification = builder.getNotification();
				}
			} else {
				notification = new Notification(R.drawable.ic_launcher,
						notificationInfo.getContent(), time);
			}
			
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_LIGHTS;
			notification.ledARGB = Color.BLUE;
			notification.ledOnMS = 5000; // 闪光时间，毫秒

			// Plain assignment replaces any flags the builder set, leaving only auto-cancel.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			
			NotificationManager notifyMgr = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// The title serves as the notification tag, so NotificationManager identifies the
			// notification by the tag and ID together.
			notifyMgr.notify(title, notificationId, notification);
			notificationCount++;
			
			EventBusManager.getInstance().post(notificationInfo);
		} catch (Exception e) {
			e.printStackTrace();
			DebugLog.logWarningWithException(TAG,
					"Unexpected: extras is not a valid json", e);
		}
	}
	
	/**
	 * Maps a push type to a title string resource: type 7 returns appo_notify_msg, as do 4–6, 9
	 * and 10. Any unlisted type, such as 0 or 11, keeps app_name.
	 */
	public static int getNotifyMsgResId(int type) {
		int notifyMsg = R.string.app_name;
		switch (type) {
		case 1:
			notifyMsg = R.string.user_auth_notify_msg;
			break;
		case 2:
			notifyMsg = R.string.join_notify_msg;
			break;
		case 3:
			notifyMsg = R.string.card_notify_msg;
			break;
		case 4:
		case 5:
		case 6:
		case 7:
		case 9:
		case 10:
			notifyMsg = R.string.appo_notify_msg;
			break;
		case 8:
			notifyMsg = R.string.bill_notify_msg;
			break;
		default:
			break;
		}
		return notifyMsg;
	}
}
