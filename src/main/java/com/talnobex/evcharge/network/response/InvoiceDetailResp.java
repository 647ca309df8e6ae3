/*
 * Pairs the common result and message fields with one InvoiceDetailDataResp payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.InvoiceDetailDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 开票记录详情
 * 
 */
public class InvoiceDetailResp extends CommonResp {

	/**
	 * A fixed ID, so Java serialization does not derive a new one when members change.
	 */
	private static final long serialVersionUID = -78630413573107101L;
	@SerializedName("data")
	private InvoiceDetailDataResp data;

	public InvoiceDetailDataResp getData() {
		return data;
	}

	public void setData(InvoiceDetailDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "InvoiceDetailResp{" +
				"data=" + data +
				'}';
	}
}
