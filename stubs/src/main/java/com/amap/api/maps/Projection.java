// Stand-in for the AMap map SDK (com.amap.api.maps): Web Mercator between the map and its view.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    private double scale() {
        return 256 * Math.pow(2, map.getCameraPosition().zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng point) {
        LatLng center = map.getCameraPosition().target;
        double s = scale();
        return new Point((int) Math.round((worldX(point.longitude) - worldX(center.longitude)) * s + map.view.getWidth() / 2.0),
                (int) Math.round((worldY(point.latitude) - worldY(center.latitude)) * s + map.view.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng center = map.getCameraPosition().target;
        double s = scale();
        double x = worldX(center.longitude) + (point.x - map.view.getWidth() / 2.0) / s;
        double y = worldY(center.latitude) + (point.y - map.view.getHeight() / 2.0) / s;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    /**
     * This stub fills in only the bounds, whereas the AMap SDK's visible region also holds its
     * four corner points.
     */
    public VisibleRegion getVisibleRegion() {
        LatLng southwest = fromScreenLocation(new Point(0, map.view.getHeight()));
        LatLng northeast = fromScreenLocation(new Point(map.view.getWidth(), 0));
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }
}
