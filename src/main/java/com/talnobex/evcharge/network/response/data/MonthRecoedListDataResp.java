/*
 * Holds the list from the JSON key "list" in this reply; Gson sets the field directly, and the
 * accessors do no copying.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.MonthRecoedListData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthRecoedListDataResp extends BaseDataResp {
	/**
	 * A missing key leaves null, and an empty array yields an empty list.
	 */
	@SerializedName("list")
	private List<MonthRecoedListData> list;

	public List<MonthRecoedListData> getList() {
		return list;
	}

	public void setList(List<MonthRecoedListData> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "MonthRecoedListDataResp{" +
				"list=" + list +
				'}';
	}
}
