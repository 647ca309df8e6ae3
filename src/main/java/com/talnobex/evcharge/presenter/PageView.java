package com.talnobex.evcharge.presenter;

/**
 * View callbacks for a page: dialogs, messages, navigation, refresh and a status code.
 */
public interface PageView
{
	void dismissDialog();
	void onFinish();
	void onBack();
		
	void showCoupon(String data);
	void showPrompt(String data);
	void showResult(String data);
	void showDialog(String message,String button);
	void checkCardStatus(String data);
	void showWarning(String message);
	void showTitle(String message);
	void showDetail(String data);
	void showError(String error);
	void hideLoading();
	
	void onSuccess();
	
	void refresh();
	void setStatus(int result);
}
