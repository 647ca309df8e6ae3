package com.talnobex.evcharge.presenter;

/**
 * Starts navigation to a destination coordinate or clears it.
 */
public interface NavigationView2 {
    public void showNavigation(double endLocatitude, String endLongitude,String userId,int chargeType,boolean isPileNavi,String stationId);
    public void clearNavigation();
}
