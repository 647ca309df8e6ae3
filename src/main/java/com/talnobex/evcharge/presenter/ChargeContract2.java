package com.talnobex.evcharge.presenter;

/**
 * Results of the two-step flow, each reported by gun name.
 */
public interface ChargeContract2 {
	public void showFirstResult(String gunName);
	public void showSecondResult(String gunName);
}
