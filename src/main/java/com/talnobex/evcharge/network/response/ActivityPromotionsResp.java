/*
 * Pairs the common result and message fields with one ActivityPromotionsDataResp payload, which
 * Gson reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.ActivityPromotionsDataResp;
import com.google.gson.annotations.SerializedName;

public class ActivityPromotionsResp extends CommonResp {
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private ActivityPromotionsDataResp data;

	public ActivityPromotionsDataResp getData() {
		return data;
	}

	public void setData(ActivityPromotionsDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Prints only the payload, such as ActivityPromotionsResp{data=null}, and leaves out
		// result and message.
		return "ActivityPromotionsResp{" +
				"data=" + data +
				'}';
	}
}
