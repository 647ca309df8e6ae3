/*
 * Pairs the common result and message fields with one GunStatusDataResp payload, which Gson reads
 * from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.GunStatusDataResp;
import com.google.gson.annotations.SerializedName;

public class GunStatusResp extends CommonResp {
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private GunStatusDataResp data;

	/**
	 * Returns null when the response had no data key.
	 */
	public GunStatusDataResp getData() {
		return data;
	}

	public void setData(GunStatusDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "GunStatusResp{" +
				"data=" + data +
				'}';
	}
}
