package com.talnobex.evcharge.presenter;

/**
 * Password reset requests: reset the password with a verification code, or request that code.
 */
public interface ShareView {
    void resetPassword(String phoneNum, String newPassword, String code);

    void requestAuthCode(String mobile, String smsType, String sign, String timeStamp);
}
