/*
 * Pairs the common result and message fields with one ChargeTypeDataResp payload, which Gson reads
 * from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.ChargeTypeDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 
 * 获取用户所在城市支持的充电类型
 * 
 */
public class ChargeTypeResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private ChargeTypeDataResp data;

	/**
	 * Returns null when the response had no data key, so check it before use.
	 */
	public ChargeTypeDataResp getData() {
		return data;
	}

	public void setData(ChargeTypeDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "ChargeTypeResp{" +
				"data=" + data +
				'}';
	}
}
