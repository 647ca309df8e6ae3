/*
 * Pairs the common result and message fields with one CityDataResp payload, which Gson reads from
 * the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.CityDataResp;
import com.google.gson.annotations.SerializedName;

public class CityResp extends CommonResp {
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private CityDataResp data;

	/**
	 * Returns null when the response had no data key.
	 */
	public CityDataResp getData() {
		return data;
	}

	public void setData(CityDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "CityResp{" +
				"data=" + data +
				'}';
	}
}
