/*
 * Pairs the common result and message fields with one DirectStartChargeInfo payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.entity.DirectStartChargeInfo;
import com.google.gson.annotations.SerializedName;

public class DirectStartChargeResp extends CommonResp {

	private static final long serialVersionUID = -9011041962554631234L;

	/**
	 * Package-private, so same-package code can reach it without the getter.
	 */
	@SerializedName("data")
	DirectStartChargeInfo data;

	public DirectStartChargeInfo getData() {
		return data;
	}

	public void setData(DirectStartChargeInfo data) {
		this.data = data;
	}

}
