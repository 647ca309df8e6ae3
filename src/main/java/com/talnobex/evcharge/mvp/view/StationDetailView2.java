/*
 * Declares station detail callbacks: an AMap location, a StationInfoDataResp, a favorite flag, an
 * int error count, a hide signal and a refresh trigger.
 */
package com.talnobex.evcharge.mvp.view;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.network.response.data.StationInfoDataResp;

public interface StationDetailView2 extends BaseView {

    void showDetailLocation(AMapLocation location);

    void showDetailInfo(StationInfoDataResp stationInfo);

    void setDetailFavorite(boolean favorite);

    void showDetailCount(int errorCount);

    void hideDetail();

    void onDetailRefresh();
}
