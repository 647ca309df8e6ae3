/*
 * Pairs the common result and message fields with one BlackDataResp payload, which Gson reads from
 * the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.BlackDataResp;
import com.google.gson.annotations.SerializedName;

public class BlackListResp extends CommonResp {

	private static final long serialVersionUID = 6961392145768608957L;
	@SerializedName("data")
	private BlackDataResp data;

	/**
	 * Returns null when the response had no data key.
	 */
	public BlackDataResp getData() {
		return data;
	}

	public void setData(BlackDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "BlackListResp{" +
				"data=" + data +
				'}';
	}
}
