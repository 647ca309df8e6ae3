/*
 * Runs one charging session screen: it sends start, stop, verify, detail, appointment and
 * charge-list requests through ApiClient and reacts to their responses, which arrive on the event
 * bus and are matched to this instance by per-request tags. Start, stop and verify also arm a
 * 50-second timer whose OverTimeEvent moves the view to a fallback state unless a response stops
 * the timer first. A WebSocket carries live pile messages about user state, gun connection and
 * order state. The orderNo, pileCode, gunCode and gunConnected fields are shared between calls.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ChargingView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.CloseWSActivityEvent;
import com.talnobex.evcharge.network.event.OverTimeEvent;
import com.talnobex.evcharge.network.response.AppointmentInfoResp;
import com.talnobex.evcharge.network.response.ChargeListResp;
import com.talnobex.evcharge.network.response.ChargeRecordDetailResp;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.ScanData;
import com.talnobex.evcharge.network.response.StopChargeResp;
import com.talnobex.evcharge.network.response.WSResp;
import com.talnobex.evcharge.network.response.entity.GunState;
import com.talnobex.evcharge.network.response.entity.NetworkInfo;
import com.talnobex.evcharge.network.response.entity.OrderState;
import com.talnobex.evcharge.network.response.entity.PileStatusInfo;
import com.talnobex.evcharge.network.response.entity.WebSocketCon;
import com.talnobex.evcharge.ue.ui.order.OrderActivity;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.GsonHelper;
import com.talnobex.evcharge.util.RepeatedToast;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargePresenter extends BasePresenter<ChargingView> implements RechargeView {

    private static final String TAG = "a7";

    /**
     * Each request kind gets its own tag, this object's hashCode plus a fixed offset; the offsets
     * 1, 2, 4, 6, 7, 8 and 9 keep one presenter's tags distinct, so each handler can drop
     * responses for other requests.
     */
    private int detailTag = hashCode() + 1;
    private int wsTag = hashCode() + 2;
    private final int stopTag = hashCode() + 4;
    private final int appointmentTag = hashCode() + 6;
    private final int overtimeTag = hashCode() + 7;
    private final int startTag = hashCode() + 8;
    private final int chargeListTag = hashCode() + 9;
    /**
     * Order number sent with stopCharge; it stays null until setOrderNo is called, so setOrderNo
     * must come first.
     */
    private String orderNo;
    /**
     * gunCode and pileCode are copied from the last startCharge call and reused to restart
     * charging when the gun reports connected.
     */
    private String gunCode;
    private String pileCode;
    /**
     * True after a connected gun state (2) has been handled and false again after a state of 1, so
     * repeated connected messages trigger at most one start.
     */
    private boolean gunConnected = false;

    @Inject
    public ChargePresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void loadChargeList(String giftStatus) {
        // Offline, returns quietly. The request uses the logged-in user id from the application,
        // not a caller argument, and is answered by a ChargeListResp tagged chargeListTag.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.requesting);
        ApiClient.getInstance().getChargeList(view.getCompositeSubscription(), TTApplication.getInstance().getLoginUserId(), "3", chargeListTag);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public void verifyOpt(String userId, String gunNum, String orderNo) {
        // Unlike stopCharge there is no network check here; the dialog and the 50000 ms timer are
        // started before the request is sent.
        DialogManager.showLoadingDialog(context, R.string.requesting);
        // post a timeout event if no answer arrives in time
        startOverTimerTask(new TimerTask() {
            @Override
            public void run() {
                EventBusManager.getInstance().post(new OverTimeEvent(overtimeTag));
            }
        }, 50 * 1000L);
        // The verify request reuses overtimeTag, so both its CommonResp and its timeout event are
        // recognised by that one tag.
        repository.verifyOpt(view.getCompositeSubscription(), userId, gunNum, orderNo, overtimeTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeRecordDetailResp response) {
        if (response == null) {
            return;
        }
        if (response.getTag() != detailTag) {
            return;
        }
        if (ViewUtils.checkResponseError(context, response)) {
            return;
        }
        // With data, the view is told charging stopped; without data, a booking status of 2, 3, 5
        // or 8 shows charging in progress and any other status changes nothing.
        if (response.hasAdaptaData()) {
            view.showChargingStop();
        } else {
            if (response.getData() != null) {
                if (response.getData().getBookIngStatus() == 2 || response.getData().getBookIngStatus() == 3 || response.getData().getBookIngStatus() == 5 || response.getData().getBookIngStatus() == 8) {
                    view.showChargingProgress();
                }
            }
        }
    }

    @Override
    public void queryChargeRecordDetail(String userId, String serialNumber) {
        DebugLog.logDebugWithTag(TAG, "request order data");
        // Offline, returns quietly without a toast.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        repository.getChargeRecordDetail(view.getCompositeSubscription(), userId, serialNumber, detailTag);
    }

    @Override
    public void queryAppointmentInfo(String userId, String orderNo) {
        // Offline, toasts and clears the charging view instead of requesting.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            view.clearCharging();
            return;
        }
        repository.getAppointmentInfo(view.getCompositeSubscription(), userId, orderNo, appointmentTag);
    }

    @Override
    public void sendSocketMessage(String request) {
        DebugLog.logError(TAG, "request******" + request);
        // Without an open socket the message is dropped; the socket is set to null when a close
        // event for this presenter arrives.
        if (webSocket == null) {
            return;
        }
        // The socket is tagged with wsTag before sending, and the WSResp handler and the
        // close-event handler both filter on that tag.
        webSocket.setTag(wsTag);
        webSocket.send(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WSResp response) {
        if (response == null) {
            return;
        }
        if (response.getTag() != wsTag) {
            return;
        }
        // A result of "400" is ignored before the error check, so it neither shows an error nor
        // updates the view.
        if (response.getResult().equals("400")) {
            return;
        }
        if (ViewUtils.checkResponseError(context, response, false)) {
            return;
        }
        // The dataType, matched without case, picks the payload: userStateInfo with result "1"
        // goes to handleUserStatus, gunConnectStateInfo drives the automatic start, and
        // orderInfoState with userState -1 shows the charging error.
        if (response.getDataType().equalsIgnoreCase("userStateInfo")) {
            if (response.getResult().equals("1")) {
                handleUserStatus(response);
            } else {
                view.showChargingMessage(response.getMessage());
            }
        } else if (response.getDataType().equalsIgnoreCase("gunConnectStateInfo")) {
            GunState gunState = GsonHelper.getGson().fromJson(response.getData(), GunState.class);
            if (gunState != null) {
                // Trace for states 2, 2, 1, 2 with pileCode set: the first 2 starts charging and
                // sets gunConnected, the second 2 is skipped, 1 clears the flag, and the last 2
                // starts again.
                if (gunState.getConnectState() == 2) {
                    if (pileCode != null && !pileCode.equals("") && !gunConnected) {//防止过于频繁
                        // Argument order follows startCharge's parameters: pileCode
                        // goes into its gunNum slot and gunCode into its qrCode slot.
                        startCharge(TTApplication.getInstance().getLoginUserId(), pileCode, gunCode, orderNo);
                    }
                    gunConnected = true;

                }
                if (gunConnected && gunState.getConnectState() == 1) {
                    gunConnected = false;
                }
            }
        } else if (response.getDataType().equalsIgnoreCase("orderInfoState")) {
            OrderState orderState = GsonHelper.getGson().fromJson(response.getData(), OrderState.class);
            if (orderState.getUserState() == -1) {
                view.showChargingError();
            }
        }
    }

    private void handleUserStatus(WSResp response) {
        // A userStatus of -1 shows charging progress; any other status passes the whole response
        // to the view, and statuses 2 and 3 also show the timeout state.
        PileStatusInfo pileStatusInfo = GsonHelper.getGson().fromJson(response.getData(), PileStatusInfo.class);
        if (pileStatusInfo.getUserStatus() == -1) {
            view.showChargingProgress();
        } else {
            view.showChargingSocket(response);
            if (pileStatusInfo.getUserStatus() == 2 || pileStatusInfo.getUserStatus() == 3) {
                view.showChargingTimeout();
            }
        }
    }

    @Override
    public void stopCharge(String userId, String gunNum, String qrCode) {
        // Offline, stops with a toast before any dialog or timer.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.requesting);
        startOverTimerTask(new TimerTask() {
            @Override
            public void run() {
                EventBusManager.getInstance().post(new OverTimeEvent(stopTag));
            }
        }, 50 * 1000L);
        // Sends both the gunNum and qrCode arguments and the stored this.orderNo field, together
        // with the fixed code "101".
        repository.stopCharge(view.getCompositeSubscription(), userId, gunNum, qrCode, this.orderNo, "101", stopTag);
    }

    @Override
    public void startCharge(String userId, String gunNum, String qrCode, String orderNo) {
        // Remembered so a later gun-connected socket message can call startCharge again with the
        // same pile and gun.
        gunCode = qrCode;
        pileCode = gunNum;
        DialogManager.showLoadingDialog(context, R.string.requesting);
        // The 50000 ms timer posts OverTimeEvent(startTag) unless the CommonResp handler stops it
        // first.
        startOverTimerTask(new TimerTask() {
            @Override
            public void run() {
                EventBusManager.getInstance().post(new OverTimeEvent(startTag));
            }
        }, 50 * 1000L);
        repository.directStartCharge(view.getCompositeSubscription(), userId, gunNum, qrCode, orderNo, startTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopChargeResp response) {
        if (response == null) {
            return;
        }
        if (response.getTag() != stopTag) {
            return;
        }
        // On an error, the dialog and timer are cleared and the view offers a retry; on a normal
        // answer, data shows the stop result and no data offers a retry along with the server
        // message.
        if (ViewUtils.checkResponseError(context, response, false)) {
            DialogManager.dismissLoadingDialog();
            if (response.getTag() == stopTag) {
                stopOverTimerTask();
                view.showChargingRetry();
            }
            return;
        }
        if (response.getTag() == stopTag) {
            stopOverTimerTask();
            DialogManager.dismissLoadingDialog();
            if (response.hasAdaptaData()) {
                view.showStopResult(response);
            } else {
                view.showChargingRetry();
                ToastHelper.showShortToast(response.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp response) {
        if (response == null) {
            return;
        }
        // Only the verify (overtimeTag) and start (startTag) answers are handled here; CommonResp
        // events with any other tag are ignored.
        if (response.getTag() != overtimeTag && response.getTag() != startTag) {
            return;
        }
        if (ViewUtils.checkResponseError(context, response, false)) {
            DialogManager.dismissLoadingDialog();
            if (response.getTag() == overtimeTag || response.getTag() == startTag) {
                stopOverTimerTask();
            }
            return;
        }
        // For verify, the message is always toasted and the dialog is dismissed only when there is
        // no data. For start, data shows the message in a RepeatedToast built with 5000, a result
        // of "-6" hides charging, and anything else toasts the message.
        if (response.getTag() == overtimeTag) {
            stopOverTimerTask();
            ToastHelper.showShortToast(response.getMessage());
            if (!response.hasAdaptaData()) {
                DialogManager.dismissLoadingDialog();
            }
        } else if (response.getTag() == startTag) {
            stopOverTimerTask();
            DialogManager.dismissLoadingDialog();
            if (response.hasAdaptaData()) {
                new RepeatedToast(context, response.getMessage(), 5000).show();
            } else {
                if (response.getResult().equals("-6")) {
                    view.hideCharging();
                } else {
                    ToastHelper.showShortToast(response.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebSocketCon webSocketCon) {
        if (webSocketCon != null) {
            if (webSocketCon.isOpen()) {
                // Only open events for this presenter's own connection count; a close event counts
                // when it carries the connection's tag or the request tag last set on the socket.
                if (webSocketCon.getTag() == connectionTag) {
                    connected = true;
                    // The heartbeat starts only once the connection is confirmed open, and the
                    // view then shows the charging list.
                    startHeartbeat();
                    view.showChargingList();
                }
            } else if (webSocketCon.getTag() == connectionTag || webSocketCon.getTag() == wsTag) {
                connected = false;
                webSocket = null;
                view.showChargingEmpty();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentInfoResp response) {
        if (response == null) {
            return;
        }
        if (response.getTag() != appointmentTag) {
            return;
        }
        if (ViewUtils.checkResponseError(context, response)) {
            return;
        }
        if (response.hasAdaptaData()) {
            if (response != null && response.getData() != null && response.getData().getAppointmentInfo() != null) {
                view.showChargingAppointment(response.getData());
            }
        } else {
            ToastHelper.showShortToast(R.string.order_overdue_text);
            view.clearCharging();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkInfo networkInfo) {
        if (networkInfo == null) {
            return;
        }
        // Reconnects the socket when the network comes back, but only while OrderActivity is the
        // top activity.
        if (networkInfo.isConnection() && ViewUtils.isTopActivity(context, OrderActivity.class.getSimpleName())) {
            connectWebSocket();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OverTimeEvent overTimeEvent) {
        if (overTimeEvent == null) {
            return;
        }
        // The timed-out request is read from the event's type: stopTag, startTag and overtimeTag
        // each move the view to its own state; any other type only dismisses the dialog.
        DialogManager.dismissLoadingDialog();
        if (overTimeEvent.type == stopTag) {
            view.showChargingStatus();
        } else if (overTimeEvent.type == startTag) {
            view.showChargingDone();
        } else if (overTimeEvent.type == overtimeTag) {
            view.showChargingStart();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanData scanData) {
        if (scanData == null) {
            return;
        }
        view.showChargingScan(scanData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseWSActivityEvent closeWSActivityEvent) {
        if (closeWSActivityEvent == null) {
            return;
        }
        view.clearCharging();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeListResp response) {
        // The dialog is dismissed before the null and tag checks, so any ChargeListResp event
        // closes it. With data, the view gets the number of entries in the charge list.
        DialogManager.dismissLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.getTag() != chargeListTag) {
            return;
        }
        if (response.hasAdaptaData()) {
            int size = response.getData().getChargeList().size();
            view.showChargingCount(size);
        }
    }
}
