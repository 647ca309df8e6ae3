package com.talnobex.evcharge.presenter;

/**
 * Submit and confirm take the same arguments; a code is sent to an account.
 */
public interface CredentialView {
    void submitCredentials(String memberId, String pin, int pileType);
    void confirmCredentials(String memberId, String pin, int pileType);
    void sendVerificationCode(String account);
}
