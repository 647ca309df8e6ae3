/*
 * Pairs the common result and message fields with one AllVehiclesDataResp payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.AllVehiclesDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 获取全部车型
 * 
 */
public class AllVehiclesResp extends CommonResp {

	/**
	 * No serialVersionUID is declared, so the derived ID shifts when members change.
	 */
	@SerializedName("data")
	private AllVehiclesDataResp data;

	public AllVehiclesDataResp getData() {
		return data;
	}

	public void setData(AllVehiclesDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "AllVehiclesResp{" +
				"data=" + data +
				'}';
	}
}
