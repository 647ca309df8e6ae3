/*
 * Pairs the common result and message fields with one LastSuccessInvoiceInfoDataResp payload,
 * which Gson reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.LastSuccessInvoiceInfoDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 发票提交抬头的LastSuccessInvoiceInfo
 * 
 */
public class LastSuccessInvoiceInfoResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private LastSuccessInvoiceInfoDataResp data;

	public LastSuccessInvoiceInfoDataResp getData() {
		return data;
	}

	public void setData(LastSuccessInvoiceInfoDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Prints only the payload, such as LastSuccessInvoiceInfoResp{data=null} when it is
		// absent, and leaves out result and message.
		return "LastSuccessInvoiceInfoResp{" +
				"data=" + data +
				'}';
	}
}
