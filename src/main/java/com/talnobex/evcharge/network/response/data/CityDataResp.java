/*
 * Holds the list of opened cities, which the server sends as the JSON array "areaList". Gson maps
 * each element to a CityItem and stores them in the order the server sent them.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.CityItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 开通城市列表
 */
public class CityDataResp extends BaseDataResp {

	@SerializedName("areaList")
	private List<CityItem> areaList;

	public List<CityItem> getAreaList() {
		return areaList;
	}

	public void setAreaList(List<CityItem> areaList) {
		this.areaList = areaList;
	}

	@Override
	public String toString() {
		return "CityDataResp{" +
				"areaList=" + areaList +
				'}';
	}
}
