/*
 * Declares map search callbacks that each deliver one piece separately: the current AMap location,
 * a pile strategy response, or a StationsRes of stations. None of them requires a particular
 * order.
 */
package com.talnobex.evcharge.mvp.view;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.network.response.PileStrategyV2Resp;
import com.talnobex.evcharge.network.response.StationsRes;

public interface MapSearchView extends BaseView {

    void showSearchLocation(AMapLocation location);

    void showSearchPileStrategy(PileStrategyV2Resp pileStrategy);

    void showSearchStations(StationsRes stationsRes);
}
