/*
 * Shows the parking-relief details for one charging transaction passed in the intent, and lets the
 * user submit a relief request with a licence plate. onCreate reads the TradingRecord and asks the
 * presenter for parking info. showParkingInfo then fills the screen and sets parkingInfo, which
 * the submit handler requires before it does anything. A submit tap validates the plate and calls
 * applyRelief, either directly or through a ParkingInfoDialog when both printing and uploading are
 * allowed. showCommonResult and showParkingError handle the outcome, and both can start a new
 * queryParkingInfo that redraws the whole screen.
 */
package com.talnobex.evcharge.user.ui.car;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.ParkingView;
import com.talnobex.evcharge.presenter.ParkingPresenter;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.ParkingInfoResp;
import com.talnobex.evcharge.network.response.entity.ParkingInfoData;
import com.talnobex.evcharge.network.response.entity.TradingRecord;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.ue.ui.view.dialog.ParkingInfoDialog;
import com.talnobex.evcharge.ue.ui.view.keyboard.AutoCompletePopup;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.ClickGuard;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ToastHelper;

public class AddFreeCarActivity extends BaseIIActivity<ParkingPresenter> implements ParkingView, ParkingInfoDialog.ParkingTypeListener {

    private EditText licensePlateEdit;
    private TextView plateNumText;
    private Button submitButton;
    private TextView parkTjText;
    private TextView parkTjTimeText;
    private TextView stationNameText;
    private TextView parkOrderText;
    private TextView chargeTimeText;
    private TextView chargeStartTimeText;
    private TextView chargeEndTimeText;
    private TextView userPhoneText;
    private TextView parkRemarkText;
    private TextView parkStatusText;
    private String cachedText;
    private LinearLayout parkStatusLayout;
    private TextView noParkText;
    private TradingRecord tradingRecord;
    private ParkingInfoData parkingInfo;
    private String statusText;
    /**
     * Copies of parkingInfo's canPrint and canUpload flags, taken in showParkingInfo; the choice
     * dialog is built from these values.
     */
    private int canPrint;
    private int canUpload;
    private String extraText;
    private String tempText;
    private LinearLayout addFreeCarLayout;
    private String spareText;
    private String cachedPlate;
    /**
     * Set to 1 when the loaded status is 1, so that showCommonResult shows the expired text for a
     * result of "5".
     */
    private int pendingApplyFlag;

    /**
     * Built on the first touch of the plate editor in showParkingInfo and null until then, so
     * every use checks for null first.
     */
    private AutoCompletePopup popupHelper = null;

    private void initToolbar() {
        TTToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("停车减免");
        toolbar.setLeftAction(R.drawable.ic_left, this);
    }

    /**
     * Puts the caret after the last character, so typing continues after a prefilled plate.
     */
    private void moveCursorToEnd() {
        Editable spanText = licensePlateEdit.getText();
        if (spanText instanceof Spannable) {
            Selection.setSelection(spanText, spanText.length());
        }
    }

    private void initView() {
        plateNumText = findViewById(R.id.plate_num);
        submitButton = findViewById(R.id.add_btn);
        ViewUtils.bindClick(submitButton, this);
        parkTjText = findViewById(R.id.park_tj);
        parkTjTimeText = findViewById(R.id.park_tj_time);
        stationNameText = findViewById(R.id.station_name);
        parkOrderText = findViewById(R.id.park_order);
        chargeTimeText = findViewById(R.id.charge_time);
        chargeStartTimeText = findViewById(R.id.charge_start_time);
        chargeEndTimeText = findViewById(R.id.charge_end_time);
        userPhoneText = findViewById(R.id.park_user_phone);
        parkRemarkText = findViewById(R.id.park_remake);
        parkStatusText = findViewById(R.id.park_status);
        noParkText = findViewById(R.id.no_park);
        parkStatusLayout = findViewById(R.id.park_status_ll);
        addFreeCarLayout = findViewById(R.id.add_free_car_layout);
    }

