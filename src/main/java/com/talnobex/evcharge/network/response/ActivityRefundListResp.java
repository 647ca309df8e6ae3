/*
 * Pairs the common result and message fields with one ActivityRefundListDateResp payload, which
 * Gson reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.ActivityRefundListDateResp;
import com.google.gson.annotations.SerializedName;

public class ActivityRefundListResp extends CommonResp {

	/**
	 * Fixed at 1L, so Java serialization does not derive a new ID when members change.
	 */
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private ActivityRefundListDateResp data;


	public ActivityRefundListDateResp getData() {
		return data;
	}


	public void setData(ActivityRefundListDateResp data) {
		this.data = data;
	}


	@Override
	public String toString() {
		return "ActivityRefundListResp{" +
				"data=" + data +
				'}';
	}
}
