/*
 * Wraps a server reply whose JSON "data" object Gson maps into a StationInfoDataResp; toString
 * prints that object alone, without CommonResp fields.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.StationInfoDataResp;
import com.google.gson.annotations.SerializedName;

public class StationInfoResp  extends CommonResp{
	@SerializedName("data")
	private StationInfoDataResp data;

	public StationInfoDataResp getData() {
		return data;
	}

	public void setData(StationInfoDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "StationInfoResp{" +
				"data=" + data +
				'}';
	}
}
