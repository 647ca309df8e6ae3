/*
 * Receives JPush broadcasts and acts on them only while the current user's login status is "1". A
 * registration broadcast stores the push registration ID. A custom message is saved as an unread
 * EvMessage, announced on the event bus, and handed to NotificationHandler, which turns its extra
 * JSON into a system notification. An opened notification brings the running app forward or
 * restarts it through the welcome flow, while notification-received, rich-push and connection
 * broadcasts are only logged.
 */
package com.talnobex.evcharge.jpush;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.EvMessage;
import com.talnobex.evcharge.database.entity.JPushRegistId;
import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.NewMessageEvent;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.util.DebugLog;
import com.orm.SugarRecord;

import java.util.List;
import java.util.Set;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The extras dump is built before the login check, so every broadcast is logged even when
        // it is then ignored.
        DebugLog.logDebug(TAG, "[MyReceiver] s - " + intent.getAction()
                + ", extras: " + dumpExtras(bundle));
        UserAccount user = TTApplication.getInstance().getCurrentUser();
        // A null user, a missing status or any status other than "1" drops every action, including
        // registration.
        if (user == null || user.getLoginStatus() == null
                || !user.getLoginStatus().equals("1")) {// 没有登录不响应
            return;
        }
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle
                    .getString("cn.jpush.android.REGISTRATION_ID");
            // A new row is saved for each registration broadcast; nothing here looks up or
            // replaces an earlier ID.
            JPushRegistId pRegistId = new JPushRegistId();
            pRegistId.setRegistId(regId);
            pRegistId.save();
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
                .getAction())) {

            DebugLog.logDebug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: "
                    + bundle.getString("cn.jpush.android.MESSAGE"));
            // The time is taken once, on arrival, before anything is stored.
            long receiveTime = System.currentTimeMillis();
            String message = null;
            if (bundle.containsKey("cn.jpush.android.MESSAGE")) {
                message = bundle.getString("cn.jpush.android.MESSAGE");
            }
            String title = null;
            if (bundle.containsKey("cn.jpush.android.TITLE")) {
                title = bundle.getString("cn.jpush.android.TITLE");
            }

            // The message is owned by the first stored UserAccount row, not by the current user
            // checked above. With no row, the message is neither stored nor announced, and no
            // notification is shown.
            UserAccount account = SugarRecord
                    .first(UserAccount.class);
            if (account != null) {
                EvMessage evMessage = new EvMessage();

                evMessage.setContent(message);
                evMessage.setTitle(title);
                evMessage.setReceiveTime(receiveTime);
                // "0" marks the message as unread.
                evMessage.setReadFlag("0");
                evMessage.setUserId(account.getUserId());
                evMessage.save();

                // The event carries no data, so subscribers must reload from the database; that is
                // why save runs first.
                EventBusManager.getInstance().post(new NewMessageEvent());
                // The EXTRA string may be null or empty, in which case NotificationHandler returns
                // without showing anything.
                NotificationHandler.handleNotification(context, bundle.getString("cn.jpush.android.EXTRA"));
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
                .getAction())) {
            DebugLog.logDebug(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle
                    .getInt("cn.jpush.android.NOTIFICATION_ID");
            DebugLog.logDebug(TAG,
                    "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            // onNotificationReceived has an empty body, so this branch only logs.
            onNotificationReceived(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
                .getAction())) {
            DebugLog.logDebug(TAG, "[MyReceiver] 用户点击打开了通知");
            onNotificationOpened(context, bundle);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent
                .getAction())) {
            DebugLog.logDebug(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
                    + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent
                .getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(
                    "cn.jpush.android.CONNECTION_CHANGE", false);
            DebugLog.logWarning(TAG, "[MyReceiver]" + intent.getAction()
                    + " connected state change to " + connected);
        } else {
            DebugLog.logDebug(TAG,
                    "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 打印所有的 intent extra 数据
     */
    private static String dumpExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            // Notification ID and connection flag are stored as int and boolean, so they are read
            // with typed getters. Every other key is read as a string, which gives null for values
            // of another type.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:"
                        + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:"
                        + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:"
                        + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void onNotificationReceived(Context context, Bundle bundle) {

    }

    @SuppressLint("NewApi")
    private void onNotificationOpened(Context context, Bundle bundle) {
        //打开自定义的Activity 
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);

        // 当前应用的包名
        String packageName = context.getPackageName();
        boolean isRunForeground = false;
        int taskId = -1;
        for(ActivityManager.RunningTaskInfo info : runningTasks)
        {
            // A task counts as the app's when either its top or its base activity belongs to this
            // package. The first match wins, and its ID is kept for moveTaskToFront.
            if(info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName))
            {
                isRunForeground = true;
                taskId = info.id;
                break;
            }
        }
        // If no task matched, the app is not running, so the welcome flow restarts with the push
        // bundle. Otherwise the existing task is raised and the message screen opened over it.
        if (isRunForeground) {
            // The first argument is the ID of the app task found above.
            activityManager.moveTaskToFront(taskId, Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityNavigator.openMyMessage(context, true, true);
        } else {
            ActivityNavigator.openWelcomeRestart(context, bundle);
        }
    }

}
