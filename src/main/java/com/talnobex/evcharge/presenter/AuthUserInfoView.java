package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.response.entity.AuthUserInfo;

/**
 * View callback that receives the fetched authenticated-user info.
 */
public interface AuthUserInfoView {

    public void showAuthUserInfo(AuthUserInfo authUserInfo);
}
