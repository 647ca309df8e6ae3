/*
 * View contract that takes an AMap location fix and a CityListResp, so one screen can show both
 * position and the available cities.
 */
package com.talnobex.evcharge.mvp.view;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.network.response.CityListResp;

/**
 * 通过实现 LocationView 接口为获取的定位信息传递提供参数
 *
 */
public interface LocationView extends BaseView {

    /**
     * 显示定位
     */
    void showLocation(AMapLocation aMapLocation);

    void showCityList(CityListResp data);
}
