package com.talnobex.evcharge.presenter;

/**
 * One-card charge list: load the list, and stop charging for the given guns and orders.
 */
public interface OrderPresenterContract {
	public void loadChargeList(String userId, String searchKey);
	public void stopCharge(String userId, String gunNum, String orderNo);
}
