/*
 * Camera scanning screen for charging-pile codes, built on the HMS ScanKit RemoteView, with a
 * dialog for typing a code by hand. Each decoded or typed code goes through submitCode. A code of
 * exactly 20 characters is resolved by the presenter; any other code is kept as pendingCode and
 * starts a profile query. The profile reply either posts the parsed ScanData on the event bus and
 * finishes, or runs checkBalance, which may first stop on a recharge or low-balance dialog.
 * Scanning is paused while a code is handled and is resumed one second later through
 * onLoginRequired.
 */
package com.talnobex.evcharge.ue.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.presenter.PileGunPresenter;
import com.talnobex.evcharge.mvp.view.ProfileView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.response.ScanData;
import com.talnobex.evcharge.network.response.UserResp;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseChargeActivity;
import com.talnobex.evcharge.ue.ui.view.DurationInputDialog;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.ue.ui.view.dialog.ConfirmDialog;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ViewUtils;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import java.io.IOException;

/**
 * Subclasses supply a PileGunPresenter subtype. This class also receives surface callbacks and
 * profile replies from that presenter.
 */
public abstract class BaseScanActivity<T extends PileGunPresenter> extends BaseChargeActivity<T> implements SurfaceHolder.Callback, ProfileView {

    /**
     * Prefix that marks the structured code format split apart in buildScanData.
     */
    private static final String HLHT_SCHEME = "hlht://";
    private static final int SCAN_REQUEST_CODE = 666;

    private FrameLayout rimLayout; // 扫描界面框
    private ScanBoxView scanBox; // 扫描框
    private TTToolbar toolbar;
    private Button lightButton;// 闪光灯开关按钮
    private Button inputButton;// 手动输入按钮
    private RemoteView remoteView;

    /**
     * Code waiting for the profile and balance check. showUserPhone sets it, and it is read when
     * the profile reply arrives.
     */
    private String pendingCode;
    int screenWidth;
    int screenHeight;
    private int barHeight;

