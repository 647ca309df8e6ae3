package com.talnobex.evcharge.presenter;

/**
 * Callbacks a presenter uses to push progress, results, pile detail and messages to its view.
 */
public interface PresenterView {


    void showProgress(int progress);

    /**
     * errorCode accompanies success, so a failed result can carry its reason.
     */
    void showResult(boolean success,String errorCode);

    void showPileDetail(String batteryId,String type,String batteryName);

    void showMessage(String errorCode);
}
