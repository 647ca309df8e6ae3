package com.talnobex.evcharge.presenter;

/**
 * View callback for showing pile and gun info from a scan.
 */
public interface ScanResultView {

    void showPileGunInfo(String data);
}
