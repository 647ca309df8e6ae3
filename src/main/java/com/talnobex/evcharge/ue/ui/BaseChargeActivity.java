/*
 * Base screen for starting a charge: it turns presenter callbacks into modal dialogs (confirm
 * prompts, charge-gun picker, duration input and tips) and reads the charge duration the user
 * types. It holds two dialog slots. confirmDialog is for yes/no prompts, and currentDialog is for
 * the picker and duration input. Every dialog is given this activity as its click listener, so a
 * press goes through BaseIIActivity.onClick to the subclass's onClickEffective. onResume asks for
 * user info when app charging is on, and showUserInfo stores chargeMode, which showDate later uses
 * to choose between the tip flow and the input dialog.
 */
package com.talnobex.evcharge.ue.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.mvp.view.UserView;
import com.talnobex.evcharge.presenter.OrderChargePresenter;
import com.talnobex.evcharge.network.response.UserInfoResp;
import com.talnobex.evcharge.network.response.entity.AppointmentInfo;
import com.talnobex.evcharge.network.response.entity.PileGunInfoItem;
import com.talnobex.evcharge.ue.ui.view.BaseDialog;
import com.talnobex.evcharge.ue.ui.view.ConfirmDialog;
import com.talnobex.evcharge.ue.ui.view.DurationInputDialog;
import com.talnobex.evcharge.ue.ui.view.PileGunSelectDialog;
import com.talnobex.evcharge.ue.ui.view.dialog.DurationTipDialog;
import com.talnobex.evcharge.ue.ui.view.dialog.OkDialog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;

public abstract class BaseChargeActivity<T extends OrderChargePresenter> extends BaseIIActivity<T> implements UserView {

    private static final String TAG = BaseChargeActivity.class.getSimpleName();
    public boolean autoRefresh = true;
    public BaseDialog currentDialog;
    public ConfirmDialog confirmDialog;
    /**
     * Upper bound for a typed duration, overwritten by every showDate call; 0 until the first
     * call.
     */
    public int maxDuration = 0;
    /**
     * Lower bound for a typed duration; showDate only replaces it on its input-dialog paths.
     */
    public int minDuration = 10;
    /**
     * Numeric charge-state codes, 0 through 8.
     */
    public final int stateIdle = 0;
    public final int stateWaitingGun = 1;
    public final int stateGunPlugged = 2;
    public final int stateCharging = 3;
    public final int statePaused = 4;
    public final int stateFinished = 5;
    public final int stateError = 6;
    public final int stateCancelled = 7;
    public final int stateUnknown = 8;
    public double balance;
    public int balanceType;
    private OkDialog chargeTipDialog;
    private DurationTipDialog durationTipDialog;
    private int chargeMode = 0;
    /**
     * Copy of maxDuration taken when the duration tip dialog's cancel button is pressed.
     */
    private int savedDuration;

    /**
     * Copies maxDuration as it stands at call time, so the cancel handler sends the latest value
     * set by showDate rather than one captured when the dialog was built.
     */
    private int snapshotDuration() {
        savedDuration = maxDuration;
        return savedDuration;
    }

