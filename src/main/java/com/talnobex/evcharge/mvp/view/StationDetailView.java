/*
 * View contract for station detail: station info, an int status code, refresh completion, and
 * loading visibility set by a boolean.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.data.StationInfoDataResp;

public interface StationDetailView extends BaseView {
    void hideLoading();

    void showStatus(int code);

    void onRefreshComplete();

    void showStationInfo(StationInfoDataResp data);

    void setLoadingVisible(boolean visible);
}