    /**
     * Leaves tradingRecord null when the intent has no extras or no "tradingRecord" key. onCreate
     * and the response handlers call its getters without a check, so this screen must be started
     * with that extra.
     */
    private void readTradingRecord() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("tradingRecord")) {
                this.tradingRecord = (TradingRecord) bundle.getSerializable("tradingRecord");
            }
        }
    }


    /**
     * Non-null only while the choice dialog is open. The submit branch builds a new dialog only
     * when this is null, so repeated taps don't stack dialogs.
     */
    private ParkingInfoDialog printDialog = null;
    /**
     * Type sent on the dialog's confirm. onTypeSelected overwrites it, and both dialog buttons put
     * it back to 2, so each new dialog starts from 2.
     */
    private int printType = 2;
    /**
     * Set to 1 in showParkingError and back to 0 in showCommonResult.
     */
    private int submitState = 0;

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                if (popupHelper != null) {
                    popupHelper.hide();
                }
                finish();
                break;
            case R.id.add_btn:
                // Drops a tap that the guard counts as too quick after the last one on this
                // button, so one tap sends at most one request or dialog.
                if (ClickGuard.isFastClick(R.id.add_btn)) {
                    return;
                }
                // parkingInfo is set only by showParkingInfo. A tap before that response arrives
                // is ignored.
                if (parkingInfo == null) {
                    return;
                }
                if (TextUtils.isEmpty(licensePlateEdit.getText().toString().trim())) {
                    ToastHelper.show("请输入车牌号");
                    return;
                }
                // Seven-character input is checked as a regular plate and eight-character input as
                // a new-energy plate; other lengths go on without a format check. The editor's
                // length filter caps input at 8.
                if (licensePlateEdit.getText().toString().length() == 7) {
                    if (!ViewUtils.isPlateNumber(licensePlateEdit.getText().toString())) {
                        ToastHelper.show("请输入正确的车牌号");
                        return;
                    }
                }
                if (licensePlateEdit.getText().toString().length() == 8) {
                    if (!ViewUtils.isNewEnergyPlateNumber(licensePlateEdit.getText().toString())) {
                        ToastHelper.show("请输入正确的车牌号");
                        return;
                    }
                }
                // When both flags are 1, the user picks a type in the dialog. Confirm sends
                // applyRelief with printType, then resets the type and drops the dialog.
                if (parkingInfo.getCanPrint() == 1 && parkingInfo.getCanUpload() == 1) {
                    if (printDialog == null) {
                        printDialog = new ParkingInfoDialog(mContext, canPrint, canUpload);
                        printDialog.setConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.applyRelief(TTApplication.getInstance().getLoginUserId(),
                                        tradingRecord.getSerialnum(), licensePlateEdit.getText().toString(), printType);
                                printType = 2;
                                printDialog.dismiss();
                                printDialog = null;
                            }
                        });
                        printDialog.setCancelClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                printType = 2;
                                printDialog.dismiss();
                                printDialog = null;
                            }
                        });
                        printDialog.setTypeListener(this);
                        printDialog.show();
                    }
                } else {
                    // Reaching here means the two flags are not both 1, so at most one request
                    // goes out: type 1 when only printing is allowed, type 2 when only uploading
                    // is, and none when neither is.
                    if (parkingInfo.getCanPrint() == 1) {
                        mPresenter.applyRelief(TTApplication.getInstance().getLoginUserId(),
                                tradingRecord.getSerialnum(), licensePlateEdit.getText().toString(), 1);
                    }
                    if (parkingInfo.getCanUpload() == 1) {
                        mPresenter.applyRelief(TTApplication.getInstance().getLoginUserId(),
                                tradingRecord.getSerialnum(), licensePlateEdit.getText().toString(), 2);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_free_car);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // The editor is looked up here because initView does not set it, and the length filter and
        // listeners below need it.
        licensePlateEdit = findViewById(R.id.licese);
        readTradingRecord();
        initToolbar();
        initView();
        // Caps input at 8 characters, the longest plate the submit check accepts.
        licensePlateEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        // A tap on the page background closes the plate keyboard popup if it exists and is
        // showing.
        addFreeCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupHelper == null) {
                    return;
                }
                if (popupHelper.isShowing()) {
                    popupHelper.hide();
                }
            }
        });
        licensePlateEdit.setTextColor(Color.BLACK);
        // Needs the tradingRecord read above; the response arrives in showParkingInfo.
        mPresenter.queryParkingInfo(TTApplication.getInstance().getLoginUserId(), tradingRecord.getSerialnum());
    }


    /**
     * Back first closes a popup that is showing, and finishes the activity only when there is no
     * popup or it is hidden. Returns false for every key, and keys other than back are not handled
     * here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupHelper == null) {
                finish();
            } else {
                if (popupHelper.isShowing()) {
                    popupHelper.hide();
                } else {
                    finish();
                }
            }
        }
        return false;
    }

    @Override
    public void showSuccess() {
        // Saves the submitted plate. showParkingInfo reads this same key back as the prefill when
        // the server sends no plate.
        SpUtils.putString(mContext, "welcomeSharePreferences", "saveCarNumEvent", licensePlateEdit.getText().toString());
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showParkingError() {
        // Locks the editor and the button, then queries parking info again. The redraw in
        // showParkingInfo sets the button state afresh from the new data.
        submitState = 1;
        licensePlateEdit.setEnabled(false);
        submitButton.setEnabled(false);
        submitButton.setBackgroundResource(R.drawable.btn_unable);
        mPresenter.queryParkingInfo(TTApplication.getInstance().getLoginUserId(), tradingRecord.getSerialnum());
    }

    @Override
    public void showParkingInfo(ParkingInfoResp data) {
        // Once this is set, the submit handler no longer returns early on its null check.
        parkingInfo = data.getData().getParkingInfo();
        String statusText = "";
        // The server's plate wins; a null or empty one falls back to the plate saved by
        // showSuccess.
        if (parkingInfo.getPlateNum() != null && !parkingInfo.getPlateNum().equals("")) {
            licensePlateEdit.setText(parkingInfo.getPlateNum());
        } else {
            licensePlateEdit.setText(SpUtils.getString(mContext, "welcomeSharePreferences", "saveCarNumEvent"));
        }
        parkTjText.setText(parkingInfo.getReliefTerm());
        // -1 selects the same-day wording. Any other value is shown as a number of hours, e.g. 24
        // gives "valid within 24 hours after bill settlement".
        if (parkingInfo.getApplyEffectiveTime() == -1) {
            parkTjTimeText.setText("账单结算后当天内有效");
        } else {
            parkTjTimeText.setText("账单结算后" + parkingInfo.getApplyEffectiveTime() + "小时内有效");
        }
        // Masks the serial number as four groups around "****": characters 0–3, 4–7, 24–27 and
        // 28–31. The serial must be at least 32 characters long or substring throws; for a
        // 32-character serial, the middle 16 characters are hidden.
        parkOrderText.setText(tradingRecord.getSerialnum().substring(0, 4) + " " +
                tradingRecord.getSerialnum().substring(4, 8) + " **** " +
                tradingRecord.getSerialnum().substring(24, 28) + " " +
                tradingRecord.getSerialnum().substring(28, 32));
        stationNameText.setText(tradingRecord.getStationName());
        chargeTimeText.setText(tradingRecord.getDuration() + "分钟");
        chargeStartTimeText.setText(tradingRecord.getStartTime());
        chargeEndTimeText.setText(tradingRecord.getEndTime());
        if (parkingInfo.getReliefDesc() != null && !parkingInfo.getReliefDesc().equals("")) {
            parkRemarkText.setText(parkingInfo.getReliefDesc());
        } else {
            parkRemarkText.setText("");
        }
        plateNumText.setTextColor(ContextCompat.getColor(mContext, R.color.textColorGreyC15));
        // The button starts disabled and grey. The status cases below may make it visible, and the
        // canPrint/canUpload check further down sets its final enabled state and background.
        submitButton.setEnabled(false);
        submitButton.setBackgroundResource(R.drawable.btn_unable);
        // Status 1 leaves the editor enabled and marks the plate label red; the other listed
        // statuses lock the editor. Statuses 5 and 7 show the print and remaining counts, e.g.
        // "printed 2 times, 1 left". Status 6 does not make the button visible, and values outside
        // 1–7 leave statusText empty.
        switch (parkingInfo.getStatus()) {
            case 1:
                pendingApplyFlag = 1;
                submitButton.setVisibility(View.VISIBLE);
                plateNumText.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                statusText = "待申请";
                break;
            case 2:
                licensePlateEdit.setEnabled(false);
                submitButton.setVisibility(View.VISIBLE);
                statusText = "上传成功";
                break;
            case 3:
                licensePlateEdit.setEnabled(false);
                submitButton.setVisibility(View.VISIBLE);
                statusText = "减免失败";
                break;
            case 4:
                licensePlateEdit.setEnabled(false);
                submitButton.setVisibility(View.VISIBLE);
                statusText = "减免成功";
                break;
            case 5:
                licensePlateEdit.setEnabled(false);
                submitButton.setVisibility(View.VISIBLE);
                parkStatusLayout.setVisibility(View.VISIBLE);
                statusText = "已打印" + parkingInfo.getPrintCount() + "次," + "剩余" + parkingInfo.getPrintCountRemain() + "次";
                if (parkingInfo.getPrintCountRemain() == 0) {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.btn_unable);
                }
                break;
            case 6:
                licensePlateEdit.setEnabled(false);
                statusText = "已过期";
                break;
            case 7:
                licensePlateEdit.setEnabled(false);
                submitButton.setVisibility(View.VISIBLE);
                parkStatusLayout.setVisibility(View.VISIBLE);
                statusText = "上传成功；" + "已打印" + parkingInfo.getPrintCount() + "次,剩余" + parkingInfo.getPrintCountRemain() + "次";
                if (parkingInfo.getPrintCountRemain() == 0) {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.btn_unable);
                }
                break;
        }
        parkStatusText.setText(statusText);
        canPrint = parkingInfo.getCanPrint();
        canUpload = parkingInfo.getCanUpload();
        String phone = SpUtils.getString(mContext, "welcomeSharePreferences", "USERNAME");
        // Masks the saved user name, keeping characters 0–2 and 7–10, so the name must be at least
        // 11 characters long. An 11-digit phone number shows its first 3 and last 4 digits.
        userPhoneText.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        moveCursorToEnd();
        // Runs after the status switch, so a record with isPrint 0 hides the button and the status
        // row whatever status was set.
        if (tradingRecord.getIsPrint() == 0) {
            submitButton.setVisibility(View.GONE);
            licensePlateEdit.setEnabled(false);
            parkStatusLayout.setVisibility(View.GONE);
            noParkText.setVisibility(View.VISIBLE);
        } else {
            noParkText.setVisibility(View.GONE);
        }
        // Runs last, so it decides whether the button is enabled: on when either flag is 1, off
        // when both are 0. This also applies after the zero-remaining checks above.
        if (parkingInfo.getCanPrint() == 0 && parkingInfo.getCanUpload() == 0) {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.btn_unable);
        } else {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.button_bg_selector);
        }
        // Registered again on every showParkingInfo call. The popup is built once, on the first
        // touch, with hasText taken from the editor at that moment; later touches only show it.
        // Returning false lets the editor still handle the touch.
        licensePlateEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupHelper == null) {
                    popupHelper = new AutoCompletePopup(AddFreeCarActivity.this, licensePlateEdit);
                    if (licensePlateEdit.getText().toString().equals("")) {
                        popupHelper.setHasText(false);
                    } else {
                        popupHelper.setHasText(true);
                    }
                    popupHelper.prepare();
                    popupHelper.show();
                } else {
                    popupHelper.show();
                }
                return false;
            }
        });
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void showCommonResult(CommonResp data) {
        licensePlateEdit.setEnabled(true);
        submitState = 0;
        // "-5" changes nothing beyond re-enabling the editor above. "5" locks the editor and the
        // button again, and shows the expired text when the loaded status was 1. Any other result
        // re-enables the button and reloads parking info, which redraws the screen.
        if (data.getResult().equals("-5")) {
        } else if (data.getResult().equals("5")) {
            // 待申请
            if (pendingApplyFlag == 1) {
                licensePlateEdit.setEnabled(false);
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(R.drawable.btn_unable);
                parkStatusText.setText("已过期");
                plateNumText.setTextColor(ContextCompat.getColor(mContext, R.color.textColorGreyC15));
            } else {
                plateNumText.setTextColor(ContextCompat.getColor(mContext, R.color.textColorGreyC15));
                licensePlateEdit.setEnabled(false);
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(R.drawable.btn_unable);
            }
        } else {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.button_bg_selector);
            mPresenter.queryParkingInfo(TTApplication.getInstance().getLoginUserId(), tradingRecord.getSerialnum());
        }
    }

    @Override
    public void onTypeSelected(View v, int type) {
        // Called by the dialog when the user picks a type; the value is sent on confirm.
        printType = type;
    }
}
