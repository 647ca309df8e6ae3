/*
 * Turns the back key into a two-press exit: the first press shows a reminder toast and opens a
 * 2000 ms window, and a second press inside it finishes the activity and shuts down app-wide
 * state. A main-looper handler runs the reset task that closes the window; the caller must forward
 * its key events to handleBackKey.
 */
package com.talnobex.evcharge.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.api.ConnectionManager;

public class DoubleBackExitHelper {
    private final int exitIntervalMs = 2000;
    private final Activity activity;
    private Handler handler;
    private boolean exitPending;
    private Toast exitToast;

    /**
     * 处理连续两次按后退键退出程序
     */
    public DoubleBackExitHelper(Activity activity) {
        this.activity = activity;
        handler = new Handler(Looper.getMainLooper());
    }

    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitPending) {
                handler.removeCallbacks(resetExitRunnable);
                if (exitToast != null) {
                    exitToast.cancel();
                }
                activity.finish();
                TTApplication.getInstance().setPermissionGranted(false);
                ApiClient.getInstance().clearInstance();
                ConnectionManager.getInstance().disconnect();
            } else {
                exitPending = true;
                if (exitToast == null) {
                    // The toast is built once and reused, so every later first press reshows the
                    // same toast.
                    exitToast = ToastHelper.makeShortToast(R.string.exit_app);
                }
                exitToast.show();
                handler.postDelayed(resetExitRunnable, exitIntervalMs);
            }
            // Back returns true in both branches so the caller treats the key as consumed; any
            // other key returns false and is left to normal handling.
            return true;
        }
        return false;
    }

    private Runnable resetExitRunnable = new Runnable() {
        @Override
        public void run() {
            exitPending = false;
            if (exitToast != null) {
                exitToast.cancel();
            }
        }
    };
}
