// Stand-in for the Huawei scan kit (com.huawei.hms.hmsscankit): the camera preview; this device has no
// camera frames: the code in front of it is the one that show(code) hands it (a test plays the user
// holding the phone to a pile), decoded while the view scans. The torch state is kept.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    public static class Builder {
        private Activity context;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        /**
         * Ignored, so the whole preview scans; the scan kit limits scanning to this box.
         */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }

    /** The preview on screen (the last one resumed), to which a shown code goes. */
    private static RemoteView current;

    private boolean light;
    private boolean scanning = true;
    private OnResultCallback callback;

    /** The camera sees the given code: the scanning preview on screen decodes it; false if none scans. */
    public static boolean show(String code) {
        RemoteView view = current;
        if (view == null || !view.scanning || view.callback == null) {
            return false;
        }
        view.callback.onResult(new HmsScan[]{new HmsScan(code)});
        return true;
    }

    private RemoteView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback is never kept or called here.
     */
    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    public boolean getLightStatus() {
        return light;
    }

    public boolean switchLight() {
        light = !light;
        return light;
    }

    public void pauseContinuouslyScan() {
        scanning = false;
    }

    public void resumeContinuouslyScan() {
        scanning = true;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        current = this;
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (current == this) {
            current = null;
        }
    }
}
