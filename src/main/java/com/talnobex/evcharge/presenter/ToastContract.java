package com.talnobex.evcharge.presenter;

/**
 * Asks the backend for the user's info.
 */
public interface ToastContract {
    void queryUserInfo(String userId);
}
