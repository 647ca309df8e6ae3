/*
 * Drives the charge flow once a pile and gun are known, either from a scanned code or from two
 * typed input dialogs. A typed pile number goes through submitCode, which checks network and login
 * and then either asks the presenter for the gun list or treats the text as a scan result.
 * showUserPhone builds scanData and, when balanceType is 1, runs handleBalance, which warns on a
 * zero or low balance before requestVerifyOpt; otherwise it verifies at once. useInputMode carries
 * a recharge trip over to the later balance recheck done through onEditStart and
 * updateUserProfile.
 */
package com.talnobex.evcharge.ue.ui.scan;

import android.os.Bundle;
import android.view.View;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.ProfileEditView;
import com.talnobex.evcharge.presenter.ScanPresenter;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.ActivityToastEvent;
import com.talnobex.evcharge.network.response.ScanData;
import com.talnobex.evcharge.network.response.UserResp;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.view.dialog.ConfirmDialog;
import com.talnobex.evcharge.util.SpUtils;

public class ScanChargeActivity extends BaseScanActivity<ScanPresenter> implements ProfileEditView {

    private final String TAG = ScanChargeActivity.class.getSimpleName();

    /**
     * Cached balance prompt; tipDialogType records which variant it was built as, with -1 meaning
     * none has been built yet.
     */
    private ConfirmDialog tipDialog = null;
    private int tipDialogType = -1;
    /**
     * Pile, gun and QR code of the current attempt, set by showUserPhone and read by every
     * requestVerifyOpt call in this class.
     */
    private ScanData scanData;
    private boolean chargeFlag;
    private boolean autoCharge = true;
    /**
     * Set true when the user leaves for recharge from the zero-balance prompt and false when
     * leaving from the low-balance prompt; while true, handleBalance verifies any positive balance
     * without the under-20 warning.
     */
    private boolean useInputMode = false;

    /**
     * Closes the prompt, then either re-queries the profile so updateUserProfile rechecks the
     * balance, or verifies straight away with the key pileNum_gunNo; for example, pile 123 and gun
     * 2 give "123_2".
     */
    @Override
    public void onEditStart() {
        // setShowing(false) pairs with the setShowing(true) that comes before each show in
        // handleBalance.
        tipDialog.setShowing(false);
        tipDialog.dismiss();
        if (useInputMode) {
            mPresenter.queryUserInfo(TTApplication.getInstance().getLoginUserId());
        } else {
            mPresenter.requestVerifyOpt(TTApplication.getInstance().getLoginUserId(), scanData.getPileNum() + "_"
                    + scanData.getGunNo(), scanData.getQrCode());
        }
    }

    @Override
    public void onEditEnd() {
        onLoginRequired();
    }

    @Override
    public void onClickEffective(View v) {
        super.onClickEffective(v);
        switch (v.getId()) {
            case R.id.ok_btn:
                // Confirm type 0 sends the user to login handling and type 2 starts charging
                // directly; any other type only closes the dialog.
                int type = (Integer) confirmDialog.getConfirmType();
                switch (type) {
                    case 0:
                        onLoginRequired();
                        break;
                    case 2:
                        mPresenter.directStartCharge(TTApplication.getInstance().getLoginUserId());
                        break;
                }
                confirmDialog.dismiss();
                break;
            case R.id.cancel_btn:
                onLoginRequired();
                confirmDialog.dismiss();
                break;
            case R.id.ok_input_btn:
                // Input type 6 is the pile number step, 7 the gun number step and 8 a reservation
                // change; any other type leaves the input dialog open.
                int dialogType = (Integer) currentDialog.getInputType();
                switch (dialogType) {
                    case 6:
                        showInputGunDialog();
                        break;
                    case 7:
                        showEnterGunDialog();
                        break;
                    case 8:
                        // Only a positive value from getValidDuration is sent as the bill id; zero
                        // or a negative value skips the request.
                        int billId = getValidDuration();
                        if (billId > 0) {
                            mPresenter.modifyReservation(TTApplication.getInstance().getLoginUserId(), billId);
                        }
                        break;
                }
                break;
        }
    }

    //输入充电枪口号
    public void showEnterGunDialog() {
        // Joins the pile id stored in the presenter with the typed gun number, so pile "P1" and
        // gun "2" become "P1_2", and sends it down the scan-result path.
        String gunNo = currentDialog.getInputText();
        showUserPhone(mPresenter.getPileId() + "_" + gunNo);
        currentDialog.dismiss();
    }

