/*
 * Pairs the common result and message fields with one ChargeListDataResp payload, which Gson reads
 * from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.ChargeListDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 获取充值记录列表Resp
 * 
 */
public class ChargeListResp extends CommonResp {

	/**
	 * No serialVersionUID is declared, so Java derives one from the class shape.
	 */
	@SerializedName("data")
	private ChargeListDataResp data;

	public ChargeListDataResp getData() {
		return data;
	}

	public void setData(ChargeListDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "ChargeListResp{" +
				"data=" + data +
				'}';
	}
}
