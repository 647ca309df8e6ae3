/*
 * Holds the activity refund list. The JSON key is "map" but its value is an array, which Gson
 * turns into an ArrayList of ActivityRefundLists entries.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.ActivityRefundLists;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 活动退款列表实体类
 * 
 */
public class ActivityRefundListDateResp extends BaseDataResp {

	@SerializedName("map")
	private ArrayList<ActivityRefundLists> map;

	public ArrayList<ActivityRefundLists> getMap() {
		return map;
	}

	public void setMap(ArrayList<ActivityRefundLists> map) {
		this.map = map;
	}

	@Override
	public String toString() {
		return "ActivityRefundListDateResp{" +
				"map=" + map +
				'}';
	}
}
