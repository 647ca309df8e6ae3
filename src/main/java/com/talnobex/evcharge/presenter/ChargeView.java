package com.talnobex.evcharge.presenter;

/**
 * View for charging screens, adding station info and charge error display to ViewMarker.
 */
public interface ChargeView extends ViewMarker {

    /**
     * 展示站点信息
     * @param stationName
     */
    public void showStationInfo(String stationName);

    /**
     * 展示充电错误的信息
     * @param errorMsg
     */
    public void queryUserInfo(String errorMsg);
}
