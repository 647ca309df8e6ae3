/*
 * Wraps a server reply whose JSON "data" object Gson maps into a RechargeRecordDataResp; toString
 * prints that object, or null when absent.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.RechargeRecordDataResp;
import com.google.gson.annotations.SerializedName;

public class RechargeRecordResp extends CommonResp{
	@SerializedName("data")
	private RechargeRecordDataResp data;

	public RechargeRecordDataResp getData() {
		return data;
	}

	public void setData(RechargeRecordDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "RechargeRecordResp{" +
				"data=" + data +
				'}';
	}
}
