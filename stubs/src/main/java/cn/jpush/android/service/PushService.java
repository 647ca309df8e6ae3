// Stand-in for the JPush SDK's push service (no push server here): it hands a custom message that
// the server sent to the app as the service does, by the broadcast that the app's receiver is
// registered for, to the app's own package.
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

/**
 * Not an Android service, unlike JPush's PushService; only a static helper.
 */
public class PushService {

    private PushService() {
    }

    /** Delivers a custom message: its title, its text and its extras (a JSON object as text). */
    public static void deliverMessage(Context context, String title, String message, String extras) {
        context.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .setPackage(context.getPackageName()).addCategory(context.getPackageName())
                .putExtra("cn.jpush.android.TITLE", title).putExtra("cn.jpush.android.MESSAGE", message)
                .putExtra("cn.jpush.android.EXTRA", extras));
    }
}
