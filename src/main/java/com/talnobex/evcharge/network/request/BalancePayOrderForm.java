/*
 * Form carrying an order serial number and an int order type, both bound by SerializedName. An
 * unset type stays 0 and is still written, which is the first code listed beside it.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class BalancePayOrderForm extends BaseForm {
	private static final long serialVersionUID = 6149894949426897725L;
	@SerializedName("serialNumber")
	private String serialNumber; //订单id
	@SerializedName("type")
	private int type; //订单类型 0 预约支付款 1 预约违约款 2 充电款

	public String getSerialNumber() {
		return serialNumber;
	}

	public int getType() {
		return type;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setType(int type) {
		this.type = type;
	}
}
