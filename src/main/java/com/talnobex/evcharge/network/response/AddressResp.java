/*
 * Pairs the common result and message fields with one AddressDataResp payload, which Gson reads
 * from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.AddressDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 获取用户默认收货地址
 * 
 */
public class AddressResp extends CommonResp {
	/**
	 * No serialVersionUID is declared, so Java derives one from the class shape.
	 */
	@SerializedName("data")
	private AddressDataResp data;

	public AddressDataResp getData() {
		return data;
	}

	public void setData(AddressDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "AddressResp{" +
				"data=" + data +
				'}';
	}
}
