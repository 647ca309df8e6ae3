/*
 * View contract that shows an AllVehiclesResp or an empty vehicle state.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.AllVehiclesResp;

public interface VehiclesView extends BaseView {
    void showAllVehicles(AllVehiclesResp data);

    void showEmptyVehicles();
}
