/*
 * Pairs the common result and message fields with one CityListDataResp payload, which Gson reads
 * from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.CityListDataResp;
import com.google.gson.annotations.SerializedName;

public class CityListResp extends CommonResp {

	/**
	 * No serialVersionUID is declared, so the ID is derived.
	 */
	@SerializedName("data")
	private CityListDataResp data;

	public CityListDataResp getData() {
		return data;
	}

	public void setData(CityListDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "CityListResp{" +
				"data=" + data +
				'}';
	}
}
