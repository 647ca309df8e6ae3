/*
 * Wraps a server reply whose JSON "data" object Gson maps into a StationPilesData; toString prints
 * that object alone, or null when the reply omits it.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.StationPilesData;
import com.google.gson.annotations.SerializedName;

public class StationPilesInfoResp extends CommonResp{
	private static final long serialVersionUID = 8102423273678895411L;
	@SerializedName("data")
	private StationPilesData data;

	public StationPilesData getData() {
		return data;
	}

	public void setData(StationPilesData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "StationPilesInfoResp{" +
				"data=" + data +
				'}';
	}
}
