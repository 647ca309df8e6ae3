/*
 * Wraps a server reply whose JSON "data" object Gson maps into a SubmitInvoiceBookDateResp;
 * toString prints only that object, and shows null when the reply carries none.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.SubmitInvoiceBookDateResp;
import com.google.gson.annotations.SerializedName;

public class SubmitInvoiceBookResp extends CommonResp{
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private SubmitInvoiceBookDateResp data;

	public SubmitInvoiceBookDateResp getData() {
		return data;
	}

	public void setData(SubmitInvoiceBookDateResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "SubmitInvoiceBookResp{" +
				"data=" + data +
				'}';
	}
}
