/*
 * Holds the station details from one reply: the main info object, a list of stationActsInfoItem
 * and a list of pictures. Gson takes each from its own JSON key.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.GetStationInfoItem;
import com.talnobex.evcharge.network.response.entity.StationPic;
import com.talnobex.evcharge.network.response.entity.stationActsInfoItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationInfoDataResp extends BaseDataResp {

	@SerializedName("stationInfo")
	private GetStationInfoItem infoItem;
	/**
	 * The element type name starts with a lowercase letter as declared, and imports and references
	 * must use it exactly.
	 */
	@SerializedName("stationActs")
	private List<stationActsInfoItem>stationActs;
	@SerializedName("stationPics")
	private List<StationPic> stationPics;

	public GetStationInfoItem getInfoItem() {
		return infoItem;
	}

	public List<stationActsInfoItem> getStationActs() {
		return stationActs;
	}

	public List<StationPic> getStationPics() {
		return stationPics;
	}

	public void setInfoItem(GetStationInfoItem infoItem) {
		this.infoItem = infoItem;
	}


	public void setStationActs(List<stationActsInfoItem> stationActs) {
		this.stationActs = stationActs;
	}

	public void setStationPics(List<StationPic> stationPics) {
		this.stationPics = stationPics;
	}

	/**
	 * Only infoItem appears in the text; stationActs and stationPics are not printed, so a log of
	 * this object does not show them.
	 */
	@Override
	public String toString() {
		return "StationInfoDataResp{" + "infoItem=" + infoItem + '}';
	}
}
