/*
 * Lets a user add, edit or view one vehicle: name, brand and model, and a plate made of a picked
 * region prefix plus typed characters. The "type" extra picks one of five page modes; that choice
 * sets the title, the left toolbar action, the save mode and whether fields can be edited. Saving
 * sends the fields to CarInfoPresenter, which reports back through the LoginView callbacks on this
 * activity. In mode 0, a successful save logs the user in with the stored account, saves the
 * session and posts AddCarEvent. Other modes close the page, and mode 4 posts AddCarEvent first.
 */
package com.talnobex.evcharge.user.ui.car;

import com.talnobex.evcharge.injection.AppComponentImpl;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.SettingInfo;
import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.LoginView;
import com.talnobex.evcharge.presenter.CarInfoPresenter;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.AddCarEvent;
import com.talnobex.evcharge.network.event.PickerCarBrandModelEvent;
import com.talnobex.evcharge.network.response.LoginInfoResp;
import com.talnobex.evcharge.network.response.entity.DateInfo;
import com.talnobex.evcharge.network.response.entity.GetUserVehicleItem;
import com.talnobex.evcharge.network.response.entity.LoginInfoItem;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AreaPickerDialog;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DateInfoCallback;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PasswordTransformation;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 添加车辆
 */
public class AddCarActivity extends BaseIIActivity<CarInfoPresenter> implements LoginView {

    private static final String TAG = AddCarActivity.class.getSimpleName();

    private LinearLayout modelLayout;

    private List<Map<String, Object>> brandItems = new ArrayList<>();
    private List<Map<String, Object>> modelItems = new ArrayList<>();

    /**
     * Vehicle passed in through the "getUserVehicleItem" extra. When it is null the success and
     * failure toasts use the "add" wording, otherwise the "edit" wording.
     */
    private GetUserVehicleItem vehicleItem;
    /**0,添加后登录 1,直接添加车辆 2,编辑车辆 3,查看车辆 4,添加后发送AddCarEvent
     * */
    private int pageType = 999;

    /**
     * Model id sent on save. It is filled by fillVehicleInfo or by a picker result in
     * showCarBrandModel. Outside mode 0, an empty value blocks saving.
     */
    private String modelId = "";

    /**0:add,1:edit*/
    private int saveMode = 0;

    /**为1时保存成功后发送AddCarEvent*/
    private int postAddEventFlag = 0;
    /**
     * 车辆名称*/
    private TextView carNameText;
    /**
     * 车辆品牌 型号*/
    private TextView modelText;
    /**
     * 车牌前缀*/
    private TextView firstPlateText;
    /**
     * 车牌其余部分*/
    private EditText lastPlateEdit;
    /**
     * 添加车辆按钮*/
    private Button saveButton;

    /**
     * Opens the region picker; the chosen item's value replaces the plate prefix text.
     */
    private void showAreaPicker() {
        new AreaPickerDialog(this, "请选择归属地", new DateInfoCallback() {
            @Override
            public void onDateInfoSelected(DateInfo dateInfo) {

                firstPlateText.setText(dateInfo.getValue());

            }
        }).show();
    }

    /**
     * Must run after setContentView, because it looks up views and then sets them up to match
     * pageType. The intent extras are read first, so the switch and fillVehicleInfo see the
     * passed-in mode and vehicle.
     */
    private void initView() {

        // Registers this activity with the presenter so its results come back to the LoginView
        // methods. onDestroy undoes this.
        if (this.mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();

            if (bundle.containsKey("type")) {
                pageType = bundle.getInt("type");
            }

            if (bundle.containsKey("getUserVehicleItem")) {
                vehicleItem = (GetUserVehicleItem) bundle.getSerializable("getUserVehicleItem");
            }

        }

        modelLayout = (LinearLayout) findViewById(R.id.select_car_model);
        carNameText = (TextView) findViewById(R.id.car_name_text);
        modelText = (TextView) findViewById(R.id.car_modle);
        firstPlateText = (TextView) findViewById(R.id.car_num_first);
        // Default plate prefix. In modes 2 and 3 fillVehicleInfo overwrites it with the stored
        // one.
        firstPlateText.setText(R.string.defaultCarNum);
        lastPlateEdit = (EditText) findViewById(R.id.car_number_last);
        lastPlateEdit.setTransformationMethod(new PasswordTransformation());
        saveButton = (Button) findViewById(R.id.btn_add_mycar_save);

        ViewUtils.setClickListener(modelLayout, this);
        ViewUtils.setClickListener(firstPlateText, this);
        ViewUtils.setClickListener(saveButton, this);

        TTToolbar mTitleBar = (TTToolbar) findViewById(R.id.toolbar);

        // Limits typed plate characters to 6 in every mode. View mode (3) replaces this with a
        // limit of 7 after filling the fields.
        lastPlateEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // Modes 0, 1 and 4 add (saveMode 0), mode 2 edits (saveMode 1) and mode 3 is read-only.
        // Only mode 0 shows a text left action in place of the back icon.
        switch (pageType) {
            case 0:
                mTitleBar.setTitle(R.string.add_car_title);
                mTitleBar.setLeftTitleAction(R.string.add_car_text2, this);
                saveMode = 0;
                saveButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTitleBar.setTitle(R.string.add_car_title);
                mTitleBar.setLeftIcon(R.drawable.ic_left, this);
                saveMode = 0;
                saveButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTitleBar.setTitle(R.string.edit_text);
                mTitleBar.setLeftIcon(R.drawable.ic_left, this);
                saveMode = 1;
                fillVehicleInfo();
                saveButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTitleBar.setTitle(R.string.add_car_text3);
                mTitleBar.setLeftIcon(R.drawable.ic_left, this);
                saveButton.setVisibility(View.GONE);
                carNameText.setEnabled(false);
                modelLayout.setEnabled(false);
                firstPlateText.setEnabled(false);
                lastPlateEdit.setEnabled(false);
                fillVehicleInfo();
                lastPlateEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                break;
            case 4:
                mTitleBar.setTitle(R.string.add_car_title);
                mTitleBar.setLeftIcon(R.drawable.ic_left, this);
                saveMode = 0;
                postAddEventFlag = 1;
                saveButton.setVisibility(View.VISIBLE);
                break;
        }


        mPresenter.onComplete();
    }

