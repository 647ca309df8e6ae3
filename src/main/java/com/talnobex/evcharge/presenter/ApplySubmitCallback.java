package com.talnobex.evcharge.presenter;

/**
 * Requests the authenticated user's info for the given user id.
 */
public interface ApplySubmitCallback {

    void queryAuthUserInfo(String userId);
}
