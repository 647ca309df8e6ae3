package com.talnobex.evcharge.presenter;

/**
 * Settings screen requests: logout, push on/off, user info and the version check.
 */
public interface PaymentView {
    void logout(String memberId);
    void queryUserInfo(String memberId);
    void disablePush(String memberId);
    void enablePush(String memberId,String pushId);
    void checkVersion();
}
