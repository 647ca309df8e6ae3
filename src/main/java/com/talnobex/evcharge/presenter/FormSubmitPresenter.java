package com.talnobex.evcharge.presenter;

/**
 * Form submission contract; the flag selects the QR page flow.
 */
public interface FormSubmitPresenter
{
	void selectItem(String item);
	void submitForm(String customeCode, String phone, String chargeType, String amount, String carCode, String payType, String ruleId, boolean isQrPage);
}
