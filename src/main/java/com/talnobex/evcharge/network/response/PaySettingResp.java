/*
 * Wraps a server reply whose JSON "data" object Gson maps into a PaySettingDataResp; getData
 * returns null when the reply carries no "data" key.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.PaySettingDataResp;
import com.google.gson.annotations.SerializedName;

public class PaySettingResp extends CommonResp{
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private PaySettingDataResp data;

	public PaySettingDataResp getData() {
		return data;
	}

	public void setData(PaySettingDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "PaySettingResp{" +
				"data=" + data +
				'}';
	}
}
