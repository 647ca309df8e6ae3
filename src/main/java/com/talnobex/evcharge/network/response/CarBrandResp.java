/*
 * Pairs the common result and message fields with one CarBrandDataResp payload, which Gson reads
 * from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.CarBrandDataResp;
import com.google.gson.annotations.SerializedName;

public class CarBrandResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private CarBrandDataResp data;

	/**
	 * Returns null when the response had no data key.
	 */
	public CarBrandDataResp getData() {
		return data;
	}

	public void setData(CarBrandDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "CarBrandResp{" +
				"data=" + data +
				'}';
	}
}
