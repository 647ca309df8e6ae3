/*
 * Wraps a server reply whose JSON "data" object Gson maps into a StationsDataResp; toString prints
 * that object alone, without inherited fields.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.StationsDataResp;
import com.google.gson.annotations.SerializedName;

public class StationsRes extends CommonResp {
	@SerializedName("data")
	private StationsDataResp data;

	public StationsDataResp getData() {
		return data;
	}

	public void setData(StationsDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "StationsRes{" +
				"data=" + data +
				'}';
	}
}
