/*
 * Wraps a server reply whose JSON "data" object Gson maps into a PileJoinInfoDataResp; toString
 * prints that object alone, or null when absent.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.PileJoinInfoDataResp;
import com.google.gson.annotations.SerializedName;

public class PileJoinInfoResp extends CommonResp {
	@SerializedName("data")
	private PileJoinInfoDataResp data;

	public PileJoinInfoDataResp getData() {
		return data;
	}

	public void setData(PileJoinInfoDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "PileJoinInfoResp{" +
				"data=" + data +
				'}';
	}
}
