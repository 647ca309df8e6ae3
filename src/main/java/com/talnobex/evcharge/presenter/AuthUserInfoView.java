package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.response.entity.AuthUserInfo;

/**
 * Sends the user's edited auth info to the backend.
 */
public interface AuthUserInfoView {

    public void updateAuthUserInfo(AuthUserInfo authUserInfo);
}
