/*
 * Wraps the trading-record payload that Gson reads from the JSON key "data" into a
 * TradingRecordDataResp next to what CommonResp holds. The accessors expose it and toString prints
 * it.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.TradingRecordDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 交易记录返回数据
 * 
 */
public class TradingRecordResp extends CommonResp {
	@SerializedName("data")
	private TradingRecordDataResp data;

	public TradingRecordDataResp getData() {
		return data;
	}

	public void setData(TradingRecordDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "TradingRecordResp{" +
				"data=" + data +
				'}';
	}
}
