/*
 * Wraps a server reply: Gson parses the JSON "data" object into a MonthRecordStatisticsDataResp,
 * which stays null if the reply omits that key.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.MonthRecordStatisticsDataResp;
import com.google.gson.annotations.SerializedName;

public class MonthRecordStatisticsResp extends CommonResp{
	@SerializedName("data")
	private MonthRecordStatisticsDataResp data;
	
	public MonthRecordStatisticsDataResp getData() {
		return data;
	}
	public void setData(MonthRecordStatisticsDataResp data) {
		this.data = data;
	}
	
}
