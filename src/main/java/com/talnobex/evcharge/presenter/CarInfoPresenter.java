/*
 * Handles the vehicle-info screen's requests (car model lookup, login, and adding or editing a
 * vehicle) by calling the injected ApiClient with per-instance tags. It then reacts to the tagged
 * responses, which EventBus delivers on the main thread. A login reply reaches the LoginView only
 * when it carries loginInfoTag, passes the error check and includes user info. Add and edit
 * replies share one CommonResp handler, and the brand/model picker event is passed to the view
 * without a tag check.
 */
package com.talnobex.evcharge.presenter;

import android.text.TextUtils;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.LoginView;
import com.talnobex.evcharge.network.event.PickerCarBrandModelEvent;
import com.talnobex.evcharge.network.response.CarBrandResp;
import com.talnobex.evcharge.network.response.CarModelResp;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.LoginInfoResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarInfoPresenter extends BasePresenter<LoginView> implements ActionCallback {

    private static final String TAG = "k";
    /**
     * There are five tags, from hashCode()+1 to +5. Add and update use separate tags even though
     * their replies are handled alike.
     */
    private int addTag = this.hashCode() + 1;
    private int carInfoTag = this.hashCode() + 2 ;
    private int brandTag = this.hashCode() + 3 ;
    private int loginInfoTag = this.hashCode() + 4 ;
    private int updateTag = this.hashCode() + 5;

    @Inject
    public CarInfoPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void queryCarModels(String brandId) {
        // When offline, the model lookup is dropped without any message to the user.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }

        repository.getCarModels(view.getCompositeSubscription(), brandId, brandTag);
    }

    @Override
    public void login(String userName, String password, String registrationId, String deviceId) {
        repository.login(view.getCompositeSubscription(), userName, password, registrationId, deviceId, context, loginInfoTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfoResp resp) {
        if (resp == null)
            return;
        if (resp.getTag() == loginInfoTag) {
            if (ViewUtils.handleRespError(context,resp)) {
                return;
            }
            if (resp.hasAdaptaData()) {
                // A successful reply without data or user info is ignored silently, while a failed
                // reply shows the server message.
                if (resp.getData() == null || resp.getData().getUserInfo() == null)
                    return;
                view.showLoginInfo(resp);
            } else {
                ToastHelper.showShortToast(resp.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CarBrandResp resp) {
    
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CarModelResp resp) {
     
    }


    @Override
    public void saveVehicle(String userId, String carName, String plateNumber, String modelId,String vehicleId,int saveMode) {
        // Fields are checked in order: userId, then carName, then plateNumber. Only the first empty one is
        // reported. modelId and vehicleId are not checked.
        if (TextUtils.isEmpty(userId)) {
            ToastHelper.showShortToast(R.string.car_name_null_text);
            return;
        }
        if (TextUtils.isEmpty(carName)) {
            ToastHelper.showShortToast(R.string.car_no_null_text);
            return;
        }
        if (TextUtils.isEmpty(plateNumber)) {
            ToastHelper.showShortToast(R.string.car_model_null_text);
            return;
        }
        // The network is checked only after the field checks, so an empty field is reported even
        // when the device is offline.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        DialogManager.showLoadingDialog(context,R.string.loading);
        //添加车辆
        if(saveMode == 0) {
            repository.addVehicle(view.getCompositeSubscription(), userId, carName, plateNumber, modelId, addTag);
        }else{
            //编辑车辆
            repository.updateUserVehicle(view.getCompositeSubscription(), userId, carName, plateNumber, modelId,vehicleId, updateTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        // Add and update replies take the same path, so the view cannot tell which of the two
        // requests finished.
        if(resp.getTag() == addTag || resp.getTag() == updateTag) {
            if (resp.hasAdaptaData()) {
                view.onLogout();
            } else {
                view.onLoginSuccess();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PickerCarBrandModelEvent event) {
        // The picker event has no tag, so every non-null event that arrives is passed to the view.
        if (event != null) {
            view.showCarBrandModel(event);
        }
    }

    @Override
    public void onComplete() {

    }
}
