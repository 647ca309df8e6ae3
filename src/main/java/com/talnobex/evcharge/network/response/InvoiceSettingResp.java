/*
 * Pairs the common result and message fields with one InvoiceSettingDataResp payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.InvoiceSettingDataResp;
import com.google.gson.annotations.SerializedName;

public class InvoiceSettingResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private InvoiceSettingDataResp data;

	/**
	 * Returns null when the response had no data key, so check it first.
	 */
	public InvoiceSettingDataResp getData() {
		return data;
	}

	public void setData(InvoiceSettingDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "InvoiceSettingResp{" +
				"data=" + data +
				'}';
	}
}
