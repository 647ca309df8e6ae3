/*
 * Drives the order status screen from the user's current charging status. loadOrderStatus either
 * takes a status passed in the intent or asks the repository for one under the session tag. Every
 * status response arrives on the main thread through the event bus, where its tag (session,
 * balance or receipt) and its user status decide whether the view shows a result, the scan code or
 * an overdue notice, or whether an appointment query or cancellation is started. A held status
 * lets later responses detect a changed order by serial number, and navigateToStation arms a flag
 * that the next LocationInfo event consumes.
 */
package com.talnobex.evcharge.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ScanView;
import com.talnobex.evcharge.network.response.ScanData;
import com.talnobex.evcharge.network.response.UserCurrentStatusResp;
import com.talnobex.evcharge.network.response.entity.LocationInfo;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单状态页presenter类
 *
 */
public class OrderStatusPresenter extends OrderChargePresenter<ScanView> implements NavigationView {

    private static final String TAG = "y6";

    /**
     * Null until loadOrderStatus receives a status or a session-tag response reports user status 1;
     * later responses are compared against its serial number.
     */
    public UserCurrentStatusResp currentStatusResp;

    /**
     * 是否正在等待定位信息以发起导航
     */
    private boolean locationPending = false;

    @Inject
    public OrderStatusPresenter(ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public void loadOrderStatus(Intent intent) {
        Bundle bundle = intent.getExtras();

        // Reset first so a status held from an earlier intent is never reused when the new intent
        // carries none.
        currentStatusResp = null;
        if (bundle != null && bundle.containsKey("currentStatusResp")) {
            currentStatusResp = (UserCurrentStatusResp) intent.getSerializableExtra("currentStatusResp");
        }
        // Without a passed-in status a server query is needed; with no network only a toast is
        // shown and no request is made.
        if (currentStatusResp == null) {
            if (!TTApplication.isNetworkAvailable()) {
                ToastHelper.showShortToast(R.string.network_disconnect_text);
                return;
            }
            querySessionStatus(TTApplication.getInstance().getLoginUserId());
        } else {
            // 可能为NULL
            if (currentStatusResp.getData() != null && currentStatusResp.getData().getUserStateInfo() != null) {
                gunNum = currentStatusResp.getData().getUserStateInfo().getGunNum();
                orderNo = currentStatusResp.getData().getUserStateInfo().getSerialNumber();
            }
            // A passed-in status fills gunNum and orderNo when its nested data is present, then
            // the appointment info is queried with the loading dialog shown.
            queryAppointmentInfo(TTApplication.getInstance().getLoginUserId(), true);
        }
    }

    @Override
    public void queryUserStatus(String userId, int tag) {
        // The tag passed in travels with the request and comes back on the UserCurrentStatusResp,
        // which is how onEventMainThread tells session, receipt and balance queries apart.
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getUserCurrentStatus(view.getCompositeSubscription(), userId, tag);
    }

    @Override
    public void navigateToStation() {
        // Only sets the flag; the navigation itself happens when the next LocationInfo event
        // arrives. The scan view is hidden only when a status is already held.
        locationPending = true;
        if (currentStatusResp != null) {
            view.hideScan();
        }
    }

    @Override
    public void querySessionStatus(String userId) {
        // Session-tag status request, the same one loadOrderStatus issues when no status was passed in.
        queryUserStatus(userId, sessionTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserCurrentStatusResp userCurrentStatusResp) {
        if (userCurrentStatusResp == null) {
            return;
        }
        // Status responses with any other tag belong to other requests on the shared event bus and
        // are ignored.
        if (userCurrentStatusResp.getTag() != sessionTag && userCurrentStatusResp.getTag() != balanceTag
                && userCurrentStatusResp.getTag() != receiptTag) {
            return;
        }
        // Session and receipt responses use the three-argument error check and dismiss the loading
        // dialog themselves on error; balance responses use the two-argument form and return
        // without a dismiss here.
        if (userCurrentStatusResp.getTag() == sessionTag || userCurrentStatusResp.getTag() == receiptTag) {
            if (ViewUtils.isStatusError(context, userCurrentStatusResp, false)) {
                DialogManager.dismissLoadingDialog();
                return;
            }
        } else if (ViewUtils.isStatusError(context, userCurrentStatusResp)) {
            return;
        }
        // The branches are checked in order: no usable data, then a serial mismatch against the
        // held status (only when one is held), then user status 2, 4 or 5, then status 1, and any
        // other status is treated as overdue.
        if (!userCurrentStatusResp.hasAdaptaData()) {
            ToastHelper.showShortToast(userCurrentStatusResp.getMessage());
        } else if (currentStatusResp != null && !ViewUtils.isSameSerial(
                userCurrentStatusResp.getData().getUserStateInfo().getSerialNumber(),
                currentStatusResp.getData().getUserStateInfo().getSerialNumber())) {
            // The loading dialog is dismissed here only for receipt and balance responses.
            if (userCurrentStatusResp.getTag() != sessionTag) {
                DialogManager.dismissLoadingDialog();
            }
            ToastHelper.showShortToast(R.string.order_overdue_text);
            view.showLoading();
        } else if (userCurrentStatusResp.getData().getUserStateInfo().getUserStatus() == 2
                || userCurrentStatusResp.getData().getUserStateInfo().getUserStatus() == 4
                || userCurrentStatusResp.getData().getUserStateInfo().getUserStatus() == 5) {
            if (userCurrentStatusResp.getTag() != sessionTag) {
                DialogManager.dismissLoadingDialog();
            }
            if (userCurrentStatusResp.getTag() == receiptTag) {
                ToastHelper.showShortToast(R.string.charge_no_stop_text);
            }
            // The gun number comes from this response, while the order number is the one the
            // presenter already holds.
            view.showScanResult(userCurrentStatusResp.getData().getUserStateInfo().getGunNum(), orderNo, 99);
        } else if (userCurrentStatusResp.getData().getUserStateInfo().getUserStatus() == 1) {
            // Status 1 adopts this response as the held status, so later responses are compared
            // against its serial number; the tag then chooses the follow-up action.
            currentStatusResp = userCurrentStatusResp;
            // 可能为NULL
            if (userCurrentStatusResp.getData() != null && userCurrentStatusResp.getData().getUserStateInfo() != null) {
                gunNum = userCurrentStatusResp.getData().getUserStateInfo().getGunNum();
                orderNo = userCurrentStatusResp.getData().getUserStateInfo().getSerialNumber();
            }
            if (userCurrentStatusResp.getTag() == sessionTag) {
                // Appointment info is queried without a loading dialog here, unlike the call in
                // loadOrderStatus.
                queryAppointmentInfo(TTApplication.getInstance().getLoginUserId(), false);
                view.setContentVisibility(0);
            } else if (userCurrentStatusResp.getTag() == receiptTag) {
                cancelAppointment(TTApplication.getInstance().getLoginUserId());
            } else if (userCurrentStatusResp.getTag() == balanceTag) {
                view.showScanCode(gunNo);
            }
        } else {
            // Any user status other than 1, 2, 4 or 5 gets the same overdue toast and loading view
            // as a serial mismatch.
            ToastHelper.showShortToast(R.string.order_overdue_text);
            view.showLoading();
        }
    }

    @Override
    public void checkChargeStatus(String userId) {
        // Receipt-tag query: a status 1 answer leads to cancelAppointment, and 2, 4 or 5 shows the
        // scan result with a no-stop toast.
        queryUserStatus(userId, receiptTag);
    }

    @Override
    public void queryStatusForScanCode(String userId) {
        // Balance-tag query: a status 1 answer shows the scan code for gunNo.
        queryUserStatus(userId, balanceTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationInfo location) {
        // A location is acted on only while a navigation request is pending.
        if (location != null && locationPending) {
            AMapLocation aMapLocation = TTApplication.getInstance().getLocation();
            // Both the device location and the appointment are needed; the appointment's
            // coordinates are passed through ViewUtils.formatCoordinate before reaching the view.
            if (aMapLocation != null && appointment != null) {
                view.showScanLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude(),
                        aMapLocation.getAddress(), ViewUtils.formatCoordinate(appointment.getLatitude()),
                        ViewUtils.formatCoordinate(appointment.getLongitude()), appointment.getAddress());
            } else {
                DialogManager.dismissLoadingDialog();
                ToastHelper.showShortToast(R.string.nav_fail_text);
            }
        }
        // Cleared after every LocationInfo event, even a null one, so one event answers at most
        // one navigateToStation call.
        locationPending = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanData scanData) {
        // Scan data is forwarded to the view unchanged.
        if (scanData != null) {
            view.showScanData(scanData);
        }
    }
}
