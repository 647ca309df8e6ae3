/*
 * Wraps a server reply whose JSON "data" object Gson maps into a PileStrategyDataResp; toString
 * prints that object alone, without the inherited CommonResp fields.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.PileStrategyDataResp;
import com.google.gson.annotations.SerializedName;

public class PileStrategyResp extends CommonResp{
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private PileStrategyDataResp data;
	
	public PileStrategyDataResp getData() {
		return data;
	}
	
	public void setData(PileStrategyDataResp data) {
		this.data = data;
	}
	
	@Override
	public String toString() {
		return "PileStrategyResp{" +
				"data=" + data +
				'}';
	}
}