    /**
     * Copies the passed vehicle into the fields; does nothing if none was passed. Model text:
     * brand "A" with model null gives "A"; both present gives "A" followed by the model; both null
     * gives "--". The plate's first two characters become the prefix and the rest goes to the edit
     * box, so a seven-character plate splits 2 + 5.
     */
    private void fillVehicleInfo() {
        if (vehicleItem == null) {
            return;
        }
        carNameText.setText(vehicleItem.getCarName());
        if (vehicleItem.getBrandName() == null) {
            if (vehicleItem.getModelName() != null) {
                modelText.setText(vehicleItem.getModelName());
            } else {
                modelText.setText("--");
            }
        }
        if (vehicleItem.getModelName() == null) {
            if (vehicleItem.getBrandName() != null) {
                modelText.setText(vehicleItem.getBrandName());
            } else {
                modelText.setText("--");
            }
        }
        if (vehicleItem.getBrandName() != null && vehicleItem.getModelName() != null) {
            modelText.setText(vehicleItem.getBrandName() + vehicleItem.getModelName());
        }
        firstPlateText.setText(vehicleItem.getPlateNumber().substring(0, 2));
        lastPlateEdit.setText(vehicleItem.getPlateNumber().substring(2, vehicleItem.getPlateNumber().length()));
        modelId = vehicleItem.getVehicleModeId();
    }

    /**
     * Save-success path. In mode 0 it goes on to log in instead of closing. Otherwise it closes
     * the page, posting AddCarEvent first only when mode 4 set postAddEventFlag.
     */
    @Override
    public void onLogout() {
        if (vehicleItem == null) {
            ToastHelper.showShortToast(R.string.add_car_success_text);
        } else {
            ToastHelper.showShortToast(R.string.edit_car_success_text);
        }
        if (pageType == 0) {
            loginAndRegisterPush(false);
        } else {
            if (postAddEventFlag==1){
                EventBusManager.getInstance().post(new AddCarEvent());
            }
            finish();
        }

    }

