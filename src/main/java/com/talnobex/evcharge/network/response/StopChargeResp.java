/*
 * Wraps a server reply whose JSON "data" object Gson maps into a StopChargeDataResp; it has no
 * toString of its own, so printing uses the inherited one.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.StopChargeDataResp;
import com.google.gson.annotations.SerializedName;

public class StopChargeResp extends CommonResp{
	private static final long serialVersionUID = -9011041962554631234L;
	@SerializedName("data")
	private StopChargeDataResp data;

	public StopChargeDataResp getData() {
		return data;
	}

	public void setData(StopChargeDataResp data) {
		this.data = data;
	}

}
