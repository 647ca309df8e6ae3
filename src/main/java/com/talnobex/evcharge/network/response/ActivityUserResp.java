/*
 * Pairs the common result and message fields with one ActivityUserDataResp payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.ActivityUserDataResp;
import com.google.gson.annotations.SerializedName;

public class ActivityUserResp extends CommonResp {
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private ActivityUserDataResp data;

	/**
	 * Returns null when the response had no data key.
	 */
	public ActivityUserDataResp getData() {
		return data;
	}

	public void setData(ActivityUserDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "ActivityUserResp{" +
				"data=" + data +
				'}';
	}
}
