/*
 * Screen for a booked charging appointment, where the user can navigate to the station, start
 * charging, lower the gun lock, change the booking length or cancel it. initView hides the content
 * and calls the presenter's loadOrderStatus with the launch intent; showAppointment fills in the
 * fields and shows them. The lockState field, set from the appointment or by showErrorCode,
 * decides how the start button looks and what it does. Confirm and input dialogs share
 * onClickEffective and are told apart by the Integer tag set on them. onStop stops location
 * tracking that hideScan may have started.
 */
package com.talnobex.evcharge.ue.ui.order;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.OrderStatusPresenter;
import com.talnobex.evcharge.mvp.view.ScanView;
import com.talnobex.evcharge.network.response.ScanData;
import com.talnobex.evcharge.network.response.entity.AppointmentInfo;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseChargeActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 预约充电显示页面
 */
public class OrderActivity extends BaseChargeActivity<OrderStatusPresenter> implements ScanView {

    private TTToolbar toolbar;
    private TextView pileTypeText;
    private TextView powerText;
    private TextView stationNameText;
    private TextView stationAddressText;
    private TextView gunNoText;
    private TextView pileText;
    private TextView timeText;
    private TextView timeLengthText;
    private TextView startText;
    private ImageView startIcon;
    private LinearLayout startLayout;
    private View naviToStationView;
    private RelativeLayout mainLayout;
    /**
     * -1 until the appointment or showErrorCode supplies a value; -1 routes the start button to
     * checkChargeStatus, 1 straight to charging, and any other value to requestVerifyOpt.
     */
    private int lockState = -1;
    private final String className = OrderActivity.class.getSimpleName();
    
    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectOrderActivity(this);
    }

    private void initView() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.order_text);
        toolbar.setLeftIcon(R.drawable.ic_left, this);

        toolbar.setRightIcon(R.drawable.bar_cenecl_order, this);

        stationNameText = (TextView) findViewById(R.id.order_station_name);
        stationAddressText = (TextView) findViewById(R.id.order_station_address);

        gunNoText = (TextView) findViewById(R.id.gun_no);
        pileText = (TextView) findViewById(R.id.order_pile);
        timeText = (TextView) findViewById(R.id.order_time);
        timeLengthText = (TextView) findViewById(R.id.order_timelength);
        powerText = (TextView) findViewById(R.id.order_power);
        pileTypeText = (TextView) findViewById(R.id.order_pile_type);

        naviToStationView = findViewById(R.id.navi_to_station);
        mainLayout = (RelativeLayout) findViewById(R.id.main_LinearLayout);

        // The content stays hidden and the navigation view disabled until showAppointment runs, so
        // no empty booking is shown or navigated from.
        mainLayout.setVisibility(View.INVISIBLE);
        naviToStationView.setEnabled(false);

        startText = (TextView) findViewById(R.id.order_start_tv);
        startIcon = (ImageView) findViewById(R.id.order_start_icon);
        startLayout = (LinearLayout) findViewById(R.id.order_start_charging);

        View startNavi = findViewById(R.id.order_start_navi);
        ViewUtils.setClickListener(startNavi, this);
        ViewUtils.setClickListener(startLayout, this);
        ViewUtils.setClickListener(naviToStationView, this);
        Intent intent = getIntent();
        // Must come after every view lookup, because the presenter answers through showAppointment
        // and showErrorCode, which write to these views.
        mPresenter.loadOrderStatus(intent);
    }

    @Override
    public void onClickEffective(final View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.rightActionView:
                showCancelOrderDialog();
                break;
            case R.id.order_start_navi:
            case R.id.navi_to_station:
                mPresenter.navigateToStation();
                break;
            case R.id.order_start_charging:
                if (-1 != lockState) {
                    // Example: lockState 1 launches charging with the appointment's gun and serial
                    // number and relief 99, with no network check.
                    if (1 == lockState) {
                        String tempGunNo = mPresenter.getAppointment().getGunNum();
                        showScanResult(tempGunNo, mPresenter.getAppointment().getSerialNumber(),99);
                    } else {
                        // Any other value that is not -1, such as 2, asks the presenter to verify
                        // the operation on the appointment's gun with an empty QR code string.
                        mPresenter.requestVerifyOpt(TTApplication.getInstance().getLoginUserId(), mPresenter.getAppointment().getGunNum(), "");
                    }
                } else {
                    // With lockState -1 the network is checked first; when offline, a toast is
                    // shown and no request is sent.
                    if (TTApplication.isNetworkAvailable()) {
                        mPresenter.checkChargeStatus(TTApplication.getInstance().getLoginUserId());
                    } else {
                        ToastHelper.showShortToast(R.string.network_disconnect_text);
                    }
                }
                break;
            case R.id.ok_input_btn:
                // The input dialog must carry an Integer tag; only tag 8 sends a new booking
                // length, and only when getValidDuration returns more than 0.
                if (((int) currentDialog.getTag()) == 8) {
                    final int time = getValidDuration();
                    if (time > 0) {
                        //预约请求
                        mPresenter.modifyReservation(TTApplication.getInstance().getLoginUserId(), time);
                    }
                }
                break;
            case R.id.ok_btn:
                // The tag is read before dismissing: 4 is the open-GPS prompt from hideScan, 2
                // submits a request behind a loading dialog, 1 cancels the appointment when
                // online, and 0 does nothing.
                int positiveId = (int) confirmDialog.getTag();

                confirmDialog.dismiss();
                switch (positiveId) {
                    case 4:
                        confirmDialog.dismiss();
                        break;
                    case 2:
                        DialogManager.showLoadingDialog(mContext, R.string.requesting);
                        mPresenter.submitRequest();
                        break;
                    case 1:
                        if (TTApplication.isNetworkAvailable()) {
                            mPresenter.cancelAppointment(TTApplication.getInstance().getLoginUserId());
                        } else {
                            ToastHelper.showShortToast(R.string.network_disconnect_text);

                        }
                    case 0:
                        break;
                }
                break;
            case R.id.cancel_btn:
                confirmDialog.dismiss();
                break;
            case R.id.cancel_input_btn:
                currentDialog.dismiss();
                break;
        }
    }

    @Override
    public void showScanCode(final String code) {
        PermissionUtil.requestCameraPermission(this, new BooleanCallback() {
            @Override
            public void doCallBack(boolean isTakePermission) {
                if (isTakePermission) {
                    // The scanner is offset by the status bar height plus the toolbar height; for
                    // example, 24 and 56 give a top padding of 80.
                    int topPading = ViewUtils.getStatusBarHeight(getWindow()) + toolbar.getHeight();
                    ActivityNavigator.openScan(OrderActivity.this, 1, topPading, code);
                }
            }
        });
    }

    @Override
    public void setContentVisibility(int visibility) {
        mainLayout.setVisibility(visibility);
    }


    @Override
    public void hideScan() {
        // Only the GPS provider is checked; when it is off, the user gets a confirm dialog and no
        // location request is made.
        final LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean normalGPSEnable = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!normalGPSEnable) {
            showConfirmDialog(-1, R.string.open_gps, this, null);
            // Tag 4 makes the OK button only dismiss this prompt.
            confirmDialog.setTag(4);
        } else {
            PermissionUtil.requestLocationPermission(this, new BooleanCallback() {
                @Override
                public void doCallBack(boolean isTakePermission) {
                    if (isTakePermission) {
                        // The loading dialog is shown while startLocation(true, false) runs;
                        // onStop stops location again.
                        DialogManager.showLoadingDialog(OrderActivity.this, R.string.loading);
                        TTApplication.getInstance().startLocation(true, false);
                    }
                }
            });
        }
    }

    @Override
    public void showAppointment(AppointmentInfo info) {
        if (null != info) {
            stationNameText.setText(info.getStationName());
            stationAddressText.setText(info.getAddress());
            pileText.setText(info.getPileNumber());
            gunNoText.setText(info.getGunName());
            // The start time must parse as a long, or parseLong throws NumberFormatException.
            timeText.setText(ViewUtils.formatTime(Long.parseLong(info.getStartTimeAppointment())));
            timeLengthText.setText(info.getDurationAppointment() + getString(R.string.minute_text));
            powerText.setText(info.getPower() + getString(R.string.pile_units));
            pileTypeText.setText(info.getChargeTypeName());
        }
        // The content is shown even for a null info; the fields keep their layout text and
        // lockState is left unchanged.
        mainLayout.setVisibility(View.VISIBLE);
        naviToStationView.setEnabled(true);
        if (null != info) {
            DebugLog.logError(className,"getLockState:::::"+info.getLockState());
            lockState = info.getLockState();
            // Only a lock state other than -1 asks the presenter to watch the lock.
            if (info.getLockState() != -1) {
                mPresenter.watchLockState();
            }
           showErrorCode(info.getLockState());
        }
    }

    @Override
    public void showErrorCode(int lockState) {
        DebugLog.logError(className,"lockState:::::::"+lockState);
        this.lockState = lockState;
        // -1 and 1 both show the charge label, icon and normal background; every other value
        // switches to the unlock label, icon and red background.
        if (-1 == lockState || 1 == lockState) {
            startText.setText(R.string.appointment_start_time_text);
            startIcon.setImageResource(R.drawable.btn_charge);
            startLayout.setBackgroundResource(R.drawable.button_bg_selector);

        } else {
            startText.setText(R.string.lock_down_text);
            startIcon.setImageResource(R.drawable.btn_unlock);
            startLayout.setBackgroundResource(R.drawable.button_red_selector);
        }
    }

    @Override
    public void showScanResult(String gunNum, String serialNumber,int relief) {
        // The sixth argument is true for any lockState other than -1; immediate is always false
        // here and the last argument is 0. The screen then finishes.
        ActivityNavigator.startChargingDelayed(mContext, gunNum, "", serialNumber, false, -1 != lockState,relief,0);
        finish();
    }

    @Override
    public void showScanLocation(double sLat, double sLon, String from, double eLat, double eLon, String to) {
        // The place names are ignored; only the start and end coordinates go to navigation.
        ActivityNavigator.openGpsNav(OrderActivity.this, sLat, sLon, eLat, eLon);
    }

    @Override
    public void showScanData(ScanData scanData) {
        if (null != scanData && scanData.isPileData()) {
            if (TTApplication.isNetworkAvailable()) {
                String qrCode = scanData.getQrCode();
                // The gun id is the pile number, an underscore and the gun number; for example,
                // pile "1001" and gun "2" give "1001_2". It is sent together with the scanned QR
                // code.
                mPresenter.requestVerifyOpt(TTApplication.getInstance().getLoginUserId(), scanData.getPileNum() + "_" + scanData.getGunNo(), qrCode);
            } else {
                ToastHelper.showShortToast(R.string.network_disconnect_text);
            }
        } else {
            // Null data or a scan that is not pile data only shows a toast.
            ToastHelper.showShortToast(R.string.not_qrcode_msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_appointment);
        if (null != mPresenter) {
            // Charge mode 1 is set before the view is bound and before initView calls
            // loadOrderStatus.
            mPresenter.setChargeMode(1);
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        if (null != mPresenter) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }


    @Override
    public void onStop() {
        // Stops location tracking whether or not hideScan started it.
        TTApplication.getInstance().stopLocation();
        super.onStop();
    }
}
