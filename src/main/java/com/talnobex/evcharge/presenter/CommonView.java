package com.talnobex.evcharge.presenter;

/**
 * Small view for toasts, plate text and clearing.
 */
public interface CommonView
{
	void showToast(String content);
	void showPlate(String content);
	void clear();
}
