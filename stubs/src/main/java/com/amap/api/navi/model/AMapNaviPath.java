// Stand-in for the AMap navigation SDK (com.amap.api.navi.model): a calculated route, here the
// straight line from the start to the end point.
package com.amap.api.navi.model;

public class AMapNaviPath {
    private final NaviLatLng startPoint;
    private final NaviLatLng endPoint;

    public AMapNaviPath(NaviLatLng startPoint, NaviLatLng endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public NaviLatLng getStartPoint() {
        return startPoint;
    }

    public NaviLatLng getEndPoint() {
        return endPoint;
    }

    /** The route's length in metres (great-circle distance). */
    public int getAllLength() {
        // AMap gives the calculated route's length, not a straight line.
        double p1 = Math.toRadians(startPoint.getLatitude()), p2 = Math.toRadians(endPoint.getLatitude());
        double dp = p2 - p1, dl = Math.toRadians(endPoint.getLongitude() - startPoint.getLongitude());
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }
}
