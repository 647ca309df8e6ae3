/*
 * Pairs the common result and message fields with one CarModelDataResp payload, which Gson reads
 * from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.CarModelDataResp;
import com.google.gson.annotations.SerializedName;

public class CarModelResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private CarModelDataResp data;

	/**
	 * Returns null when the response had no data key.
	 */
	public CarModelDataResp getData() {
		return data;
	}

	public void setData(CarModelDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "CarModelResp{" +
				"data=" + data +
				'}';
	}
}
