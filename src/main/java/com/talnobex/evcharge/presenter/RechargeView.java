package com.talnobex.evcharge.presenter;

/**
 * View callbacks for the steps of a recharge, each keyed by pile and gun where given.
 */
public interface RechargeView {

    void showRechargeDialogWithCode(String pileId, String gunNo, String eventCode, String message);

    void showRechargeDialog(String pileId, String gunNo, String message);

    void showRechargeNotice(String pileId, String gunNo);

    void showRechargeResult(String pileId, String gunNo, String message);

    void showRechargeError(String pileId, String gunNo);

    void showRechargeTip(String message);

    void showRechargeMessage(String message);
}
