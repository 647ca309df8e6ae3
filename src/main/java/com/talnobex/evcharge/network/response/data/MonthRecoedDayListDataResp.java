/*
 * Holds the item list of one reply, taken by Gson from the JSON key "list" and returned by
 * reference through getList.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.MonthRecoedDayListData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthRecoedDayListDataResp extends BaseDataResp {
	/**
	 * Stays null if the reply omits "list", so callers check before iterating.
	 */
	@SerializedName("list")
	private List<MonthRecoedDayListData> list;

	public List<MonthRecoedDayListData> getList() {
		return list;
	}

	public void setList(List<MonthRecoedDayListData> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "MonthRecoedDayListDataResp{" +
				"list=" + list +
				'}';
	}
}
