package com.talnobex.evcharge.presenter;

/**
 * Requests a page of the user's recharge records: page 1 on a refresh, otherwise the page after
 * the items already shown.
 */
public interface StatusView {
    public void loadRechargeRecords(boolean refresh,String userId,int itemCount);
}
