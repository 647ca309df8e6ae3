/*
 * Read-only wrapper: Gson writes the JSON "data" object into the private field as a
 * MonthRecoedListDataResp; callers read it via getData.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.MonthRecoedListDataResp;
import com.google.gson.annotations.SerializedName;

public class MonthRecoedListResp extends CommonResp {
	
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private MonthRecoedListDataResp data;
	
	public MonthRecoedListDataResp getData() {
		return data;
	}
	
}
