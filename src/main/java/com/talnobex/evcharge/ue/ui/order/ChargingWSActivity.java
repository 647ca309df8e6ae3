/*
 * Shows the live state of one charging gun for the logged-in user and lets them start, stop or
 * force-end charging. onCreate binds the presenter and reads gun number, order number, QR code and
 * flags from the intent extras. Each onResume shows a progress dialog and connects the socket, and
 * onStop disconnects it. showChargingList asks for appointment info, whose result fills the order
 * and gun fields and sends the subscription request. Each pushed message reaches
 * showChargingSocket, which parses it and renders it through updateChargeStatus. The last
 * userStatus and the requestPending flag are shared by the button, the status updates and the
 * single reused ConfirmDialog, whose integer type decides what its OK button does.
 */
package com.talnobex.evcharge.ue.ui.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.ChargingView;
import com.talnobex.evcharge.presenter.ChargePresenter;
import com.talnobex.evcharge.network.request.ws.WSForm;
import com.talnobex.evcharge.network.response.ScanData;
import com.talnobex.evcharge.network.response.StopChargeResp;
import com.talnobex.evcharge.network.response.WSResp;
import com.talnobex.evcharge.network.response.data.AppointmentInfoDataResp;
import com.talnobex.evcharge.network.response.entity.PileInfo;
import com.talnobex.evcharge.network.response.entity.PileStatusInfo;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.ue.ui.view.dialog.FreeCarDialog;
import com.talnobex.evcharge.ue.ui.view.ChargeTipsDialog;
import com.talnobex.evcharge.ue.ui.view.ConfirmDialog;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.GsonHelper;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.BooleanCallback;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

/**
 * 充电Activity
 */
public class ChargingWSActivity extends BaseIIActivity<ChargePresenter> implements ChargingView {
    private TTToolbar toolbar; // 顶部标题栏
    private LinearLayout totalLl;
    private TextView powerTv; // 已充电量
    private TextView durationChargeTv; // 已充时间
    private TextView stationNameTv; // 充电站名称
    private TextView pileTv; // 充电桩名字
    private TextView startTimeTv; // 起始时间
    private TextView remainingTimeTv; // 充电剩余 时间
    private TextView chargeTv; // 充电按钮文字
    private TextView chargeStateTv; // 充电状态下方文字
    private TextView voltageTv; // 电压
    private TextView currentTv; // 电流
    private ImageView chargeIv; // 充电图标
    private ImageView chargeCenterIv; // 充电中心图标
    /**
     * Set from the intent extras or from the appointment lock state; while the gun is idle, a true
     * value resets the full-time field to "--".
     */
    private boolean isLock = false; // 是否为锁枪
    /**
     * True means the end-charge timeout dialog may still be shown; showChargingTimeout clears it,
     * while onStop and the third-party restore runnable set it again.
     */
    private boolean endTipShown = true; // 充电完成弹框显示标志
    /**
     * True means the order-record wait dialog may still be shown once; onStop sets it again so it
     * can reappear after the screen returns.
     */
    private boolean recordTipShown = true; // 订单记录提醒弹框显示标志
    private Dialog waitDialog; // 等待弹框
    private ConfirmDialog confirmDialog; // 提示弹框
    /**
     * Gun identifier used for stop requests and the socket subscription; the extras fill it only
     * when it is empty, and appointment info replaces it.
     */
    private String gunNum;
    /**
     * Filled from the extras, from appointment info, or from the first pushed message when still
     * empty; also used as the preference key for the free-parking dialog.
     */
    private String serialNumber; // 订单号
    private String qrCode; // 二维码
    /**
     * When true, the idle button starts charging with the stored gun and QR code instead of
     * opening the scanner.
     */
    private boolean isImmediate = false; // 是否为即插即充

    /**
     * Integers matching ConfirmDialog types; onClickEffective acts on 2, 4, 5 and 6 after
     * dismissing the dialog, so for any other type OK only closes it.
     */
    public final int typeOne = 1;
    public final int typeTwo = 2;
    public final int typeThree = 3;
    public final int typeFour = 4;
    public final int typeFive = 5;
    public final int typeSix = 6;
    public final int typeSeven = 7;
    /**
     * Set once a stop or force-end request goes out; while set, status pushes do not re-enable the
     * button and idle pushes are ignored, until showChargingRetry clears it.
     */
    private boolean requestPending = false; // 结束充电后请求状态

    /**
     * Created only when the OK button of a third-party end-timeout dialog is pressed; onDestroy
     * removes restoreRunnable from it so the delayed restore cannot run after the activity is
     * destroyed.
     */
    private Handler handler = null;
    private Runnable restoreRunnable;
    private int retryCount = 0;

