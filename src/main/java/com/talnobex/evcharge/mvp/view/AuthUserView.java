/*
 * Declares one view callback that receives an AuthUserInfo entity.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.AuthUserInfo;

public interface AuthUserView extends BaseView {

    void showAuthUser(AuthUserInfo authUserInfo);

}