    private Handler handler;
    private Runnable resumeScanTask;
    private boolean unusedFlag = false;
    private MediaPlayer beepPlayer;
    /**
     * Both channels play the beep at one tenth of full volume.
     */
    private final float BEEP_VOLUME = 0.10f;
    private final String logTag = BaseScanActivity.class.getSimpleName();
    /**
     * Rewinds after each play, so the next start() plays the beep from the beginning again.
     */
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
    private int scanType = 0;

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            scanType = intent.getIntExtra("scanType", 0);
            barHeight = intent.getIntExtra("bar_height", 0);
            // mPresenter must already be injected at this point, because nothing here checks it
            // for null.
            mPresenter.setGunNo(intent.getStringExtra("gunNo"));
        }
    }

    /**
     * The 200 ms vibration runs even when the beep failed to load and beepPlayer is null.
     */
    private void playBeep() {
        if (beepPlayer != null) {
            beepPlayer.start();
        }
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    private void showInputDialog() {
        // Returning early while a dialog is on screen means repeated taps open only one dialog.
        if (currentDialog != null && currentDialog.isShowing()) {
            return;
        }
        // Scanning stays stopped while the user types; only onLoginRequired starts it again.
        pauseScanning();
        currentDialog = new DurationInputDialog(this, R.layout.input_pileno_dialog, this, this, null);

        Window dialogWindow = currentDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = dialogWidth;
        dialogWindow.setAttributes(lp);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(false);
        // Tag 6 tells the OK branch of onClickEffective that the typed text is a pile id.
        currentDialog.setTag(6);
        currentDialog.show();
    }

    private void initView() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_scanning);
        toolbar.setSupportBack(this);
        lightButton = (Button) findViewById(R.id.btn_light);
        ViewUtils.setClickListener(lightButton, this);
        inputButton = (Button) findViewById(R.id.btn_input);
        ViewUtils.setClickListener(inputButton, this);
    }

    /**
     * The player is created once and kept across resumes. If the raw beep cannot be loaded, the
     * player is dropped so playBeep only vibrates.
     */
    private void initBeepPlayer() {
        if (beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(completionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                beepPlayer.prepare();
            } catch (IOException ioe) {
                beepPlayer = null;
            }
        }
    }

    /**
     * Returns the toolbar's current height in pixels, which is 0 until layout has run.
     */
    public int snapshotDuration() {
        return toolbar.getHeight();
    }

    @Override
    public void onEditStart() {
        // This callback dismisses balanceDialog directly, so it relies on checkBalance having
        // created one.
        balanceDialog.setActive(false);
        balanceDialog.dismiss();
        // skipBalanceCheck is true after a recharge was opened from the zero-balance dialog, so
        // the profile is fetched again for a fresh check. Otherwise the pending code is sent
        // unchanged and the screen closes.
        if (skipBalanceCheck) {
            mPresenter.queryUserProfile(TTApplication.getInstance().getLoginUserId(), 0);
        } else {
            EventBusManager.getInstance().post(buildScanData(pendingCode));
            finish();
        }
    }

    /**
     * Both the scanner and the overlay box are paused, so no second result arrives while a code is
     * being handled.
     */
    public void pauseScanning() {
        remoteView.pauseContinuouslyScan();
        scanBox.pauseScan();
    }

    @Override
    public void onEditEnd() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            case R.id.btn_input:
                showInputDialog();
                break;
            case R.id.btn_light:
                // Both branches toggle the torch. Only the button label differs, and it is chosen
                // from the torch state before the toggle.
                if (remoteView.getLightStatus()) {
                    remoteView.switchLight();
                    lightButton.setText(R.string.light_btn_text);
                } else {
                    remoteView.switchLight();
                    lightButton.setText(R.string.clight_btn_text);
                }
                break;
            case R.id.cancel_input_btn:
                // Cancelling manual entry schedules scanning to resume one second later, then
                // closes the dialog.
                onLoginRequired();
                currentDialog.dismiss();
                break;
            case R.id.leftActionView:
                finish();
                break;
            case R.id.ok_input_btn:
                // In charge mode 2 the OK tap is ignored and the dialog stays open.
                if (mPresenter.getChargeMode() == 2) {
                    return;
                }
                if (currentDialog != null && currentDialog.getTag() != null) {
                    int integer = (Integer) currentDialog.getTag();
                    if (integer == 6) {
                        // Tag 6: the trimmed text becomes the pile id and goes through the same
                        // submitCode path as a camera result, with the manual-entry message id.
                        mPresenter.setPileId(currentDialog.getInputText().trim());
                        submitCode(mPresenter.getPileId(), R.string.input_gun_msg_text);
                        currentDialog.dismiss();
                    } else if (integer == 7) {
                        // Tag 7: the untrimmed text is taken as a gun number and joined to the
                        // stored pile id as pileId_gunNo, which is the form buildScanData splits
                        // on the underscore.
                        String gunNo = currentDialog.getInputText();
                        showUserPhone(mPresenter.getPileId() + "_" + gunNo);
                        currentDialog.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapcharge);
        // Order matters: extras and views must be in place before initScanView builds the
        // RemoteView that every later lifecycle call uses.
        readIntentExtras();
        initView();
        initScanView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every activity lifecycle event is passed on to the RemoteView, because the embedded
        // ScanKit scanner runs the camera from these calls.
        remoteView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBeepPlayer();
        // A dialog left open when the screen was paused is dropped on return, and scanning is set
        // to resume.
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
        onLoginRequired();
        remoteView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    /**
     * The surface callbacks only log; the RemoteView runs its own preview.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        DebugLog.logDebugWithTag(logTag, "surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        DebugLog.logError(logTag, "surfaceDestroyed");
    }

    @Override
    public void showErrorCode(int retCode) {
    }

    @Override
    public void showUserPhone(String phoneNo) {
        // Any code that is not 20 characters long ends up here. It is kept for the balance step,
        // and the presenter is asked for the user's profile with flag 1.
        pendingCode = phoneNo;
        mPresenter.queryUserProfile(TTApplication.getInstance().getLoginUserId(), 1);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onLoginRequired() {
        // Resumes the scanner and the box after 1000 ms on a Handler of the calling thread. Each
        // call builds a new Handler and Runnable.
        handler = new Handler();
        resumeScanTask = new Runnable() {
            @Override
            public void run() {
                remoteView.resumeContinuouslyScan();
                scanBox.resumeScan();
            }
        };
        handler.postDelayed(resumeScanTask, 1000);
    }

    /**
     * Turns a code into the event payload and saves the raw code under "qrCode" in shared
     * preferences. Any exception while parsing marks the payload as non-pile data and uses the
     * whole code as the pile number.
     */
    public ScanData buildScanData(String codeStr) {
        ScanData data = new ScanData();
        data.setIsPileData(true);
        data.setQrCode(codeStr);
        SpUtils.putString(this, "welcomeSharePreferences", "qrCode", codeStr);
        try {
            if (codeStr.length() > HLHT_SCHEME.length() ? codeStr.substring(0, HLHT_SCHEME.length()).equalsIgnoreCase(HLHT_SCHEME)
                    : false) {
                String pNumAndGunNo = codeStr.substring(HLHT_SCHEME.length(), codeStr.indexOf("."));
                String temp = codeStr.substring(codeStr.indexOf(".") + 1, codeStr.length());
                String companyId = temp.substring(0, temp.indexOf("/"));
                data.setId(companyId);
                // For the companyuniqueID string, three leading characters are also dropped. For
                // any other id, only the trailing three-character gun part is removed, giving
                // "12345678".
                if (companyId.equals(mContext.getString(R.string.companyuniqueID))) {
                    data.setPileNum(pNumAndGunNo.substring(3, pNumAndGunNo.length() - 3));
                } else {
                    data.setPileNum(pNumAndGunNo.substring(0, pNumAndGunNo.length() - 3));
                }
                // The last three characters are parsed as an int, so "002" becomes "2".
                // Non-digits, or a missing "." or "/", throw into the catch.
                data.setGunNo(String.valueOf(Integer.parseInt(pNumAndGunNo.substring(pNumAndGunNo.length() - 3, pNumAndGunNo.length()))));
            } else {
                // Plain codes: "P01_3" gives pile "P01" and gun "3", and parts after a second
                // underscore are ignored. A trailing underscore, as in "P01_", leaves one part, so
                // reading the second one throws into the catch.
                if (codeStr.contains("_")) {
                    String[] temp = codeStr.split("_");
                    data.setGunNo(temp[1]);
                    data.setPileNum(temp[0]);
                } else {
                    data.setPileNum(codeStr);
                }
            }
        } catch (Exception e) {
            data.setIsPileData(false);
            data.setPileNum(codeStr);
        }
        return data;
    }

    private void initScanView(Bundle savedInstanceState) {
        initBeepPlayer();
        scanBox = (ScanBoxView) this.findViewById(R.id.scan_area);

        rimLayout = this.findViewById(R.id.rim);

        float density = getResources().getDisplayMetrics().density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        int scanBoxWidth = scanBox.getRectWidth();
        int scanBoxHeight = scanBox.getRectHeight();

        int topOffset = scanBox.getTopOffset();
        // The box is centred horizontally: on a 1080-pixel-wide screen a 600-pixel box gets left
        // 240 and right 840. The top comes from the box view's own offset, and recognition is
        // limited to this rectangle.
        int leftOffset = (screenWidth - scanBoxWidth) / 2;

        Rect rect = new Rect();
        rect.left = leftOffset;
        rect.right = leftOffset + scanBoxWidth;
        rect.top = topOffset;
        rect.bottom = topOffset + scanBoxHeight;

        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
            }
        });
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //判断是否有解码结果
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    Log.i(logTag, "result:" + result[0].getOriginalValue());
                    playBeep();
                    mPresenter.setPileId(result[0].getOriginalValue());
                    submitCode(mPresenter.getPileId(), R.string.scan_fail_text);
                }
            }
        });
        // The RemoteView receives the saved state before it is added, filling the parent, to the
        // rim layout.
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rimLayout.addView(remoteView, params);
    }

    @Override
    public void updateUserProfile(UserResp data) {
        // The balance from the refreshed profile is checked against the code stored earlier.
        checkBalance(Double.valueOf(data.getData().getUserInfo().getBalance()), pendingCode);
    }


    private Double balance2;

    @Override
    public void showUserProfile(UserResp data) {
        // Only balance type 1 goes through the balance check. Any other type posts the code at
        // once and closes the screen.
        balance2 = data.getData().getUserInfo().getBalance();
        if (data.getData().getUserInfo().getBalanceType() == 1) {
            checkBalance(balance2, pendingCode);
        } else {
            EventBusManager.getInstance().post(buildScanData(pendingCode));
            finish();
        }
    }

    private void checkBalance(final Double balance, final String qrCode) {
        // A balance of zero or less asks the user to recharge; from 0 up to 20 a warning lets them
        // continue; 20 or more goes straight on. The dialog is built again on each call, so its
        // listeners use the current code and type.
        if (balanceDialog != null) {
            balanceDialog.setActive(false);
            balanceDialog.dismiss();
            balanceDialog = null;
        }
        // Opening a recharge from this dialog sets skipBalanceCheck. A later check with any
        // positive balance, even 5, then skips the warning and posts the code.
        if (balance <= 0) {
            if (balanceDialog == null) {
                balanceDialog = new ConfirmDialog(mContext, 0);
                balanceDialog.setNegativeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        balanceDialog.dismiss();
                    }
                });
                balanceDialog.setPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.openRecharge(mContext, null, false, "null", "isScan");
                        skipBalanceCheck = true;
                    }
                });
            }
            balanceDialog.setActive(true);
            balanceDialog.show();
        } else {
            if (skipBalanceCheck) {
                EventBusManager.getInstance().post(buildScanData(qrCode));
                finish();
            } else if (balance < 20) {
                if (balanceDialog == null) {
                    balanceDialog = new ConfirmDialog(mContext, 1);
                    balanceDialog.setNegativeClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBusManager.getInstance().post(buildScanData(qrCode));
                            balanceDialog.dismiss();
                        }
                    });
                    balanceDialog.setPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openRecharge(mContext, null, false, "null", "isScan");
                            skipBalanceCheck = false;
                        }
                    });
                }

                balanceDialog.setActive(true);
                balanceDialog.show();
            } else {
                EventBusManager.getInstance().post(buildScanData(qrCode));
                finish();
            }
        }
    }

    private void submitCode(String result, int inputTitle) {
        pauseScanning();
        // A code of exactly 20 characters is resolved by the presenter and sets the "getGunList"
        // flag to "1". Any other length sets the flag to "0" and enters the profile and balance
        // path.
        if (result.length() == 20) {
            SpUtils.putString(mContext,"welcomeSharePreferences","getGunList","1");
            mPresenter.resolveGun(result);
        } else {
            SpUtils.putString(mContext,"welcomeSharePreferences","getGunList","0");
            showUserPhone(result);
        }
    }
    /**
     * Shared by checkBalance, which rebuilds it on each call, and by onEditStart, which dismisses
     * it.
     */
    private ConfirmDialog balanceDialog = null;
    /**
     * Set to true when a recharge is opened from the zero-balance dialog. It makes onEditStart
     * query the profile again and makes checkBalance skip the low-balance warning.
     */
    private boolean skipBalanceCheck = false;
}
