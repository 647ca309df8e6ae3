/*
 * Wraps a server reply whose JSON "data" object Gson maps into a StationStatusDataResp; without
 * that key getData returns null and toString shows data=null.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.StationStatusDataResp;
import com.google.gson.annotations.SerializedName;

public class StationStatusResp extends CommonResp {
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private StationStatusDataResp data;

	public StationStatusDataResp getData() {
		return data;
	}

	public void setData(StationStatusDataResp data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "StationStatusResp{" +
				"data=" + data +
				'}';
	}
}
