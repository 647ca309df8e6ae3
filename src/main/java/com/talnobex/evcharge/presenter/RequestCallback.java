package com.talnobex.evcharge.presenter;

public interface RequestCallback {

    /**
     * Implemented by a presenter that sends the login request with the account, password, push
     * registration id and device id.
     */
    void login(String userName, String password, String registrationId, String deviceId);

}
