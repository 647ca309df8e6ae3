/*
 * Pairs the common result and message fields with one InvoiceBookDataResp payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.InvoiceBookDataResp;
import com.google.gson.annotations.SerializedName;

public class InvoiceBookResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private InvoiceBookDataResp data;

	/**
	 * Returns null when the response had no data key, so check it first.
	 */
	public InvoiceBookDataResp getData() {
		return data;
	}

	public void setData(InvoiceBookDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "InvoiceBookResp{" +
				"data=" + data +
				'}';
	}
}