    /**
     * Save-failure path: only shows the add or edit failure toast and stays on the page so the
     * user can retry.
     */
    @Override
    public void onLoginSuccess() {
        if (vehicleItem == null) {
            ToastHelper.showShortToast(R.string.add_car_fail_text);
        } else {
            ToastHelper.showShortToast(R.string.edit_car_fail_text);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // 屏蔽掉返回按钮
        if (pageType == 0 && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.select_car_model:
                ActivityNavigator.openPickCarBrandModel(mContext);
                break;

            case R.id.car_num_first:
                ViewUtils.hideSoftInput(this, firstPlateText);
                showAreaPicker();
                break;

            // Mode 0 saves only after the permission callback reports true. It checks just the
            // typed plate part, takes the user id from stored preferences and sends an empty
            // vehicle id. Other modes check name, model and plate in that order and stop at the
            // first empty one.
            case R.id.btn_add_mycar_save:
                if (pageType == 0) {
                    PermissionUtil.requestPermission(this, new BooleanCallback() {
                        @Override
                        public void doCallBack(boolean b) {
                            if (b) {
                                if (lastPlateEdit.getText().toString().equals("")) {
                                    ToastHelper.showShortToast(R.string.car_no_null_text);
                                    return;
                                }
                                String carModelId = modelId;
                                String userId = SpUtils.getString(mContext, "welcomeSharePreferences", "userId");
                                // Plate sent as prefix + typed part upper-cased, for example
                                // prefix "XY" and "ab12c" give "XYAB12C".
                                mPresenter.saveVehicle(userId, carNameText.getText().toString().trim(), firstPlateText.getText().toString() + lastPlateEdit.getText().toString().toUpperCase(), carModelId, "", saveMode);
                            }
                        }
                    }, R.string.open_phone_text);
                } else {
                    if (TextUtils.isEmpty(carNameText.getText().toString().trim())) {
                        ToastHelper.showShortToast(R.string.car_name_null_text);
                        return;
                    }
                    if (TextUtils.isEmpty(modelId)) {
                        ToastHelper.showShortToast(R.string.car_model_null_text);
                        return;
                    }
                    if (lastPlateEdit.getText().toString().equals("")) {
                        ToastHelper.showShortToast(R.string.car_no_null_text);
                        return;
                    }
                    // A vehicle id is sent only in edit mode (2). The empty id in other modes goes
                    // with saveMode 0.
                    String id = "";
                    if (pageType == 2) {
                        id = vehicleItem.getId();

                    }
                    String carModelId = modelId;
                    String userId = TTApplication.getInstance().getLoginUserId();
                    mPresenter.saveVehicle(userId, carNameText.getText().toString().trim(), firstPlateText.getText().toString() + lastPlateEdit.getText().toString().toUpperCase(), carModelId, id, saveMode);
                }
                break;

            // Mode 0 lets the user skip adding a car: once permission is granted it logs in and
            // sets the app's tab index to 1.
            case R.id.rightActionView:
                if (pageType == 0) {
                    PermissionUtil.requestPermission(this, new BooleanCallback() {
                        @Override
                        public void doCallBack(boolean b) {
                            if (b) {
                                loginAndRegisterPush(false);
                                TTApplication.getInstance().setTabIndex(1);
                            }
                        }
                    }, R.string.open_phone_text);
                }
                break;

            case R.id.leftActionView:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_personal_add_mycar);
        initView();
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter so results arriving after the page is destroyed do not reach this
        // activity.
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Builds a local account record from the login response, reusing the password stored in
     * preferences. It saves the record and makes it the app's current user and session token.
     */
    private void saveLoginInfo(LoginInfoResp resp) {
        LoginInfoItem loginInfoItem = resp.getData().getUserInfo();
        final UserAccount loginUser = new UserAccount();
        loginUser.setAccount(loginInfoItem.getUsername());
        String pwd = SpUtils.getString(mContext, "welcomeSharePreferences",
                "password");
        loginUser.setPassword(pwd);
        loginUser.setLoginStatus("1");
        loginUser.setLoginDate(new Date());
        loginUser.setNickName(loginInfoItem.getNickname());
        loginUser.setUserId(loginInfoItem.getUserId());

        loginUser.save();
        TTApplication.getInstance().setCurrentUser(loginUser);
        TTApplication.getInstance().setSessionToken(resp.getData().getToken());
    }

    /**
     * Logs in with the account and password stored in preferences; if no network is available it
     * only shows a toast. Each call in this class passes false, so the device-id permission branch
     * runs only for a true argument: with no device id it asks for permission, retries with false
     * and returns without logging in.
     */
    private void loginAndRegisterPush(boolean isSessionTimeout) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        String registrationId = JPushInterface.getRegistrationID(this);
        String userName = SpUtils.getString(mContext, "welcomeSharePreferences",
                "account");
        String userPwd = SpUtils.getString(mContext, "welcomeSharePreferences",
                "password");
        String deviceId = TTApplication.getInstance().getPhoneDeviceId();
        if (isSessionTimeout) {
            if (deviceId == null || deviceId.equals("")) {
                PermissionUtil.requestPermission(this, new BooleanCallback() {
                    @Override
                    public void doCallBack(boolean b) {
                        if (b) {
                            loginAndRegisterPush(false);
                        }
                    }
                }, R.string.open_phone_text);
                return;
            }
        }
        // Push is resumed and the registration id sent only when SettingInfo allows push for this
        // account. Otherwise null is sent in its place and push is stopped.
        if (SettingInfo.supportPush(userName)) {
            // 支持推送功能，开启推送
            mPresenter.login(userName, userPwd, registrationId, deviceId);
            JPushInterface.resumePush(getApplicationContext());
        } else {
            // 不支持推送功能，不传推送ID，关闭推送功能
            mPresenter.login(userName, userPwd, null, deviceId);
            JPushInterface.stopPush(getApplicationContext());
        }

    }

    /**
     * Login-success path reached from mode 0. After storing the session and posting the user info,
     * it shows a loading dialog for 3000 ms. Then it dismisses the dialog, posts AddCarEvent and
     * closes.
     */
    @Override
    public void showLoginInfo(LoginInfoResp resp) {
        saveLoginInfo(resp);

        EventBusManager.getInstance().post(resp.getData().getUserInfo());
        DialogManager.showLoadingDialog(mContext, R.string.loading);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogManager.dismissLoadingDialog();
                EventBusManager.getInstance().post(new AddCarEvent());
                finish();
            }
        }, 3000);
    }

    /**
     * Picker result: saves the model id for saving and shows brand and model joined with no
     * separator.
     */
    @Override
    public void showCarBrandModel(PickerCarBrandModelEvent event) {
        modelId = event.getmodelId();
        modelText.setText(event.getBrand() + event.getModel());
    }
}