    /**
     * Returns the duration typed into currentDialog, or 0 as the "no valid value" signal after
     * showing a toast; the dialog is dismissed only on the final success path. With minDuration 10
     * and maxDuration 120, "5" and "200" both give the range toast and 0, while "60" dismisses the
     * dialog and returns 60. Non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    public int getValidDuration() {
        // The network check comes first, so nothing is parsed while offline.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return 0;
        }
        String inputMaxDuration = currentDialog.getInputDuration();
        if (ViewUtils.isAppChargeEnabled(mContext)) {
            // With app charging on, empty input returns maxDuration at once, skipping the range
            // checks and the dismiss.
            if (inputMaxDuration.equals("")) {
                return maxDuration;
            } else {
                if (inputMaxDuration == null || Integer.parseInt(inputMaxDuration) <= 0) {
                    ToastHelper.showShortToast(String.format(getString(R.string.min_duration_text), String.valueOf(minDuration),
                            String.valueOf(maxDuration)));
                    return 0;
                }
            }
        } else {
            if (inputMaxDuration == null || inputMaxDuration.equals("") || Integer.parseInt(inputMaxDuration) <= 0) {
                ToastHelper.showShortToast(String.format(getString(R.string.min_duration_text), String.valueOf(minDuration),
                        String.valueOf(maxDuration)));
                return 0;
            }
        }

        // Inputs above this fixed bound get their own message before the min/max range check runs.
        if (Integer.parseInt(inputMaxDuration) > 16843160) {
            ToastHelper.showShortToast(R.string.input_duration_msg_text);
            return 0;
        }
        int duration = Integer.parseInt(inputMaxDuration);
        if (duration < minDuration) {
            ToastHelper.showShortToast(String.format(getString(R.string.min_duration_text), String.valueOf(minDuration),
                    String.valueOf(maxDuration)));
            return 0;
        } else if (duration > maxDuration) {
            ToastHelper.showShortToast(String.format(getString(R.string.min_duration_text), String.valueOf(minDuration),
                    String.valueOf(maxDuration)));
            return 0;
        }
        currentDialog.dismiss();
        return duration;
    }

    @Override
    public void hideLoading() {
        // The early return keeps an on-screen prompt untouched, so the setMode call below always
        // tags a freshly built dialog.
        if (null != confirmDialog && confirmDialog.isShowing()) return;
        // The activity is both OK and cancel listener, and the mode number tags which prompt the
        // click came from.
        showConfirmDialog(R.string.charge_gun_not_put_title_text, R.string.charge_gun_not_put_msg_text, this, this);
        // A dialog already on screen keeps its mode; setMode only tags the dialog just shown.
        confirmDialog.setMode(2);
    }

    @Override
    public void onLogout() {
        if (null != confirmDialog && confirmDialog.isShowing()) return;
        showConfirmDialog(0, R.string.charge_pile_msg_text, this, this);
        confirmDialog.setMode(3);
    }

    @Override
    public void onRetry() {
        if (null != confirmDialog && confirmDialog.isShowing()) return;
        // A null cancel listener is passed here, unlike the mode 1 to 3 prompts.
        showConfirmDialog(R.string.again_scan_title_text, R.string.again_scan_text, this, null);
        confirmDialog.setMode(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The socket is opened only when autoRefresh is set, and onStop closes it under the same
        // flag, so the two stay paired.
        if (autoRefresh) {
            mPresenter.connectWebSocket();
        }
        // The reply arrives in showUserInfo, which sets chargeMode; until then chargeMode stays 0.
        if (ViewUtils.isAppChargeEnabled(mContext)) {
            ((OrderChargePresenter) mPresenter).requestUserInfo(TTApplication.getInstance().getLoginUserId());
        }
    }

    @Override
    public void onStop() {
        if (autoRefresh) {
            // The socket is closed and the over-timer task stopped before super.onStop.
            mPresenter.disconnectWebSocket();
        }
        mPresenter.stopOverTimerTask();
        super.onStop();
    }

    public void showCancelOrderDialog() {
        if (null != confirmDialog && confirmDialog.isShowing()) return;
        showConfirmDialog(R.string.cancel_order_title_text, R.string.cancel_order_msg_text, this, this);
        confirmDialog.setMode(1);
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }


    @Override
    public void showError(String msg) {
        if (null != confirmDialog && confirmDialog.isShowing()) return;
        showConfirmDialog("", msg, this, null);
        confirmDialog.setMode(5);
    }

    @Override
    public void showRechargeResult(String stationId, String cid, boolean resume, int balanceType) {
        DialogManager.dismissLoadingDialog();
        ActivityNavigator.openLockState(mContext, stationId, cid, resume, balanceType);
        finish();
    }

    @Override
    public void showLoading() {
        // Finishes the activity outright.
        finish();
    }

    @Override
    public void showPaymentDialog(String orderNo, String cid, String stationId, boolean appointment, boolean resume, int balanceType) {
        ActivityNavigator.startChargingDelayed(mContext, orderNo, cid, stationId, appointment, resume, balanceType, 0);
        finish();
    }

    /**
     * The guard repeats the callers' check, so calling this directly while a prompt is showing
     * does nothing and confirmDialog still points at the visible prompt.
     */
    public void showConfirmDialog(int titleId, int msgId,
                                  android.view.View.OnClickListener okListener,
                                  android.view.View.OnClickListener cancelListener) {
        if (null != confirmDialog && confirmDialog.isShowing()) return;
        confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setContent(titleId, msgId, okListener, cancelListener);

        Window dialogWindow = confirmDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // dialogWidth is 90% of the screen width, computed in BaseIIActivity.onCreate.
        params.width = dialogWidth;
        dialogWindow.setAttributes(params);
        // With both flags off, neither the back key nor an outside tap closes the prompt; only its
        // buttons can.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Same as the resource-id overload, but takes literal text; showError uses it with an empty
     * title.
     */
    public void showConfirmDialog(String title, String message,
                                  android.view.View.OnClickListener okListener,
                                  android.view.View.OnClickListener cancelListener) {
        if (null != confirmDialog && confirmDialog.isShowing()) return;
        confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setContent(title, message, okListener, cancelListener);

        Window dialogWindow = confirmDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        params.width = dialogWidth;
        dialogWindow.setAttributes(params);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    @Override
    public void showPileGunList(ArrayList<PileGunInfoItem> pileGunInfo) {
        // A picker or duration dialog already showing blocks a new one, because both share
        // currentDialog.
        if (null != currentDialog && currentDialog.isShowing()) return;

        currentDialog = new PileGunSelectDialog(mContext, R.layout.sel_pile_gun_dialog, this, this, pileGunInfo);
        Window dialogWindow = currentDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        params.width = dialogWidth;

        ListView listView = currentDialog.getListView();

        // Every row is assumed to be as tall as the first.
        int itemHeight = measureItemHeight(listView);
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // With row height 120 px, 4 guns give a 480 px list, and 8 guns cap it at 3 rows (360 px)
        // so the rest scroll.
        if (pileGunInfo.size() > 6) {
            layoutParams.height = itemHeight * 3;
        } else {
            layoutParams.height = itemHeight * pileGunInfo.size();
        }
        listView.setLayoutParams(layoutParams);

        dialogWindow.setAttributes(params);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(false);
        // Mode 7 marks the gun picker for the shared click handler, against mode 8 for duration
        // input.
        currentDialog.setMode(7);
        currentDialog.show();
    }

    /**
     * Builds row 0 through the adapter and measures it with unconstrained specs to get its natural
     * height; with no adapter it returns 0, which gives a zero-height list.
     */
    public int measureItemHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) return 0;
        View listItem = listAdapter.getView(0, null, listView);
        listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return listItem.getMeasuredHeight();
    }

