/*
 * Wraps a server reply whose JSON "data" object Gson maps into a PileStrategyV2RespDataResp, a
 * different payload type from PileStrategyResp's; toString prints only it.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.PileStrategyV2RespDataResp;
import com.google.gson.annotations.SerializedName;

public class PileStrategyV2Resp extends CommonResp {
	@SerializedName("data")
	private PileStrategyV2RespDataResp data;

	public PileStrategyV2RespDataResp getData() {
		return data;
	}

	public void setData(PileStrategyV2RespDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "PileStrategyV2Resp{" +
				"data=" + data +
				'}';
	}
}
