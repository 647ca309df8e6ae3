/*
 * Pairs the common result and message fields with one InvoiceRecordDataResp payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.InvoiceRecordDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 开票记录
 * 
 */
public class InvoiceRecordResp extends CommonResp {

	/**
	 * A fixed ID, so Java serialization does not derive a new one when members change.
	 */
	private static final long serialVersionUID = -78630413573107101L;
	@SerializedName("data")
	private InvoiceRecordDataResp data;

	public InvoiceRecordDataResp getData() {
		return data;
	}

	public void setData(InvoiceRecordDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "InvoiceRecordResp{" +
				"data=" + data +
				'}';
	}
}
