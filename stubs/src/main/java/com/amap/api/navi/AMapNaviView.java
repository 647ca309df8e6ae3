// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation screen; it reports itself
// loaded once created and shows the route of a started navigation as text.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.navi.model.AMapNaviPath;

import java.util.Locale;

public class AMapNaviView extends FrameLayout {
    private AMapNaviViewListener listener;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        AMapNavi.getInstance(getContext()).views.add(this);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNaviViewLoaded();
                }
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }

    void showRoute(AMapNaviPath path) {
        // Only a line of text stands for the route here, whereas the SDK's navigation view draws
        // the route and its guidance on a map.
        TextView text = new TextView(getContext());
        text.setPadding(24, 24, 24, 24);
        text.setText(String.format(Locale.US, "%.1f km to %.4f, %.4f", path.getAllLength() / 1000.0,
                path.getEndPoint().getLatitude(), path.getEndPoint().getLongitude()));
        removeAllViews();
        addView(text);
    }
}
