/*
 * Pairs the common result and message fields with one CustomerDiscountsDataResp payload, which
 * Gson reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.CustomerDiscountsDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 获取用户的优惠信息
 * 
 */
public class CustomerDiscountsResp extends CommonResp {

	/**
	 * No serialVersionUID is declared, so Java derives one.
	 */
	@SerializedName("data")
	private CustomerDiscountsDataResp data;

	public CustomerDiscountsDataResp getData() {
		return data;
	}

	public void setData(CustomerDiscountsDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "CustomerDiscountsResp{" +
				"data=" + data +
				'}';
	}
}
