package com.talnobex.evcharge.presenter;

/**
 * View callbacks for showing an order and its state.
 */
public interface OrderView {

    void applyRelief(String pileNo, String gunNo, String mriNo, int cmd);
    void showOrderStatus(String state,String errorTip);
}
