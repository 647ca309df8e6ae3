/*
 * Pairs the common result and message fields with one ChargeVelocityDataResp payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.ChargeVelocityDataResp;
import com.google.gson.annotations.SerializedName;

public class ChargeVelocityResp extends CommonResp {
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private ChargeVelocityDataResp data;

	/**
	 * Returns null when the response had no data key, so check it before use.
	 */
	public ChargeVelocityDataResp getData() {
		return data;
	}

	public void setData(ChargeVelocityDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "ChargeVelocityResp{" +
				"data=" + data +
				'}';
	}
}
