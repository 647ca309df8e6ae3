/*
 * Runs the charge-order screen. It sends HTTP requests through repository and WebSocket pushes
 * through the webSocket field, then reacts to replies that arrive as EventBus events on the main
 * thread. Each request carries one of this instance's tags, and each handler drops events whose
 * tag does not match, so presenters sharing the bus ignore each other's replies. One path runs
 * requestVerifyOpt, whose reply shows a result or duration picker or calls requestPileState; pile
 * and gun-connect pushes then open the payment dialog or call directStartCharge. Replies fill
 * gunNum, gunCode, orderNo, gunStr, appointment, verifyOpt and relief, and later requests read
 * them, so call order matters.
 */
package com.talnobex.evcharge.presenter;

import android.util.Log;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.UserView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.OverTimeEvent;
import com.talnobex.evcharge.network.request.ws.WSForm;
import com.talnobex.evcharge.network.response.AppointmentInfoResp;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.DirectStartChargeResp;
import com.talnobex.evcharge.network.response.ModifyResResp;
import com.talnobex.evcharge.network.response.UserInfoResp;
import com.talnobex.evcharge.network.response.VerifyOptResp;
import com.talnobex.evcharge.network.response.WSResp;
import com.talnobex.evcharge.network.response.entity.AppointmentInfo;
import com.talnobex.evcharge.network.response.entity.GunState;
import com.talnobex.evcharge.network.response.entity.LockState;
import com.talnobex.evcharge.network.response.entity.NetworkInfo;
import com.talnobex.evcharge.network.response.entity.OrderState;
import com.talnobex.evcharge.network.response.entity.PileInfo;
import com.talnobex.evcharge.network.response.entity.PileState;
import com.talnobex.evcharge.network.response.entity.VerifyOpt;
import com.talnobex.evcharge.network.response.entity.WebSocketCon;
import com.talnobex.evcharge.ue.ui.order.OrderActivity;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.GsonHelper;
import com.talnobex.evcharge.util.RepeatedToast;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderChargePresenter<T extends UserView> extends BasePresenter<T> implements PromptView {

    private static final String TAG = "e0";

    /**
     * Compared only with 2: in mode 2 an appointment reply starts the gun-state poll and the view
     * receives true, while any other value, including the default 1, takes the non-2 branches.
     */
    public int chargeMode = 1;
    /**
     * orderNo is replaced by appointment, verify-option and modify replies and is sent with most
     * requests; gunStr is read from the "gunStr" preference while null and is overwritten by
     * verify and modify replies.
     */
    public String gunCode,gunNo,gunNum,orderNo,gunStr;
    /**
     * Set only by a successful appointmentTag reply that carries appointment info; while it is
     * null, onPhysState and the -3 verify branch query the appointment with appointmentLockTag
     * instead.
     */
    public AppointmentInfo appointment;
    /**
     * Relief flag from the last verify, modify or direct-start reply, forwarded to the view's
     * result screen and payment dialog.
     */
    public int relief;
    /**
     * Last successful verify-option data; its advance value picks the branch after a start or
     * modify succeeds, and modifyReservation dereferences it, so a successful verify reply must
     * come first.
     */
    VerifyOpt verifyOpt;

    // 各请求的事件标签，按实例区分
    public final int commonTag = hashCode() + 1;
    /**
     * Worked example: with hashCode() of 1000, commonTag is 1001, statusTag 1002 and userInfoTag
     * 1017; the offsets all differ, so the tags stay distinct within one instance even if the
     * addition wraps around.
     */
    public final int statusTag = hashCode() + 2;
    public final int gunStateTag = hashCode() + 3;
    private final int appointmentTag = hashCode() + 4;
    private final int appointmentLockTag = hashCode() + 5;
    public final int lockStateTag = hashCode() + 7;
    public final int orderStateTag = hashCode() + 8;
    public final int verifyOptTag = hashCode() + 9;
    public final int directStartTag = hashCode() + 10;
    public final int modifyResTag = hashCode() + 11;
    public final int pileStateTag = hashCode() + 12;
    public final int sessionTag = hashCode() + 13;
    public final int receiptTag = hashCode() + 14;
    public final int balanceTag = hashCode() + 15;
    public final int reservedTag16 = hashCode() + 16;
    public final int userInfoTag = hashCode() + 17;

    /**
     * Stores the client as repository, the source of every HTTP call here; the request methods
     * also read view and context, which this constructor does not set.
     */
    public OrderChargePresenter(ApiClient client) {
        repository = client;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public VerifyOpt getVerifyOpt() {
        return verifyOpt;
    }

    public void setGunNo(String gunNo) { this.gunNo = gunNo; }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
    }

    @Override
    public void queryAppointmentInfo(String userId,boolean withLoading) {
        // Offline calls return silently here, with no toast, unlike cancelAppointment.
        if(TTApplication.isNetworkAvailable() == false){return;}
        if (withLoading){
            DialogManager.showLoadingDialog(context, R.string.loading);
        }
        // A null userId is passed straight to the request; the appointmentTag reply may start the
        // gun-state poll when chargeMode is 2.
        repository.getAppointmentInfo(view.getCompositeSubscription(), userId, "", appointmentTag);
    }

    @Override
    public void cancelAppointment(String userId) {
        // Offline calls show a disconnect toast and send nothing.
        if(TTApplication.isNetworkAvailable() == false){
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        // Sends the field this.orderNo; the userId parameter is not used.
        repository.sendOrderRequest(view.getCompositeSubscription(), TTApplication.getInstance().getLoginUserId(), this.orderNo, commonTag);
    }

    @Override
    public void directStartCharge(String userId) {
        DialogManager.showLoadingDialog(context, R.string.requesting);
        // The gun code is sent only when the saved "getGunList" preference equals "0"; any other
        // value sends null in its place.
        if(SpUtils.getString(context, "welcomeSharePreferences", "getGunList").equals("0")){
            repository.directStartCharge(view.getCompositeSubscription(), userId, gunNum,gunCode, this.orderNo, directStartTag);
        }else {
            repository.directStartCharge(view.getCompositeSubscription(), userId, gunNum, null, this.orderNo, directStartTag);
        }
    }

    /**
     * Called for each gunConnectStateInfo push. State 2 stops the 50-second timer started by
     * submitRequest, so no OverTimeEvent follows, and then starts charging for the logged-in user;
     * other states change nothing and leave the timer running.
     */
    public void onConnectState(int state) {
        if (state == 2){
            stopOverTimerTask();
            DialogManager.dismissLoadingDialog();
            // The timer is already stopped here, so an offline state-2 push ends polling with only
            // a toast.
            if(TTApplication.isNetworkAvailable() == false){
                ToastHelper.showShortToast(R.string.network_disconnect_text);
                return;
            }
            directStartCharge(TTApplication.getInstance().getLoginUserId());
        }
    }

    /**
     * Handles physStateInfo pushes: states 2, 5 and 6 lead to the payment dialog, and other states
     * are ignored. With a cached appointment the lock flag is its getLockState() != -1; without
     * one the appointment is queried with appointmentLockTag and that reply opens the dialog.
     */
    public void onPhysState(int state){
        if (state == 2||state == 5 ||state == 6){
            if (appointment!= null){
                DialogManager.dismissLoadingDialog();
                view.showPaymentDialog(gunNum,gunCode,orderNo,chargeMode == 2,appointment
                        .getLockState() != -1,relief);
            }else {
                repository.getAppointmentInfo(view.getCompositeSubscription(), TTApplication.getInstance().getLoginUserId(), "", appointmentLockTag);
            }

        }

    }

    public void setChargeMode(int mode) {
        this.chargeMode = mode;
    }

    /**
     * Only commonTag replies pass, and only cancelAppointment sends that tag. ModifyResResp is a
     * CommonResp, so through EventBus event inheritance it may also arrive here, and the tag check
     * drops it. Both outcomes toast the server message; success also calls view.showLoading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp == null) return;
        if (resp.getTag() != commonTag) return;
        if (ViewUtils.handleRespError(context, resp, false)) return;
        if (resp.getTag() == commonTag) {
            DialogManager.dismissLoadingDialog();
            if (resp.hasAdaptaData()){
                ToastHelper.showShortToast(resp.getMessage());
                view.showLoading();
            }else {
                ToastHelper.showShortToast(resp.getMessage());
            }
        }

    }

    public AppointmentInfo getAppointment() {
        return appointment;
    }

    /**
     * 请求充电枪状态
     */
    public void submitRequest() {
        DebugLog.logInfo(TAG, "getGunState******");
        startOverTimerTask(new TimerTask() {
            @Override
            public void run() {
                EventBusManager.getInstance().post(new OverTimeEvent());
            }
        }, 50000L);

        if (webSocket == null || !connected) {
            return;
        }
        WSForm<PileInfo> request = new WSForm<>();
        request.setUserId(TTApplication.getInstance().getLoginUserId());
        request.setToken(TTApplication.getInstance().getSessionToken());
        request.setPushType(1);
        request.setDataType("gunConnectStateInfo|orderInfoState|physStateInfo");
        PileInfo data = new PileInfo();

        // The preference is read only while the field is null; once set, replies overwrite the
        // field but the preference is not read again.
        if(gunStr == null){
            gunStr = SpUtils.getString(context, "welcomeSharePreferences", "gunStr");
        }
        data.setGunStr(gunStr);
        data.setOrderNo(orderNo);
        request.setParam(data);

        String json = GsonHelper.getGson().toJson(request);
        DebugLog.logInfo(TAG, "request******" + json);
        // Marks the socket with gunStateTag, one of the four request tags the WSResp handler
        // accepts.
        webSocket.setTag(gunStateTag);
        webSocket.send(json);
    }

    /**
     * 请求电子锁状态
     */
    public void watchLockState() {
        DebugLog.logInfo(TAG, "getLockState******");
        if (webSocket == null || !connected) {
            return;
        }
        WSForm<PileInfo> request = new WSForm<>();
        request.setUserId(TTApplication.getInstance().getLoginUserId());
        request.setToken(TTApplication.getInstance().getSessionToken());
        request.setPushType(1);
        if (orderNo == null || gunNum == null) {
            if (gunNum != null) {
                request.setDataType("lockStateInfo");
            }
        } else {
            request.setDataType("lockStateInfo|orderInfoState");
        }

        PileInfo data = new PileInfo();
        if(gunStr == null){
            gunStr = SpUtils.getString(context, "welcomeSharePreferences", "gunStr");
        }
        data.setGunStr(gunStr);
        data.setOrderNo(orderNo);
        request.setParam(data);

        String json = GsonHelper.getGson().toJson(request);
        DebugLog.logInfo(TAG, "request******" + json);
        webSocket.setTag(lockStateTag);

        webSocket.send(json);
    }

    /**
     * 请求订单状态
     */
    public void requestOrderState() {
        DebugLog.logInfo(TAG, "getOrderState******");
        if (webSocket == null || !connected) {
            return;
        }
        WSForm<PileInfo> request = new WSForm<>();
        request.setUserId(TTApplication.getInstance().getLoginUserId());
        request.setToken(TTApplication.getInstance().getSessionToken());
        request.setPushType(1);
        request.setDataType("orderInfoState");
        PileInfo data = new PileInfo();
        data.setOrderNo(orderNo);
        request.setParam(data);

        String json = GsonHelper.getGson().toJson(request);
        DebugLog.logInfo(TAG, "request******" + json);
        webSocket.setTag(orderStateTag);
        webSocket.send(json);
    }

    /**
     * 请求电桩状态
     */
    public void requestPileState() {
        DebugLog.logInfo(TAG, "getPileState******");
        if (webSocket == null || !connected) {
            return;
        }
        WSForm<PileInfo> request = new WSForm<>();
        request.setUserId(TTApplication.getInstance().getLoginUserId());
        request.setToken(TTApplication.getInstance().getSessionToken());
        request.setPushType(1);
        request.setDataType("physStateInfo|orderInfoState");
        PileInfo data = new PileInfo();
        if(gunStr == null){
            gunStr = SpUtils.getString(context, "welcomeSharePreferences", "gunStr");
        }
        data.setGunStr(gunStr);
        data.setOrderNo(orderNo);
        request.setParam(data);

        String json = GsonHelper.getGson().toJson(request);
        DebugLog.logInfo(TAG, "request******" + json);
        webSocket.setTag(pileStateTag);
        webSocket.send(json);
    }

    /**
     * Reply to directStartCharge. On success, verifyOpt.getAdvance() values 0, 1, 5 and 7 show the
     * result screen at once, while any other value or a null verifyOpt polls pile state. Result
     * "-6" only closes the dialog and hides the view's loading; unlike handleCommonResp, a plain
     * failure here does not call onLoginRequired.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DirectStartChargeResp resp) {
        if (resp == null) return;
        if (resp.getTag() != directStartTag) return;
        if (ViewUtils.handleRespError(context, resp, false)) return;
        if (resp.getTag() == directStartTag) {
            // getData() is read before the success check, whenever the reply carries a data
            // object.
            if (resp.getData() != null) {
                relief = resp.getData().getIsRelief();
            }
            if (resp.hasAdaptaData()) {                //充电请求成功
                RepeatedToast toast = new RepeatedToast(context, resp.getMessage(), 5000);
                toast.show();
                if (verifyOpt != null){
                    switch (verifyOpt.getAdvance()){
                        case 0:
                        case 1:
                        case 5:
                        case 7:
                            DialogManager.dismissLoadingDialog();
                            view.showRechargeResult(gunNum,orderNo,chargeMode == 2,relief);
                            break;
                        default:
                            requestPileState();
                            break;
                    }
                }else {
                    requestPileState();
                }
            } else if (resp.getResult().equals("-6")) {
                DialogManager.dismissLoadingDialog();
                view.hideLoading();
            }
            else {
                //充电请求失败

                DialogManager.dismissLoadingDialog();
                ToastHelper.showShortToast(resp.getMessage());
            }
        }
    }

    /**
     * Reply to modifyReservation; an error that handleRespError handles also calls
     * onLoginRequired. On success the new orderNo and relief are stored before handleCommonResp
     * runs, so showRechargeResult and requestPileState use the updated order number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModifyResResp resp) {
        if (resp == null) return;
        if (resp.getTag() != modifyResTag) return;
        if (ViewUtils.handleRespError(context, resp, false)) {
            view.onLoginRequired();
            return;
        }
        if (resp.hasAdaptaData()){
            orderNo = resp.getData().getOrderNo();
            relief = resp.getData().getIsRelief();
        }
        // gunStr and its saved copy are overwritten even when the reply reports no data, as long
        // as getData() is present.
        if (resp.getData() != null) {
            gunStr = resp.getData().getGunNum();
            SpUtils.putString(context, "welcomeSharePreferences", "gunStr", gunStr);
        }
        handleCommonResp(resp);
    }

    /**
     * Uses the same advance mapping as the direct-start handler, 0, 1, 5 and 7 to the result
     * screen and anything else to a pile-state poll, but its generic failure branch also calls
     * view.onLoginRequired.
     */
    private void handleCommonResp(CommonResp resp) {
        if (resp.hasAdaptaData()) {                //充电请求成功
            RepeatedToast toast = new RepeatedToast(context, resp.getMessage(), 5000);
            toast.show();
            if (verifyOpt != null){
                switch (verifyOpt.getAdvance()){
                    case 0:
                    case 1:
                    case 5:
                    case 7:
                        DialogManager.dismissLoadingDialog();
                        view.showRechargeResult(gunNum,orderNo,chargeMode == 2,relief);
                        break;
                    default:
                        requestPileState();
                        break;
                }
            }else {
                requestPileState();
            }
        } else if (resp.getResult().equals("-6")) {
            DialogManager.dismissLoadingDialog();
            view.hideLoading();
        }
        else {
            //充电请求失败
            DialogManager.dismissLoadingDialog();
            ToastHelper.showShortToast(resp.getMessage());
            view.onLoginRequired();
        }
    }

    /**
     *  查询预约信息回复
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentInfoResp resp) {
        if (resp == null) return;
        if (resp.getTag() != appointmentTag) {
            if (!(resp.getTag() == appointmentLockTag)) {
                return;
            }
        }
        if (ViewUtils.handleError(context, resp)) {
            return;
        }
        if (resp.getTag() == appointmentTag) {
            if (resp.hasAdaptaData()) {
                if (resp.getData() != null) {
                    if (resp.getData().getAppointmentInfo() != null) {
                        // Copies the appointment's gun number, gun id and serial number into
                        // gunNo, gunNum and orderNo, so later requests target the reserved gun and
                        // order.
                        appointment = resp.getData().getAppointmentInfo();
                        gunNo = appointment.getGunNo();
                        gunNum = appointment.getGunNum();
                        orderNo = appointment.getSerialNumber();

                        // In mode 2 the gun-state poll starts at once, with a new loading dialog
                        // and the overtime timer.
                        if (chargeMode == 2){
                            DialogManager.showLoadingDialog(context, R.string.requesting);
                            submitRequest();
                        }
                    }
                }
                // An appointment cached earlier is still shown when the new reply carries none.
                if (appointment != null){
                    view.showAppointment(appointment);
                }
            } else {
                view.showLoading();
            }
        }else if (resp.getTag() == appointmentLockTag){
            if (resp.hasAdaptaData()){
                DialogManager.dismissLoadingDialog();
                // The lock flag comes from this reply's appointment, not the cache, and this
                // appointment is not stored.
                view.showPaymentDialog(gunNum,gunCode,orderNo,chargeMode == 2,resp.getData()
                        .getAppointmentInfo().getLockState() != -1,relief);
            }else {
                ToastHelper.showShortToast(resp.getMessage());
            }
        }
    }

    /**
     * Stores gunNum and gunCode before sending, so the reply handler and later modify and start
     * requests reuse them; chargeMode is sent with the request.
     */
    @Override
    public void requestVerifyOpt(String userId, String gunNum, String gunCode) {
        this.gunNum = gunNum;
        this.gunCode = gunCode;
        DialogManager.showLoadingDialog(context, R.string.requesting);
        if(SpUtils.getString(context, "welcomeSharePreferences", "getGunList").equals("0")){
            repository.requestVerifyOpt(view.getCompositeSubscription(), userId, gunNum, chargeMode,gunCode, verifyOptTag);
        }else {
            repository.requestVerifyOpt(view.getCompositeSubscription(), userId, gunNum, chargeMode,null, verifyOptTag);
        }
    }

    /**
     * Sends the advance value of the stored verifyOpt together with flagDuration; the gun code
     * follows the same "getGunList" rule as the other requests.
     */
    @Override
    public void modifyReservation(String userId,int flagDuration) {
        DialogManager.showLoadingDialog(context, R.string.requesting);
        if(SpUtils.getString(context, "welcomeSharePreferences", "getGunList").equals("0")){
            repository.modifyReservation(view.getCompositeSubscription(), userId, gunNum,flagDuration,
                    chargeMode,verifyOpt.getAdvance(),gunCode,this.orderNo, modifyResTag);
        }else {
            repository.modifyReservation(view.getCompositeSubscription(), userId, gunNum,flagDuration,
                    chargeMode,verifyOpt.getAdvance(),null,this.orderNo, modifyResTag);
        }
    }

    /**
     * Runs when the submitRequest timer fires without a state-2 connect push: it closes loading,
     * calls onLoginRequired and asks for order state, a send that is skipped when the socket is
     * not connected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OverTimeEvent event) {
        if (event != null) {
            DialogManager.dismissLoadingDialog();
            view.hideLoading();
            view.onLoginRequired();
            requestOrderState();
        }
    }

    /**
     * Reply to requestVerifyOpt. On success it stores relief, verifyOpt and any non-empty order
     * number, then routes by advance: 0 shows the result; 1 with flagDuration 1 shows the result,
     * otherwise a duration picker with the charge text; 2 polls pile state; 3 with flagDuration 1
     * polls, otherwise the picker; 4 to 7 show the picker with the charging text; any other value
     * does nothing and leaves the loading dialog up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VerifyOptResp resp) {
        if (resp == null){return;}
        if (resp.getTag() != verifyOptTag) {return;}
        if (ViewUtils.handleRespError(context, resp, false)) {
            view.onLoginRequired();
            return;
        }
        if (resp.hasAdaptaData()){
            relief = resp.getData().getIsRelief();
            verifyOpt = resp.getData();
            // A null or empty order number keeps the current orderNo, such as one taken from a
            // cached appointment.
            if (verifyOpt.getOrderNo() != null && !verifyOpt.getOrderNo().equals("")){
                orderNo = verifyOpt.getOrderNo();
            }
            switch (verifyOpt.getAdvance()){
                case 0:
                    DialogManager.dismissLoadingDialog();
                    view.showRechargeResult(gunNum,orderNo,chargeMode == 2,relief);
                    break;
                case 1:
                    if (verifyOpt.getFlagDuration() == 1){
                        DialogManager.dismissLoadingDialog();
                        view.showRechargeResult(gunNum,orderNo,chargeMode == 2,relief);
                    }else {
                        DialogManager.dismissLoadingDialog();
                        view.showDate(verifyOpt.getMinDuration(),verifyOpt.getMaxduration(),R.string.charge_input_duration_text);
                    }
                    break;
                case 2:
                    new RepeatedToast(context, resp.getMessage(), 5000).show();
                    requestPileState();
                    break;
                case 3:
                    if (verifyOpt.getFlagDuration() == 1){
                        new RepeatedToast(context, resp.getMessage(), 5000).show();
                        requestPileState();
                    }else {
                        DialogManager.dismissLoadingDialog();
                        view.showDate(verifyOpt.getMinDuration(),verifyOpt.getMaxduration(),R.string.charge_input_duration_text);
                    }
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    DialogManager.dismissLoadingDialog();
                    view.showDate(verifyOpt.getMinDuration(),verifyOpt.getMaxduration(),R.string.charging_input_duration_text);
                    break;
                default:
                    break;
            }
        }else if (resp.getResult().equals("-6")) {
            DialogManager.dismissLoadingDialog();
            view.hideLoading();

        }
        else if (resp.getResult().equals("-2")) {
            DialogManager.dismissLoadingDialog();
            view.onLoginRequired();
            view.showError(resp.getMessage());
        }
        else if (resp.getResult().equals("-3")){
            DialogManager.dismissLoadingDialog();
            if (chargeMode == 2){
                DialogManager.dismissLoadingDialog();
                ToastHelper.showShortToast(resp.getMessage());
                view.onLoginRequired();
            }else if (appointment != null){
                // A cached appointment opens the dialog at once; otherwise it is fetched first.
                view.showPaymentDialog(gunNum,gunCode,orderNo,chargeMode == 2
                        ,appointment.getLockState() != -1,relief);
            }else {
                repository.getAppointmentInfo(view.getCompositeSubscription(), TTApplication.getInstance().getLoginUserId(), "", appointmentLockTag);
            }
        }
        else {
            //充电请求失败
            DialogManager.dismissLoadingDialog();
            ToastHelper.showShortToast(resp.getMessage());
            view.onLoginRequired();
        }
        // This runs on every branch, including failures, whenever getData() is present,
        // regardless of the result code.
        if (resp.getData() != null) {
            gunStr = resp.getData().getGunNum();
            SpUtils.putString(context, "welcomeSharePreferences", "gunStr", gunStr);
        }

    }

    @Override
    public void requestUserInfo(String userId) {
        if(TTApplication.isNetworkAvailable() == false) {
            return;
        }
        // A null user id sends no request; with no network the call is also skipped silently.
        if (userId == null){return;}
        // The reply comes back as UserInfoResp with userInfoTag.
        repository.getUserInfo(view.getCompositeSubscription(),userId,userInfoTag);
    }

    /**
     * Reconnects the WebSocket when connectivity returns, but only while OrderActivity is on top;
     * an info without a connection does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkInfo info){
        if (info == null){return;}
        if (info.isConnection() && ViewUtils.isActivityOnTop(context, OrderActivity.class
                .getSimpleName())){
            connectWebSocket();
        }
    }

    /**
     * WebSocket 状态推送返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WSResp resp) {
        if (resp == null) return;
        if (resp.getTag() == lockStateTag || resp.getTag() == gunStateTag
                || resp.getTag() == orderStateTag || resp.getTag() == pileStateTag) {
            if (ViewUtils.handleRespError(context, resp, false)) {
                DialogManager.dismissLoadingDialog();
                return;
            }
            if (resp.getResult().equals("1")) {
                if (resp.getDataType().equalsIgnoreCase("lockStateInfo")) {
                    LockState locakState = GsonHelper.getGson().fromJson(resp.getData(),
                            LockState.class);
                    if (locakState != null) {
                        view.showErrorCode(locakState.getLockState());
                    }
                }
                else if (resp.getDataType().equalsIgnoreCase("gunConnectStateInfo")) {
                    GunState gunState = GsonHelper.getGson().fromJson(resp.getData(),
                            GunState.class);
                    if (gunState != null) {
                        onConnectState(gunState.getConnectState());
                    }
                }
                else if (resp.getDataType().equalsIgnoreCase("physStateInfo")) {
                    PileState pileState = GsonHelper.getGson().fromJson(resp.getData(),
                            PileState.class);
                    if (pileState != null) {
                        onPhysState(pileState.getPhysState());
                    }
                }
                // A separate check, outside the chain above; userState -1 toasts the overdue text
                // and calls view.showLoading.
                if (resp.getDataType().equalsIgnoreCase("orderInfoState")){
                    OrderState orderState = GsonHelper.getGson().fromJson(resp.getData(),
                            OrderState.class);
                    if (orderState.getUserState() == -1){
                        ToastHelper.showShortToast(R.string.order_overdue_text);
                        view.showLoading();
                    }
                }
            } else {
                DialogManager.dismissLoadingDialog();
                if (!ViewUtils.isEmpty(resp.getMessage())){
                    ToastHelper.showShortToast(resp.getMessage());
                }else {
                    ToastHelper.showShortToast(R.string.order_server_err_text);
                }
            }
        }
    }

    /**
     * Open events count only with connectionTag: they set connected, start the heartbeat, request
     * order state when orderNo is non-empty and show a cached appointment again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebSocketCon resp) {
        if (resp == null) {
            return;
        } else {
            if (resp.isOpen()) { //连接成功
                if (resp.getTag() == connectionTag) {
                    connected = true;
                    startHeartbeat();
                    if (orderNo != null && !orderNo.equals("")){
                        requestOrderState();
                    }
                    if (appointment != null) {
                        gunNo = appointment.getGunNo();
                        view.showAppointment(appointment);
                    }
                }
            } else if (resp.getTag() == connectionTag || resp.getTag() == gunStateTag || resp.getTag() == lockStateTag
                    || resp.getTag() == orderStateTag || resp.getTag() == pileStateTag) {//连接失败
                // A close event counts only with this connection's tag or a request tag last set on its socket.
                connected = false;
                // With the socket dropped, every send method returns early until connectWebSocket
                // runs again, for example after a NetworkInfo reconnect.
                webSocket = null;
                DialogManager.dismissLoadingDialog();
                ToastHelper.showShortToast(R.string.con_timeout_msg);
                view.showLoading();
                Log.i(TAG, "-websocket open fail!");
            }
        }
    }

    /**
     * Shows user info only when the tag matches, the call succeeded, data is present and the view
     * is non-null; a failed call shows the server message through ViewUtils.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoResp resp) {
        if (resp.getTag() == userInfoTag) {
            if (resp.isSuccess()) {
                if (resp.hasAdaptaData()) {
                    if (view != null) {
                        view.showUserInfo(resp);
                    }
                }
            } else {
                ViewUtils.showErrorMessage(context, resp.getMessage());
            }
        }
    }


}
