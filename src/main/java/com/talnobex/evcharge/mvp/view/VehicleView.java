/*
 * Declares vehicle callbacks: a UserVehicleResp to show, empty and hide-list signals, and an int
 * status and count.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.UserVehicleResp;

public interface VehicleView extends BaseView {

    void showVehicle(UserVehicleResp userVehicle);

    void showVehicleEmpty();

    void hideVehicleList();

    void showVehicleStatus(int status);

    void showVehicleCount(int count);

}