    /**
     * "1" from a stop response marks a third-party pile, which makes the end-timeout OK button
     * wait 15 seconds before restoring the charging UI; a response without the field sets "0".
     */
    private String thirdPartyFlag = "";

    // 停止充电 充电状态 0 1 2 3
    private int userStatus;

    private ChargeTipsDialog chargeTipsDialog; // 请先缴费提示

    /**
     * The socAndTotalTime group shows SOC, cost and time to full for charge type 1; the socOrTotal
     * group shows only the total cost for other types.
     */
    private TextView sttTotalTv;
    private TextView sttSocTv;
    private TextView sttTimeTv;
    private ConstraintLayout socAndTotalTime;
    private LinearLayout socOrTotal;
    private TextView sotTv;
    private TextView sotText;

    //专属车位提示框
    private FreeCarDialog freeCarDialog = null;

    private final String TAG = ChargingWSActivity.class.getSimpleName();
    /**
     * 0 makes showChargingList query appointment info with an empty order number; any other value
     * sends serialNumber.
     */
    private int fromChargeList = 0;
    private int resultCode = 0;
    /**
     * A value of 1 makes sendWsRequest show the free-parking dialog once per order.
     */
    private int isRelief;
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity component around the app component and injects this activity;
        // onCreate then checks mPresenter for null before binding.
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectChargingWSActivity(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_execution);

