/*
 * Wraps a server reply whose JSON "data" object Gson maps into a ParkingInfoDataResp, left null
 * when the reply omits it.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.ParkingInfoDataResp;
import com.google.gson.annotations.SerializedName;

public class ParkingInfoResp extends CommonResp {
	@SerializedName("data")
	private ParkingInfoDataResp data;

	public ParkingInfoDataResp getData() {
		return data;
	}

	public void setData(ParkingInfoDataResp data) {
		this.data = data;
	}

}
