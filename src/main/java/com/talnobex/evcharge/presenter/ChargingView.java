package com.talnobex.evcharge.presenter;

/**
 * View callbacks for starting, stopping and reporting the state of charging.
 */
public interface ChargingView {

    void showChargingStart(String pileId);

    void showChargingStop(String pileId);

    void showChargingStatus(String pileId, String status);
}