    //输入充电桩号
    public void showInputGunDialog() {
        // The typed pile id is stored in the presenter first, because submitCode here and the
        // later gun step both read it back from there.
        String pileId = currentDialog.getInputText();
        mPresenter.setPileId(pileId);
        submitCode(mPresenter.getPileId(), R.string.input_gun_msg_text);
        currentDialog.dismiss();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds an activity component on top of the app component and injects this screen's
        // members into it.
        ActivityComponentImpl.newBuilder()
                .appComponent(appComponent)
                .build()
                .injectScanChargeActivity(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != mPresenter) {
            // Charge mode 2 is set before the view and context are attached.
            mPresenter.setChargeMode(2);
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view and context references to this activity before the base
        // teardown runs.
        if (null != mPresenter) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    /**
     * Balance gate. A balance of 0 or below shows prompt type 0. A balance under 20 shows prompt
     * type 1, unless useInputMode is set. Otherwise verification starts at once. For example, 15
     * gives a prompt, 25 verifies, and 0 gives the zero-balance prompt.
     */
    private void handleBalance(Double mBalance) {
        if (mBalance <= 0) {
            // The dialog is cached and rebuilt whenever the needed type (0 or 1) differs from the
            // cached one, so each branch gets its own listeners.
            if (null == tipDialog || tipDialogType != 0) {
                tipDialog = new ConfirmDialog(mContext, 0);
                tipDialogType = 0;
                // The left button closes the prompt and returns to login handling; the right one
                // opens recharge and sets useInputMode for the later recheck.
                tipDialog.setLeftButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        onLoginRequired();
                    }
                });
                tipDialog.setRightButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.openRecharge(mContext, null, false, "null", "isScan");
                        useInputMode = true;
                    }
                });
            }
            tipDialog.setShowing(true);
            tipDialog.show();
        } else {
            // After a recharge trip that started at the zero-balance prompt, any positive balance
            // is accepted without a warning.
            if (useInputMode) {
                mPresenter.requestVerifyOpt(TTApplication.getInstance().getLoginUserId(), scanData.getPileNum() + "_"
                        + scanData.getGunNo(), scanData.getQrCode());
            } else {
                if (mBalance < 20) {
                    if (null == tipDialog || tipDialogType != 1) {
                        tipDialog = new ConfirmDialog(mContext, 1);
                        tipDialogType = 1;
                        // The left button goes on to verification despite the low balance; the
                        // right one opens recharge and clears useInputMode.
                        tipDialog.setLeftButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.requestVerifyOpt(TTApplication.getInstance().getLoginUserId(), scanData.getPileNum()
                                        + "_" + scanData.getGunNo(), scanData.getQrCode());
                            }
                        });
                        tipDialog.setRightButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityNavigator.openRecharge(mContext, null, false, "null", "isScan");
                                useInputMode = false;
                            }
                        });
                    }
                    tipDialog.setShowing(true);
                    tipDialog.show();
                } else {
                    mPresenter.requestVerifyOpt(TTApplication.getInstance().getLoginUserId(), scanData.getPileNum() + "_"
                            + scanData.getGunNo(), scanData.getQrCode());
                }
            }
        }
    }

    @Override
    public void showUserPhone(String decodeResult) {
        // The decoded result is stored first because every verification path reads scanData.
        scanData = buildScanData(decodeResult);
        // Only balanceType 1 runs the balance gate, with balance converted through Double.valueOf.
        if (balanceType == 1) {
            handleBalance(Double.valueOf(balance));
        } else {
            mPresenter.requestVerifyOpt(TTApplication.getInstance().getLoginUserId(), scanData.getPileNum() + "_"
                    + scanData.getGunNo(), scanData.getQrCode());
        }
    }

    private void submitCode(String code, int num) {
        // Without network, a toast event is posted and nothing else happens.
        if (!TTApplication.isNetworkAvailable()) {
            mPresenter.expectToast();
            EventBusManager.getInstance().post(new ActivityToastEvent(R.string.network_disconnect_text, ""));
            return;
        }
        if (TTApplication.getInstance().isLoggedIn()) {
            // A 20-character code is queried for its gun list, with the getGunList flag stored as
            // "1". Any other length stores "0" and is handled directly as a scan result.
            if (code.length() == 20) {
                SpUtils.putString(mContext, "welcomeSharePreferences", "getGunList", "1");
                mPresenter.queryGunList(code);
            } else {
                SpUtils.putString(mContext, "welcomeSharePreferences", "getGunList", "0");
                showUserPhone(code);
            }
        } else {
            // When not logged in, a login toast event is posted and the screen finishes.
            mPresenter.expectToast();
            EventBusManager.getInstance().post(new ActivityToastEvent(R.string.login_msg_text, ""));
            finish();
        }
    }

    //查询用户信息
    @Override
    public void updateUserProfile(UserResp resp) {
        // Replaces the cached balance with the profile's value and runs the gate again, so the
        // balance is rechecked after a recharge.
        balance = resp.getData().getUserInfo().getBalance();
        handleBalance(Double.valueOf(this.balance));
    }

}
