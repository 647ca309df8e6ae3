package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.mvp.view.BaseView;

/**
 * View for charging screens, adding station info and charge error display to BaseView.
 */
public interface ChargeView extends BaseView {

    /**
     * 展示站点信息
     * @param stationName
     */
    public void showStationInfo(String stationName);

    /**
     * 展示充电错误的信息
     * @param errorMsg
     */
    public void showChargeError(String errorMsg);
}
