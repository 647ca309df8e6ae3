package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.UserRegistrationResp;

/**
 * Adds a callback that receives the response, plus a separate no-argument completion callback.
 */
public interface RegistrationView extends BaseView {

    void showRegistration(UserRegistrationResp resp);

    void showRegistrationDone();
}
