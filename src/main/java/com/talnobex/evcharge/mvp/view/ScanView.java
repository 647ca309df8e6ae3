/*
 * Extends UserView with callbacks for scan locations, scan data, results, error codes, content
 * visibility and hiding.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.ScanData;

public interface ScanView extends UserView {

    /**
     * Takes the station position and the current position as separate primitive latitude and
     * longitude doubles.
     */
    void showScanLocation(double chargeLatitude,
                        double chargeLongitude,
                        String chargeStationId,
                        double currentLatitude,
                        double currentLongitude,
                        String gunNo);

    void showScanData(ScanData scanData);

    void showScanResult(String scanResult, String errorMessage, int errorCount);

    void showScanCode(String errorCode);

    void setContentVisibility(int scanStatus);

    void hideScan();
}