    @Override
    public abstract void showErrorCode(int errorCode);

    @Override
    public void onLoginRequired() {
    }

    @Override
    public void showDate(int minDuration, int maxDuration, int msgId) {
        // maxDuration is stored before branching, so even the tip paths update the bound
        // getValidDuration checks.
        this.maxDuration = maxDuration;
        if (ViewUtils.isAppChargeEnabled(mContext)) {
            // chargeMode 0, the default before showUserInfo runs, takes the tip flow; any other
            // mode shows the input dialog.
            if (chargeMode == 0) {
                // For example, 5 shows the OK tip, 45 modifies the reservation right away with 45,
                // and 20 shows the duration tip.
                if (maxDuration < 10) {
                    // The tip is built once and reused while non-null; its OK handler clears the
                    // field so the next call builds a fresh one.
                    if (chargeTipDialog == null) {
                        chargeTipDialog = new OkDialog(mContext, R.string.charge_dialog_text1);
                        chargeTipDialog.setOkClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                chargeTipDialog.dismiss();
                                chargeTipDialog = null;
                                onLoginRequired();
                            }
                        });
                    }
                    chargeTipDialog.show();
                } else if (maxDuration >= 30) {
                    ((OrderChargePresenter) mPresenter).modifyReservation(TTApplication.getInstance().getLoginUserId(), maxDuration);
                } else if (maxDuration >= 10 && maxDuration < 30) {
                    // The tip is created and shown only when none exists, so repeated calls while
                    // it is open do not stack copies.
                    if (durationTipDialog == null) {
                        durationTipDialog = new DurationTipDialog(mContext, String.format(getString(msgId), String.valueOf(maxDuration)));
                        durationTipDialog.setCancelClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                durationTipDialog.dismiss();
                                durationTipDialog = null;
                                ((OrderChargePresenter) mPresenter).modifyReservation(TTApplication.getInstance().getLoginUserId(), snapshotDuration());
                            }
                        });
                        durationTipDialog.setOkClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                durationTipDialog.dismiss();
                                durationTipDialog = null;
                                onLoginRequired();
                            }
                        });
                        durationTipDialog.show();
                    }
                }
            } else {
                // The input-dialog path is the only one in app-charge mode that also updates
                // minDuration.
                this.maxDuration = maxDuration;
                this.minDuration = minDuration;

                if (null != currentDialog && currentDialog.isShowing()) return;

                currentDialog = new DurationInputDialog(this, R.layout.input_duration_dialog, this, this, String.valueOf(maxDuration));
                Window dialogWindow = currentDialog.getWindow();
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                dialogWindow.setGravity(Gravity.CENTER);
                params.width = dialogWidth;
                dialogWindow.setAttributes(params);
                currentDialog.setCanceledOnTouchOutside(false);
                currentDialog.setCancelable(false);
                currentDialog.setMode(8);
                // The input view starts with the formatted message text in it, not just the bare
                // number.
                currentDialog.getInputView().setText(String.format(getString(msgId), String.valueOf(maxDuration)));
                currentDialog.show();
            }
        } else {
            // Without app charging, the input dialog is always used, whatever chargeMode holds.
            this.maxDuration = maxDuration;
            this.minDuration = minDuration;

            if (null != currentDialog && currentDialog.isShowing()) return;

            currentDialog = new DurationInputDialog(this, R.layout.input_duration_dialog, this, this, String.valueOf(maxDuration));
            Window dialogWindow = currentDialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            params.width = dialogWidth;
            dialogWindow.setAttributes(params);
            currentDialog.setCanceledOnTouchOutside(false);
            currentDialog.setCancelable(false);
            currentDialog.setMode(8);
            currentDialog.getInputView().setText(String.format(getString(msgId), String.valueOf(maxDuration)));
            currentDialog.show();
        }
    }

    @Override
    public void showAppointment(AppointmentInfo appt) {

    }

    @Override
    public void showUserInfo(UserInfoResp userInfoResp) {
        // Assumes getData() and getUserInfo() return non-null, since the getters are chained.
        chargeMode = userInfoResp.getData().getUserInfo().getAppChargeMode();
        balance = userInfoResp.getData().getUserInfo().getBalance();
        balanceType = userInfoResp.getData().getUserInfo().getBalanceType();
    }
}
