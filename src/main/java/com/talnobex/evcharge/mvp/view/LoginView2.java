/*
 * Declares login view callbacks: a start signal, a handler for a UserInfoEvent, and a callback
 * that receives the login response.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.event.UserInfoEvent;
import com.talnobex.evcharge.network.response.LoginInfoResp;

public interface LoginView2 extends BaseView {

    void onLoginStart();

    void onUserInfoEvent(UserInfoEvent event);

    void showLoginInfo(LoginInfoResp loginInfo);
}
