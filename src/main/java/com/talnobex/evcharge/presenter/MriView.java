package com.talnobex.evcharge.presenter;

/**
 * Shows the detail for one pile number.
 */
public interface MriView {
    void showMriDetail(String pileNo);
}
