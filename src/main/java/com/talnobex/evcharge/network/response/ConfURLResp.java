/*
 * Pairs the common result and message fields with one ConfURLDataResp payload, which Gson reads
 * from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.ConfURLDataResp;
import com.google.gson.annotations.SerializedName;

public class ConfURLResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private ConfURLDataResp data;

	public ConfURLDataResp getData() {
		return data;
	}

	public void setData(ConfURLDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// The text starts with the label ConfURLDataResp{, not this class name.
		return "ConfURLDataResp{" +
				"data=" + data +
				'}';
	}
}
