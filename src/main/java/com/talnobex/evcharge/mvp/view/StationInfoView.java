/*
 * Declares station info callbacks much like the detail view's. It adds a pile strategy response
 * but has no error count or hide method.
 */
package com.talnobex.evcharge.mvp.view;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.network.response.PileStrategyV2Resp;
import com.talnobex.evcharge.network.response.data.StationInfoDataResp;

public interface StationInfoView extends BaseView {

    void showStationLocation(AMapLocation location);

    void showStationPileStrategy(PileStrategyV2Resp pileStrategy);

    void showStationInfo(StationInfoDataResp stationInfo);

    void setStationFavorite(boolean favorite);

    void onStationRefresh();
}
