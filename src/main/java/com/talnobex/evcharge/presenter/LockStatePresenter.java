/*
 * Tracks the charging gun's lock state for the order screen. requestLockState asks over this
 * presenter's WebSocket and lockGun asks through the ApiClient; each reply comes back as an
 * EventBus event on the main thread, kept apart by requestTag, lockTag and connectionTag. Socket
 * open and close events set connected, start the heartbeat and switch the view, and a
 * network-restored event reconnects only while OrderActivity is on top. A lock state of 1 or 2
 * schedules a LockEvent 2000 ms later on the one-shot timer, and the LockEvent handler turns it
 * into showOrderEnd or clearOrders.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.OrderView2;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.LockEvent;
import com.talnobex.evcharge.network.request.ws.WSForm;
import com.talnobex.evcharge.network.response.LockResp;
import com.talnobex.evcharge.network.response.WSResp;
import com.talnobex.evcharge.network.response.entity.LockState;
import com.talnobex.evcharge.network.response.entity.NetworkInfo;
import com.talnobex.evcharge.network.response.entity.OrderState;
import com.talnobex.evcharge.network.response.entity.PileInfo;
import com.talnobex.evcharge.network.response.entity.WebSocketCon;
import com.talnobex.evcharge.ue.ui.order.OrderActivity;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.GsonHelper;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockStatePresenter extends BasePresenter<OrderView2> implements PaymentView2 {
    private static final String TAG = "e6";
    /**
     * Tags WebSocket replies to requestLockState; lockTag tags lockGun replies, so the two handlers
     * stay apart.
     */
    public final int requestTag = hashCode() + 1;
    private final int lockTag = hashCode() + 2;

    @Inject
    public LockStatePresenter(ApiClient repository) {
        this.repository = repository;
    }


    @Override
    public void requestLockState(String gunStr, String orderNo) {
        DebugLog.logInfo(TAG, "getLockState******");
        // Without a connected socket nothing is sent and no error is shown.
        if (null != webSocket && connected) {
            WSForm form = new WSForm();
            form.setUserId(TTApplication.getInstance().getLoginUserId());
            form.setToken(TTApplication.getInstance().getSessionToken());
            form.setPushType(1);
            // A non-empty order number such as "A01" also asks for the order's state, giving
            // "lockStateInfo|orderInfoState"; null or "" asks for the lock state alone.
            if (null != orderNo && !orderNo.equals("")) {
                form.setDataType("lockStateInfo|orderInfoState");
            } else {
                form.setDataType("lockStateInfo");
            }
            PileInfo pileInfo = new PileInfo();
            pileInfo.setGunStr(gunStr);
            pileInfo.setOrderNo(orderNo);
            form.setParam(pileInfo);
            String request = GsonHelper.getGson().toJson(form);
            // the request carries the session token, so it is not logged
            DebugLog.logInfo(TAG, "request******");
            // Retagging the worker with requestTag lets the WSResp handler accept the reply, and
            // is why the close branch below also accepts requestTag.
            webSocket.setTag(requestTag);
            webSocket.send(request);
        }
    }

    @Override
    public void lockGun(String userId, String gunNum) {
        // Offline: no request is made, and status 3 is shown at once, the same status that every
        // LockResp path ends with.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            view.showOrderStatus(3);
            return;
        }
        repository.lockGun(view.getCompositeSubscription(), userId, gunNum, lockTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebSocketCon event) {
        if (event != null) {
            if (event.isOpen()) {
                // Open events from other presenters' sockets are ignored, and close events that
                // carry neither this connection's tag nor its request tag.
                if (event.getTag() != connectionTag) {
                    return;
                }
                // connected is set before startHeartbeat, which checks it.
                connected = true;
                startHeartbeat();
                view.showOrderList();
            } else {
                if (event.getTag() != connectionTag && event.getTag() != requestTag) {
                    return;
                }
                connected = false;
                // Dropping the worker makes requestLockState, sendCleanAll, startHeartbeat and
                // disconnectWebSocket no-ops until a new connection opens.
                webSocket = null;
                view.showOrderEmpty();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkInfo event) {
        if (event != null && event.isConnection()) {
            // Reconnects only while OrderActivity is the top activity, so a network change seen on
            // another screen does not open this socket.
            if (!ViewUtils.isTopActivity(context, OrderActivity.class.getSimpleName())) {
                return;
            }
            connectWebSocket();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WSResp event) {
        if (event == null) {
            return;
        }
        if (event.getTag() != requestTag) {
            return;
        }
        // When ViewUtils treats the reply as a WebSocket error, this handler only dismisses the
        // loading dialog.
        if (ViewUtils.handleWsError(context, event, false)) {
            DialogManager.dismissLoadingDialog();
            return;
        }
        // Any result other than "1" is a failure: server-error messages are replaced by the
        // generic order error text, others are shown as sent.
        if (!event.getResult().equals("1")) {
            DialogManager.dismissLoadingDialog();
            if (!ViewUtils.isServerErrorMessage(event.getMessage())) {
                ToastHelper.showShortToast(event.getMessage());
            } else {
                ToastHelper.showShortToast(R.string.order_server_err_text);
            }
            return;
        }
        // Each data type is compared whole, ignoring case, so a reply runs at most one of the two
        // blocks below.
        if (event.getDataType().equalsIgnoreCase("lockStateInfo")) {
            LockState lockState = GsonHelper.getGson().fromJson(event.getData(), LockState.class);
            if (null != lockState) {
                // The raw state reaches the view at once; only states 1 and 2 schedule a
                // follow-up.
                view.showOrderCount(lockState.getLockState());
                int type = lockState.getLockState();
                switch (type) {
                    case 1:
                        // The one-shot timer posts LockEvent from its own thread, and the
                        // LockEvent handler runs on the main thread. A newer state cancels a
                        // pending one: state 2 at 0 ms and state 1 at 1500 ms post only
                        // LockEvent(1), at 3500 ms.
                        startOverTimerTask(new TimerTask() {
                            @Override
                            public void run() {
                                EventBusManager.getInstance().post(new LockEvent(type));
                            }
                        }, 2000);
                        break;
                    case 2:
                        startOverTimerTask(new TimerTask() {
                            @Override
                            public void run() {
                                EventBusManager.getInstance().post(new LockEvent(type));
                            }
                        }, 2000);
                        break;
                    default:
                        break;
                }
            }
        }
        if (event.getDataType().equalsIgnoreCase("orderInfoState")) {
            OrderState orderState = GsonHelper.getGson().fromJson(event.getData(), OrderState.class);
            // A user state of -1 marks the order overdue: a toast is shown, then the view's orders
            // are cleared.
            if (null != orderState && orderState.getUserState() == -1) {
                ToastHelper.showShortToast(R.string.order_overdue_text);
                view.clearOrders();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockResp event) {
        if (event == null) {
            return;
        }
        if (event.getTag() != lockTag) {
            return;
        }
        // When ViewUtils handles the error, the handler shows status 3 and adds no toast of its
        // own.
        if (ViewUtils.handleResponseError(context, event)) {
            view.showOrderStatus(3);
            return;
        }
        // Start is shown only when the reply carries data; the message toast and status 3 follow
        // in every non-error case.
        if (event.hasAdaptaData()) {
            view.showOrderStart();
        }
        ToastHelper.showShortToast(event.getMessage());
        view.showOrderStatus(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockEvent event) {
        if (event != null) {
            // States other than 1 and 2 are ignored; the WSResp handler here only schedules those
            // two.
            if (event.getState() == 1) {
                view.showOrderEnd();
            } else if (event.getState() == 2) {
                view.clearOrders();
            }
        }
    }
}
