/*
 * Wraps a server reply whose JSON "data" object Gson maps into a StationLabelDataResp, left null
 * when the reply omits that key.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.StationLabelDataResp;
import com.google.gson.annotations.SerializedName;

public class StationLabelResp  extends CommonResp{
	@SerializedName("data")
	private StationLabelDataResp data;

	public StationLabelDataResp getData() {
		return data;
	}

	public void setData(StationLabelDataResp data) {
		this.data = data;
	}

}
