// Stand-in for the AMap navigation SDK (com.amap.api.navi): plans a direct route from the start to
// the end point and reports on the main thread; a started navigation shows the route on the
// navigation views; no route server or voice here.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    /** Route failure code for a missing start or end point. */
    private static final int ERROR_NO_POINTS = 3;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    /** The navigation views that show the route once navigation starts. */
    final List<AMapNaviView> views = new CopyOnWriteArrayList<>();
    private AMapNaviPath path;

    public static AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    public void setEmulatorNaviSpeed(int speed) {
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitNaviSuccess();
            }
        });
    }

    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean highway, boolean multipleRoute) {
        // Always 0, whatever the flags; AMap's SDK turns them into a strategy code.
        return 0;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final boolean routed = from != null && !from.isEmpty() && to != null && !to.isEmpty();
        // Way points and strategy are ignored, unlike AMap's planner.
        path = routed ? new AMapNaviPath(from.get(0), to.get(to.size() - 1)) : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : listeners) {
                    if (routed) {
                        listener.onCalculateRouteSuccess(new int[]{0});
                    } else {
                        listener.onCalculateRouteFailure(ERROR_NO_POINTS);
                    }
                }
            }
        });
        return true;
    }

    public boolean startNavi(final int type) {
        if (path == null) {
            return false;
        }
        for (AMapNaviView view : views) {
            view.showRoute(path);
        }
        for (AMapNaviListener listener : listeners) {
            listener.onStartNavi(type);
        }
        return true;
    }

    /** The calculated route, or null. */
    public AMapNaviPath getNaviPath() {
        return path;
    }

    public void stopNavi() {
        path = null;
    }

    public void destroy() {
        listeners.clear();
        views.clear();
        instance = null;
    }
}
