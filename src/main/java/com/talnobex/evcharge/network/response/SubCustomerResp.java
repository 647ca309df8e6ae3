/*
 * Wraps a server reply whose JSON "data" object Gson maps into a SubCustomerDataResp; toString
 * prints that object alone, without the inherited CommonResp fields.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.SubCustomerDataResp;
import com.google.gson.annotations.SerializedName;

public class SubCustomerResp extends CommonResp{
	private static final long serialVersionUID = 1L;

	@SerializedName("data")
	private SubCustomerDataResp data;

	public SubCustomerDataResp getData() {
		return data;
	}

	public void setData(SubCustomerDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "SubCustomerResp{" +
				"data=" + data +
				'}';
	}
}
