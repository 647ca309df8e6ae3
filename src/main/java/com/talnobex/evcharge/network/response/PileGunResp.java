/*
 * Wraps a server reply whose JSON "data" object Gson maps into a PileGunDataResp.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.PileGunDataResp;
import com.google.gson.annotations.SerializedName;

public class PileGunResp extends CommonResp {
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private PileGunDataResp data;

	public PileGunDataResp getData() {
		return data;
	}

	public void setData(PileGunDataResp data) {
		this.data = data;
	}

	/**
	 * Prints only the data object, rendered through its own toString, with no inherited CommonResp
	 * fields.
	 */
	@Override
	public String toString() {
		return "PileGunDataResp{" +
				"data=" + data +
				'}';
	}
}
