/*
 * Wraps a server reply whose JSON "data" object Gson maps into a PileDataResp; toString prints
 * that object alone, without CommonResp fields.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.PileDataResp;
import com.google.gson.annotations.SerializedName;

public class PileResp extends CommonResp{
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private PileDataResp data;

	public PileDataResp getData() {
		return data;
	}

	public void setData(PileDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "PileResp{" +
				"data=" + data +
				'}';
	}
}
