/*
 * Read-only wrapper: Gson fills the "data" object into a MonthRecoedDayListDataResp by reflection,
 * so no setter is needed for parsing.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.MonthRecoedDayListDataResp;
import com.google.gson.annotations.SerializedName;

public class MonthRecoedDayListResp extends CommonResp {
	
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private MonthRecoedDayListDataResp data;
	
	public MonthRecoedDayListDataResp getData() {
		return data;
	}
	
}
