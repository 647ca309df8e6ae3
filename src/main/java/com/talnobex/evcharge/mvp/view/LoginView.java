/*
 * View contract for login: a success signal, the LoginInfoResp data, logout, and a car brand/model
 * picker event.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.event.PickerCarBrandModelEvent;
import com.talnobex.evcharge.network.response.LoginInfoResp;

public interface LoginView extends BaseView {
    void onLoginSuccess();

    void showLoginInfo(LoginInfoResp data);

    void onLogout();

    void showCarBrandModel(PickerCarBrandModelEvent event);
}
