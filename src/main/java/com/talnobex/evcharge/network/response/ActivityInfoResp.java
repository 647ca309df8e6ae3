/*
 * Pairs the common result and message fields with one ActivityInfoDataResp payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.ActivityInfoDataResp;
import com.google.gson.annotations.SerializedName;

public class ActivityInfoResp extends CommonResp {
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private ActivityInfoDataResp data;

	/**
	 * Returns null when the response had no data key.
	 */
	public ActivityInfoDataResp getData() {
		return data;
	}

	public void setData(ActivityInfoDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "ActivityInfoResp{" +
				"data=" + data +
				'}';
	}
}
