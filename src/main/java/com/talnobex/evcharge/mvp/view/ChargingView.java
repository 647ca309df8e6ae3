/*
 * Declares the callbacks a charging view implements. Most are state signals with no arguments. The
 * others carry a payload from the network response types: appointment info, scan data, a stop
 * result or a socket response. A few carry a plain text message or an int count, so those two can
 * never receive null. The interface fixes no order between these calls, so any sequencing of
 * start, progress, done or error must come from the caller.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.ScanData;
import com.talnobex.evcharge.network.response.StopChargeResp;
import com.talnobex.evcharge.network.response.WSResp;
import com.talnobex.evcharge.network.response.data.AppointmentInfoDataResp;

public interface ChargingView extends BaseView {

    void showChargingStart();

    void showChargingStop();

    void showChargingStatus();

    void showChargingProgress();

    void showChargingDone();

    void clearCharging();

    void showChargingAppointment(AppointmentInfoDataResp appointmentInfo);

    void showChargingScan(ScanData scanData);

    void showStopResult(StopChargeResp stopResult);

    void showChargingSocket(WSResp socketInfo);

    void showChargingError();

    void hideCharging();

    void showChargingMessage(String message);

    void showChargingCount(int chargeCount);

    void showChargingRetry();

    void showChargingTimeout();

    void showChargingEmpty();

    void showChargingList();

    void onChargingRefresh();
}
