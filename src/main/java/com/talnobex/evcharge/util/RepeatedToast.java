/*
 * Keeps a long toast on screen for about durationMs by reshowing it on the main thread every 3300
 * ms, while a background thread waits out the duration and then calls cancel. For example, 10000
 * ms shows it at about 0, 3300, 6600 and 9900 ms before cancelling.
 */
package com.talnobex.evcharge.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * 在指定时长内重复显示Toast。
 */
public class RepeatedToast {
    private Context context;
    private Handler handler;
    private Toast toast;
    private int durationMs;
    private int displayCount = 1;

    private Runnable showRunnable = new Runnable() {

        @Override
        public void run() {
            toast.show();
            handler.postDelayed(this, 3300);
        }
    };

    public RepeatedToast(Context context, String str, int durationMs) {
        toast = null;
        handler = null;
        this.context = context;
        this.durationMs = durationMs;
        handler = new Handler(context.getMainLooper());
        toast = ToastHelper.makeLongToast(str);
    }

    public void show() {
        handler.post(showRunnable);

        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(durationMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                cancel();
            }
        }.start();
    }

    public void cancel() {
        handler.removeCallbacks(showRunnable);
        toast.cancel();
    }

}