        // Binding happens before initView because initView passes the order number to the
        // presenter.
        if (mPresenter != null) {
            mPresenter.setView((ChargingView) this);
            mPresenter.setContext(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unbinds the presenter, hides any progress and removes the pending restore runnable
        // before super.onDestroy, so nothing this screen scheduled runs against it afterwards.
        if (mPresenter != null) {
            mPresenter.setView((ChargingView) null);
            mPresenter.setContext(null);
        }

        DialogManager.dismissProgress();
        if (handler != null) {
            handler.removeCallbacks(restoreRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground; the progress dialog stays until
        // showChargingList, showChargingEmpty, showChargingMessage or showChargingProgress hides
        // it.
        DialogManager.showProgress(mContext, R.string.requesting);
        mPresenter.connectWebSocket();
    }

    @Override
    protected void onStop() {
        // The socket lives only while the screen is visible; resetting both tip flags lets the
        // record and end-charge dialogs appear again after the user comes back.
        mPresenter.disconnectWebSocket();
        // 停止提醒
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = null;
        endTipShown = true;
        recordTipShown = true;
        super.onStop();
    }

    @Override
    public void onClickEffective(View v) {
        // Handles the toolbar icons, the charge button, the wait dialog button and the shared
        // ConfirmDialog buttons, since this activity is passed as their click listener.
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.rightActionView:
                // After permission and login, the stored unpaid-order value decides the path: "0"
                // opens the scanner, and anything else is treated as an order to pay and shown in
                // the unpaid dialog.
                PermissionUtil.requestPermission(this, new BooleanCallback() {
                    @Override
                    public void doCallBack(boolean granted) {
                        if (granted) {
                            if (ActivityNavigator.requireLogin(mContext)) {
                                String payParam = SpUtils.getString(mContext, "welcomeSharePreferences",
                                        "getUnpaidChargeLog");
                                if (payParam.equals("0")) {
                                    // The scanner gets the height of the status bar plus the
                                    // toolbar, so a 24 px status bar and a 56 px toolbar pass 80.
                                    int height = ViewUtils.getStatusBarHeight(getWindow())
                                            + toolbar.getHeight();
                                    ActivityNavigator.openScanCharge(ChargingWSActivity.this, 0,
                                            height);
                                } else {
                                    showUnpaidDialog(payParam);
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.charge_iv:
                onChargeClick();
                break;
            case R.id.wait_btn:
                // Closing the wait dialog also disables the charge button until the next status
                // push enables it again.
                waitDialog.dismiss();
                chargeIv.setEnabled(false);
                break;
            case R.id.ok_btn:
                confirmDialog.dismiss();
                // The type is read after dismissal; it is whatever the last showConfirmDialog
                // caller set, or null if none was set.
                Object type = confirmDialog.getType(); // 充电弹框
                if (type == null) {
                    break;
                }
                switch ((Integer) type) {
                    case 2: // 结束充电弹窗
                        // The flag is set before the request so pushes arriving in between cannot
                        // re-enable the button or redraw the idle state.
                        requestPending = true; //结束充电发送网络请求控制
                        chargeIv.setEnabled(false);
                        mPresenter.stopCharge(TTApplication.getInstance().getLoginUserId(), gunNum, qrCode);
                        break;
                    case 4: //需要再次请求后台
                        // For type 4 the OK button only shows the progress dialog, and the next
                        // server callback is expected to hide it.
                        DialogManager.showProgress(mContext, R.string.requesting);
                        break;
                    case 5: // 强制结束超时
                        // A forced end sends the order number through verifyOpt, whereas a normal
                        // stop sends the QR code through stopCharge.
                        requestPending = true;
                        chargeIv.setEnabled(false);
                        mPresenter.verifyOpt(TTApplication.getInstance().getLoginUserId(), gunNum,
                                serialNumber);
                        break;
                    case 6: // 结束超时后 -- 显示结束 点击取消
                        // Only third-party piles get the delayed restore; for other piles OK on
                        // this dialog just closes it.
                        if (thirdPartyFlag.equals("1")) { // 三方
                            DialogManager.showProgressDialog(mContext, R.string.loading);
                            handler = new Handler();
                            // After 15000 ms (15 s) this puts the screen back to the charging
                            // state with an enabled red stop button and re-arms endTipShown so a
                            // later timeout can show its dialog again.
                            restoreRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    DialogManager.dismissProgress();
                                    ToastHelper.showToast("结束超时");
                                    toolbar.setTitleNoRightIcon("充电中");
                                    chargeTv.setText(R.string.stop_charge_title_text);
                                    chargeCenterIv.setImageResource(R.drawable.bg_charing_btn_red);
                                    chargeIv.setEnabled(true);
                                    endTipShown = true;
                                }
                            };
                            handler.postDelayed(restoreRunnable, 15000);
                        }
                        break;
                }
                break;
            case R.id.cancel_btn:
                confirmDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Renders one pushed status. userStatus is stored first because onChargeClick reads it, and
     * totalLl is made visible again on each call so an earlier hidden state does not stick.
     * Statuses 1, 2 and 3 share the panel logic: charge type 1 shows the SOC group, otherwise the
     * total group appears only if a cost is present, and otherwise both are hidden. The toolbar
     * title is set before the SOC text is appended, so only chargeStateTv shows the SOC part.
     */
    public void updateChargeStatus(PileStatusInfo chargeParam) {
        userStatus = chargeParam.getUserStatus();
        totalLl.setVisibility(View.VISIBLE);
        if (userStatus == 1) { // 充电中 - 显示结束按钮
            String chargeStateTitle = getString(R.string.charged_electricity_text);
            toolbar.setTitleNoRightIcon(chargeStateTitle);
            toolbar.setLeftIcon(R.drawable.ic_left, this);
            if (chargeParam.getChargeType() == 1) {
                // For a status-1 push with type 1, the SOC value is formatted into the soc_text
                // resource and appended to the charged-electricity title.
                chargeStateTitle += String
                        .format(getString(R.string.soc_text), chargeParam.getSoc());
                socOrTotal.setVisibility(View.GONE);
                socAndTotalTime.setVisibility(View.VISIBLE);
                sttSocTv.setText(chargeParam.getSoc());
                if (chargeParam.getTotalCost() != null) {
                    sttTotalTv.setText(chargeParam.getTotalCost());
                } else {
                    totalLl.setVisibility(View.GONE);
                }
                // Only the charging state shows the time to full; statuses 2 and 3 show "--"
                // instead.
                if (chargeParam.getChargeFullTime() == null) {
                    sttTimeTv.setText("--");
                } else {
                    sttTimeTv.setText(chargeParam.getChargeFullTime());
                }
            } else if (chargeParam.getTotalCost() != null) {
                socOrTotal.setVisibility(View.VISIBLE);
                socAndTotalTime.setVisibility(View.GONE);
                sotText.setText(R.string.charge_ws_total);
                sotTv.setText(chargeParam.getTotalCost());
            } else {
                socOrTotal.setVisibility(View.GONE);
                socAndTotalTime.setVisibility(View.GONE);
            }

            chargeStateTv.setText(chargeStateTitle);
            chargeTv.setText(R.string.stop_charge_title_text);
            // While a stop is pending the button keeps its disabled state even though the push
            // says charging.
            if (!requestPending) {
                chargeIv.setEnabled(true);
            }
            chargeCenterIv.setImageResource(R.drawable.bg_charing_btn_red);
        } else if (userStatus == 2) { // 充满电 , disbtn
            String chargeStateTitle = getString(R.string.pile_full_charging_text);
            toolbar.setTitleNoRightIcon(chargeStateTitle);
            toolbar.setLeftIcon(R.drawable.ic_left, this);
            if (chargeParam.getChargeType() == 1) {
                chargeStateTitle += String
                        .format(getString(R.string.soc_text), chargeParam.getSoc());
                socOrTotal.setVisibility(View.GONE);
                socAndTotalTime.setVisibility(View.VISIBLE);
                sttSocTv.setText(chargeParam.getSoc());
                if (chargeParam.getTotalCost() != null) {
                    sttTotalTv.setText(chargeParam.getTotalCost());
                } else {
                    totalLl.setVisibility(View.GONE);
                }
                sttTimeTv.setText("--");
            } else if (chargeParam.getTotalCost() != null) {
                socOrTotal.setVisibility(View.VISIBLE);
                socAndTotalTime.setVisibility(View.GONE);
                sotText.setText(R.string.charge_ws_total);
                sotTv.setText(chargeParam.getTotalCost());
            } else {
                socOrTotal.setVisibility(View.GONE);
                socAndTotalTime.setVisibility(View.GONE);
            }

            chargeStateTv.setText(chargeStateTitle);
            // A full or stopped-unfull gun gets a grey button with no text, so the user cannot
            // start or stop from here.
            chargeTv.setText("");
            if (!requestPending) {
                chargeIv.setEnabled(false);
            }
            chargeCenterIv.setImageResource(R.drawable.bg_charing_btn_gray);
        } else if (userStatus == 3) { // 没充满电, 中间按钮 disbtn
            String chargeStateTitle = getString(R.string.pile_not_full_charging_text);
            toolbar.setTitleNoRightIcon(chargeStateTitle);
            toolbar.setLeftIcon(R.drawable.ic_left, this);
            if (chargeParam.getChargeType() == 1) {
                chargeStateTitle += String
                        .format(getString(R.string.soc_text), chargeParam.getSoc());
                socOrTotal.setVisibility(View.GONE);
                socAndTotalTime.setVisibility(View.VISIBLE);
                sttSocTv.setText(chargeParam.getSoc());
                if (chargeParam.getTotalCost() != null) {
                    sttTotalTv.setText(chargeParam.getTotalCost());
                } else {
                    totalLl.setVisibility(View.GONE);
                }
                sttTimeTv.setText("--");
            } else if (chargeParam.getTotalCost() != null) {
                socOrTotal.setVisibility(View.VISIBLE);
                socAndTotalTime.setVisibility(View.GONE);
                sotText.setText(R.string.charge_ws_total);
                sotTv.setText(chargeParam.getTotalCost());
            } else {
                socOrTotal.setVisibility(View.GONE);
                socAndTotalTime.setVisibility(View.GONE);
            }

            chargeStateTv.setText(chargeStateTitle);
            chargeTv.setText("");
            if (!requestPending) {
                chargeIv.setEnabled(false);
            }
            chargeCenterIv.setImageResource(R.drawable.bg_charing_btn_gray);
        } else if (userStatus == 0) { // 空闲 - 中间按钮开始充电
            // Returning early keeps the stopping UI on screen while a stop request is pending.
            // Statuses outside 0 to 3 change nothing apart from totalLl.
            if (requestPending) {
                return;
            }
            chargeStateTv.setText(R.string.booking_status0_text);
            String chargeStateTitle = getString(R.string.booking_status0_text);
            toolbar.setTitleNoRightIcon(chargeStateTitle);
            toolbar.setLeftIcon(R.drawable.ic_left, this);
            chargeTv.setText(R.string.start_charge_btn_text);
            chargeIv.setEnabled(true);
            chargeCenterIv.setImageResource(R.drawable.bg_charing_btn_blue);
            if (isLock) {
                // Only the time-to-full field is reset for a locked idle gun; the other idle
                // fields keep their current text.
                sttTimeTv.setText("--");
            }
        }
    }

    @Override
    public void showChargingStatus() {
        showConfirmDialog(R.string.warm_prompt_msg_text, R.string.stop_timeout_msg_text, this, null);
        // Type 1 has no case in onClickEffective, so OK only closes this stop-timeout notice.
        confirmDialog.setType(Integer.valueOf(1));
    }

    @Override
    public void showChargingList() {
        // Hides the progress dialog from onResume before the appointment query starts;
        // fromChargeList decides whether the query is narrowed to the known order.
        DialogManager.hideProgress();
        if (fromChargeList == 0) {
            mPresenter.queryAppointmentInfo(TTApplication.getInstance().getLoginUserId(), "");
        } else {
            mPresenter.queryAppointmentInfo(TTApplication.getInstance().getLoginUserId(), serialNumber);
        }
    }

    @Override
    public void onChargingRefresh() {
        // The flag keeps repeated refresh callbacks from showing the record dialog more than once
        // per visible period.
        if (recordTipShown) {
            recordTipShown = false;
            showWaitDialog(getString(R.string.order_record_title_text), getString(R.string.order_record_msg1_text),
                    getString(R.string.order_record_msg2_text));
        }
    }

    @Override
    public void showChargingEmpty() {
        // Closes the screen after a connection-timeout toast and logs a socket-open failure.
        DialogManager.hideProgress();
        ToastHelper.showToastById(R.string.con_timeout_msg);
        finish();
        Log.i(TAG, "-websocket open fail!");
    }

    @Override
    public void showChargingTimeout() { // "结束充电弹窗"
        // Type 6 makes OK start the 15-second restore for third-party piles; the flag keeps
        // duplicate timeout callbacks from reopening the dialog.
        if (endTipShown) {
            endTipShown = false;
            showConfirmDialog(R.string.charge_end_title_text, R.string.charge_end_msg1_text, this, null);
            confirmDialog.setType(Integer.valueOf(6));
        }
    }

    @Override
    public void showChargingMessage(String code) {
        DialogManager.hideProgress();
        // A non-empty code is shown as the toast text, and an empty or null one falls back to the
        // generic server error string.
        if (!ViewUtils.isEmpty(code)) {
            ToastHelper.showToast(code);
        } else {
            ToastHelper.showToastById(R.string.order_server_err_text);
        }
    }

    @Override
    public void showChargingStart() {
        showConfirmDialog(R.string.warm_prompt_msg_text, R.string.force_timeout_msg_text, this, null);
        // Type 7 has no OK action, so this force-timeout notice only closes.
        confirmDialog.setType(Integer.valueOf(7));
    }

    @Override
    public void showChargingStop() {
        // Charging has ended, so the pay screen opens for the current order and this screen
        // closes.
        ActivityNavigator.openPayInfo(mContext, serialNumber);
        finish();
    }

    @Override
    public void showChargingError() {
        // With an order number, the presenter queries the charge record detail. Without one, the order is
        // treated as expired and the screen closes.
        if (serialNumber != null && !serialNumber.equals("")) {
            mPresenter.queryChargeRecordDetail(TTApplication.getInstance().getLoginUserId(), serialNumber);
        } else {
            showChargingProgress();
        }
    }

    @Override
    public void showChargingProgress() {
        // Also reached from showChargingError when no order number is known.
        DialogManager.hideProgress();
        ToastHelper.showToastById(R.string.order_overdue_text);
        finish();
    }

    @Override
    public void clearCharging() {
        finish();
    }

    @Override
    public void showChargingRetry() {
        // Undoes the pending state after a failed stop so the button works again; it does nothing
        // if no request was pending.
        if (requestPending) {
            chargeIv.setEnabled(true);
            requestPending = false;
        }
    }

    @Override
    public void showChargingDone() {
        // Type 3 has no OK action, so this charge-timeout notice only closes.
        showConfirmDialog(R.string.charge_timeout_title_text, R.string.charge_timeout_msg_text, this, null);
        confirmDialog.setType(Integer.valueOf(3));
    }

    @Override
    public void showChargingScan(ScanData data) {
        // Scan results that are missing or not pile codes only show a toast; with no network
        // nothing is sent.
        if (data == null || !data.isPileData()) {
            ToastHelper.showToastById(R.string.not_qrcode_msg);
        } else {
            if (!TTApplication.isNetworkAvailable()) {
                ToastHelper.showToastById(R.string.network_disconnect_text);
            } else {
                // The gun string joins pile number and gun number with an underscore, so pile
                // "1001" and gun "2" give "1001_2".
                mPresenter.startCharge(TTApplication.getInstance().getLoginUserId(),
                        data.getPileNum() + "_" + data.getGunNo(), data.getQrCode(), serialNumber);
            }
        }
    }

    @Override
    public void showStopResult(StopChargeResp resp) {
        // A response without a third-party field counts as "0", so the end-timeout OK later skips
        // the delayed restore.
        if (resp.getData().getThirdParty() != null) {
            thirdPartyFlag = resp.getData().getThirdParty();
        } else {
            thirdPartyFlag = "0";
        }
        // The stop was accepted but charging has not ended yet, so the button stays disabled and
        // the end-charge dialog appears if it has not already been shown.
        requestPending = true;
        chargeCenterIv.setImageResource(R.drawable.bg_charing_btn_red);
        chargeIv.setEnabled(false);
        showChargingTimeout();
    }

    @Override
    public void showChargingSocket(WSResp result) {
        Log.d("dzhwsre", "dzhwsre: " + result);
        // Empty pushes are ignored so the current screen stays unchanged.
        if (result == null || result.getData() == null) {
            return;
        }
        String stateStr;
        // The data field holds JSON for PileStatusInfo; the station name and status are refreshed
        // from every message.
        PileStatusInfo chargeParam = GsonHelper.getGson().fromJson(result.getData(), PileStatusInfo.class);
        stationNameTv.setText(chargeParam.getStationName());
        updateChargeStatus(chargeParam);
        // Only the first message that carries an order number fills it; later messages never
        // overwrite a known order.
        if (serialNumber == null || serialNumber.equals("")) {
            serialNumber = chargeParam.getOrderNO();
        }
        // The pile label is the station serial followed by the charge type name, wrapped by the
        // two bracket strings from resources.
        stateStr = chargeParam.getSerialInStation() + getString(R.string.left_start_text) + chargeParam
                .getChargeTypeName() + getString(R.string.right_end_text);
        pileTv.setText(stateStr);

        // This dialog uses a type whose OK action only closes it.
        if (chargeParam.getUserStatus() == -1) { // 强制结束
            showConfirmDialog(R.string.force_end_title_text, R.string.force_isend_msg_text, this, null);
            confirmDialog.setType(Integer.valueOf(typeSeven));
        }

        // Live numbers are shown only while the gun is charging, full or stopped-unfull; any other
        // status fills every field with the placeholder text.
        if (chargeParam.getUserStatus() == 1 || chargeParam.getUserStatus() == 2 || chargeParam
                .getUserStatus() == 3) {
            if (chargeParam.getStartTime() != null && !chargeParam.getStartTime().equals("")) {
                // The start time arrives as a numeric string; zero or negative values show the
                // placeholder instead of a formatted time.
                long timeCurrent = Long.parseLong(chargeParam.getStartTime());
                if (timeCurrent <= 0) {
                    startTimeTv.setText(R.string.sampleText);
                } else {
                    startTimeTv.setText(ViewUtils.formatTime(timeCurrent));
                }
            }

            // 剩余时间 / 充电时间
            if (chargeParam.getDurationRemain() < 0) {
                remainingTimeTv.setText("0" + getString(R.string.minute_text));
            } else {
                remainingTimeTv.setText(chargeParam.getDurationRemain() + getString(R.string.minute_text));
            }
            // The duration is split by 60 into two parts, so 135 gives hh 2 and mm 15 for the time
            // format string.
            int hh = (int) (chargeParam.getDurationCharge() / 60);
            int mm = (int) (chargeParam.getDurationCharge() % 60);
            durationChargeTv.setText(String.format(getString(R.string.time_format_text), hh, mm));
            powerTv.setText(ViewUtils.formatNumber((Object) chargeParam.getPower()) + getString(R.string.elect_unit_text));
            voltageTv.setText(ViewUtils.formatDouble(chargeParam.getVoltate()) + "V");
            currentTv.setText(ViewUtils.formatDouble(chargeParam.getCurrent()) + "A");
        } else {
            startTimeTv.setText(R.string.sampleText);
            remainingTimeTv.setText(R.string.sampleText);
            durationChargeTv.setText(R.string.sampleText);
            powerTv.setText(R.string.sampleText);
            voltageTv.setText(R.string.sampleText);
            currentTv.setText(R.string.sampleText);
        }
    }

    private void initView() {
        // Builds the toolbar, looks up the views, and reads the extras that identify the gun and
        // order before any socket message arrives.
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitleNoRightIcon("充电状态");
        toolbar.setLeftIcon(R.drawable.ic_left, this);
        toolbar.showRightIconWithPadding(R.drawable.scan, this);
        String oneCardStateValue = SpUtils.getString(mContext, "welcomeSharePreferences", "oneCardStatus");
        // The scan icon appears only when the stored one-card status is neither empty nor "0".
        if (oneCardStateValue.equals("") || oneCardStateValue.equals("0")) {
            toolbar.getRightActionView().setVisibility(View.GONE);
        } else {
            toolbar.getRightActionView().setVisibility(View.VISIBLE);
        }

        totalLl = (LinearLayout) findViewById(R.id.total_ll);
        powerTv = (TextView) findViewById(R.id.power_tv);
        durationChargeTv = (TextView) findViewById(R.id.duration_charge_tv);
        stationNameTv = (TextView) findViewById(R.id.station_name_tv);
        pileTv = (TextView) findViewById(R.id.pile_tv);
        startTimeTv = (TextView) findViewById(R.id.start_time_tv);
        remainingTimeTv = (TextView) findViewById(R.id.remaining_time_tv);
        chargeTv = (TextView) findViewById(R.id.charge_tv);
        chargeStateTv = (TextView) findViewById(R.id.charge_state_tv);
        voltageTv = (TextView) findViewById(R.id.voltage_tv);
        currentTv = (TextView) findViewById(R.id.current_tv);
        chargeIv = (ImageView) findViewById(R.id.charge_iv);
        chargeCenterIv = (ImageView) findViewById(R.id.charge_center_iv);
        // The button stays disabled until a status push enables it.
        chargeIv.setEnabled(false);

        socAndTotalTime = (ConstraintLayout) findViewById(R.id.soc_and_total_time);
        socOrTotal = (LinearLayout) findViewById(R.id.soc_or_total);
        // Both value groups start hidden; updateChargeStatus picks one once the charge type is
        // known.
        socAndTotalTime.setVisibility(View.GONE);
        socOrTotal.setVisibility(View.GONE);
        sttTotalTv = (TextView) findViewById(R.id.stt_total_tv);
        sttSocTv = (TextView) findViewById(R.id.stt_soc_tv);
        sttTimeTv = (TextView) findViewById(R.id.stt_time_tv);
        sotTv = (TextView) findViewById(R.id.sot_tv);
        sotText = (TextView) findViewById(R.id.sot_text);

        ViewUtils.setEffectiveClick(chargeIv, this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle configExtras = getIntent().getExtras();
            if (configExtras != null) {
                // Extras fill the gun and order only when they are empty, and the presenter
                // receives the order number even if it is still null.
                if (gunNum == null || gunNum.equals("")) {
                    gunNum = configExtras.getString("gunNum");
                }
                if (serialNumber == null || serialNumber.equals("")) {
                    serialNumber = configExtras.getString("serialNumber");
                }
                mPresenter.setOrderNo(serialNumber);
                isImmediate = configExtras.getBoolean("isImmediate");
                isLock = configExtras.getBoolean("isLock");
                qrCode = configExtras.getString("qrCode");
                isRelief = configExtras.getInt("isRelief");
                fromChargeList = configExtras.getInt("isChargeListActivity");
            }
        }
    }

    @Override
    public void showChargingAppointment(AppointmentInfoDataResp appointmentInfoDataResp) {
        // Appointment info replaces the order, gun and relief flag; any lock state other than -1
        // counts as locked. The subscription is sent only after these fields are set.
        serialNumber = appointmentInfoDataResp.getAppointmentInfo().getSerialNumber();
        gunNum = appointmentInfoDataResp.getAppointmentInfo().getGunNum();
        isLock = appointmentInfoDataResp.getAppointmentInfo().getLockState() != -1;
        isRelief = appointmentInfoDataResp.getIsRelief();
        sendWsRequest();
    }

    /**
     * Subscribes to three pipe-separated push types for this gun and order, authenticated with the
     * login user id and session token.
     */
    private void sendWsRequest() {
        WSForm request = new WSForm();
        request.setUserId(TTApplication.getInstance().getLoginUserId());
        request.setToken(TTApplication.getInstance().getSessionToken());
        request.setPushType(1);
        request.setDataType("userStateInfo|gunConnectStateInfo|orderInfoState");
        PileInfo pileRequest = new PileInfo();
        pileRequest.setGunStr(gunNum);
        pileRequest.setOrderNo(serialNumber);
        request.setParam(pileRequest);
        String reqMsg = GsonHelper.getGson().toJson(request);
        // 只记录请求参数, 不记录令牌
        DebugLog.logError(TAG,"request******"+GsonHelper.getGson().toJson(pileRequest));
        // If the socket is not connected the send throws, and the method reconnects instead; the
        // message itself is not resent here.
        try {
            mPresenter.sendSocketMessage(reqMsg);
        } catch (WebsocketNotConnectedException e) {
            mPresenter.connectWebSocket();
        }

        // An empty preference under the order number means the free-parking dialog has not been
        // shown for this order; storing "0" afterwards limits it to once per order.
        if ((SpUtils.getString(mContext, "welcomeSharePreferences", serialNumber).equals(""))) {
            if (isRelief != 0 && isRelief == 1) {
                if (freeCarDialog == null) {
                    freeCarDialog = new FreeCarDialog(mContext);
                    freeCarDialog.setLayoutClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            freeCarDialog.dismiss();
                            freeCarDialog = null;
                        }
                    });
                    freeCarDialog.show();
                    SpUtils.putString(mContext, "welcomeSharePreferences", serialNumber, "0");
                }
            }
        }
    }

    /**
     * 点击充电按钮
     */
    private void onChargeClick() {
        // A gun in status 1, 2 or 3 gets the stop confirmation, an idle gun starts or scans, and
        // any other status makes the click do nothing.
        if (userStatus == 1 || userStatus == 2 || userStatus == 3) {
            showStopChargeDialog();
        } else if (userStatus == 0) {
            if (isImmediate) { // 即插即充
                mPresenter.startCharge(TTApplication.getInstance().getLoginUserId(), gunNum, qrCode,
                        serialNumber);
            } else {
                // Without immediate charging the scanner opens with request value 1 and the
                // toolbar offset once permission is granted.
                PermissionUtil.requestPermission(this, new BooleanCallback() {
                    @Override
                    public void doCallBack(boolean granted) {
                        if (granted) {
                            int height = ViewUtils.getStatusBarHeight(getWindow())
                                    + toolbar.getHeight();
                            ActivityNavigator.openScan(ChargingWSActivity.this, 1,
                                    height, "");
                        }
                    }
                });
            }
        }
    }

    /**
     * 显示"正在停止充电弹窗"
     */
    private void showStopChargeDialog() {
        // Type 2 makes OK send the stop request; this activity also handles cancel, which only
        // closes the dialog.
        showConfirmDialog(R.string.prompt_charge_title_text, R.string.stop_charge_msg_text, this, this);
        confirmDialog.setType(Integer.valueOf(2));
    }

    /**
     * 充电枪未放好弹框
     */
    @Override
    public void hideCharging() {
        // Type 4 makes OK only show the progress dialog while the gun is re-checked.
        showConfirmDialog(R.string.charge_gun_not_put_title_text, R.string.charge_gun_not_put_msg_text, this, this);
        confirmDialog.setType(Integer.valueOf(4));
    }

    @Override
    public void showChargingCount(int count) {
        // A count below 2 just closes the screen; 2 or more, for example 3, first opens the
        // one-card screen.
        resultCode = count;
        if (resultCode < 2) {
            finish();
        } else {
            ActivityNavigator.openOneCard(mContext);
            finish();
        }
    }

    /**
     * OK opens the pay screen for the unpaid order passed in and closes the dialog, cancel only
     * closes it, and touches outside are ignored; the width comes from the inherited dialogWidth.
     */
    public void showUnpaidDialog(final String payParam) {
        chargeTipsDialog = new ChargeTipsDialog(mContext);
        chargeTipsDialog.setOkListener(this);
        chargeTipsDialog.setCancelListener(this);
        Window unpaidWindow = chargeTipsDialog.getWindow();
        WindowManager.LayoutParams params = unpaidWindow.getAttributes();
        unpaidWindow.setGravity(Gravity.CENTER);
        params.width = dialogWidth;
        unpaidWindow.setAttributes(params);
        chargeTipsDialog.getWindow().findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chargeTipsDialog.dismiss();
            }
        });
        chargeTipsDialog.getWindow().findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openPayInfo(mContext, payParam);
                chargeTipsDialog.dismiss();
            }
        });
        chargeTipsDialog.setCanceledOnTouchOutside(false);
        chargeTipsDialog.show();
    }

    private void showWaitDialog(String title, String msg1, String msg2) {
        // The dialog is built once and reused; later calls only update its texts and show it if
        // hidden.
        if (waitDialog == null) {
            View messageView = LayoutInflater.from(this).inflate(R.layout.dialog_execution_view, null);
            waitDialog = new Dialog(this, R.style.dialog);
            waitDialog.setContentView(messageView);
            waitDialog.setCancelable(false);
            Window window = waitDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置对话框横向布局
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is nine tenths of the screen, so a 1080 px wide display gives 972 px.
            params.width = (dm.widthPixels) * 9 / 10;
            window.setAttributes(params);
            waitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The dialog is not cancelable, so the back key is handled here and has the
                    // same effect as the wait button; returning false lets the event continue.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        waitDialog.dismiss();
                        chargeIv.setEnabled(false);
                    }
                    return false;
                }
            });
            ViewUtils.setEffectiveClick(waitDialog.findViewById(R.id.wait_btn), this);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
        // A null text hides the matching view, and a non-null one replaces its text.
        if (title == null) {
            ((TextView) waitDialog.findViewById(R.id.wait_title)).setVisibility(View.GONE);
        } else {
            ((TextView) waitDialog.findViewById(R.id.wait_title)).setText(title);
        }
        if (msg1 == null) {
            ((TextView) waitDialog.findViewById(R.id.wait_msg1)).setVisibility(View.GONE);
        } else {
            ((TextView) waitDialog.findViewById(R.id.wait_msg1)).setText(msg1);
        }
        if (msg2 == null) {
            ((TextView) waitDialog.findViewById(R.id.wait_msg2)).setVisibility(View.GONE);
        } else {
            ((TextView) waitDialog.findViewById(R.id.wait_msg2)).setText(msg2);
        }
    }

    public void showForceEndDialog() {
        showConfirmDialog(R.string.force_end_title_text, R.string.force_end_msg_text, this, this);
        // Type 5 makes OK send verifyOpt for the current order.
        confirmDialog.setType(Integer.valueOf(5));
    }

    /**
     * All confirm prompts share one dialog. A call while it is showing replaces the content in
     * place, and each caller sets the type afterwards, so OK acts on the latest prompt.
     */
    private void showConfirmDialog(int titleId, int contentId, View.OnClickListener okListener,
                                   View.OnClickListener cancelListener) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(mContext);
            Window window = confirmDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            params.width = dialogWidth;
            window.setAttributes(params);
        }
        confirmDialog.setContent(titleId, contentId, okListener, cancelListener);
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }
}
