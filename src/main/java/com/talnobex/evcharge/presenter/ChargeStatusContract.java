package com.talnobex.evcharge.presenter;

/**
 * Contract for reporting charge status messages and notices.
 */
public interface ChargeStatusContract {
    void showMessage(String message);

    void showNotice(String noticeTitle, String noticeMessage);

    void resetState();
}
