/*
 * Declares callbacks that receive AMap location fixes, either the first fix or a changed one.
 * Others carry a pile strategy response and a city name string.
 */
package com.talnobex.evcharge.mvp.view;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.network.response.PileStrategyV2Resp;

public interface LocationView2 extends BaseView {

    void showLocation(AMapLocation location);

    void showPileStrategy(PileStrategyV2Resp pileStrategy);

    void showLocationChange(AMapLocation location);

    void showCityName(String cityName);
}
