// Stand-in for the JPush SDK (cn.jpush.android.api): no push server here, so the device never gets a
// registration id and setting an alias times out.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    /** JPush's code for a set-alias call that timed out. */
    private static final int ERROR_TIMEOUT = 6002;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }

    /**
     * Always reports a timeout, unlike JPush, which reports the server's answer.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ERROR_TIMEOUT, alias, null);
            }
        });
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
