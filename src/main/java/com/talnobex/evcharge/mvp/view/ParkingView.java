/*
 * View contract for parking: a success signal, a CommonResp result, ParkingInfoResp data, and an
 * error state.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.ParkingInfoResp;

public interface ParkingView extends BaseView{

    void showSuccess();
    
    void showCommonResult(CommonResp data);

    void showParkingInfo(ParkingInfoResp data);

    void showParkingError();
}
