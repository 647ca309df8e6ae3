package com.talnobex.evcharge.presenter;

/**
 * Two-step order verification: a password first, then an SMS code together with the same order
 * number and password.
 */
public interface OrderPresenterContract {
	public void onFirstInput(String orderSN, String password);
	public void onSecondInput(String smsVerifyCode, String orderSN, String password);
}
