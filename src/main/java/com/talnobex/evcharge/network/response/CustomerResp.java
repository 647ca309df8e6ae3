/*
 * Pairs the common result and message fields with one CustomerDataResp payload, which Gson reads
 * from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.CustomerDataResp;
import com.google.gson.annotations.SerializedName;

public class CustomerResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private CustomerDataResp data;

	/**
	 * Returns null when the response had no data key.
	 */
	public CustomerDataResp getData() {
		return data;
	}

	public void setData(CustomerDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "CustomerResp{" +
				"data=" + data +
				'}';
	}
}
