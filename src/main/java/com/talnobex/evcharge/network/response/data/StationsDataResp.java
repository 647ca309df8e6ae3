/*
 * Holds a page of stations read from "stationList" plus a separate count read from "size".
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.StationItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StationsDataResp extends BaseDataResp {

	@SerializedName("stationList")
	private ArrayList<StationItem> stations;
	
	/**
	 * Not derived from the list: a reply with size 20 and 5 stations gives getSize() 20 and
	 * getStations().size() 5.
	 */
	@SerializedName("size")
	private int size;

	public int getSize() {
		return size;
	}

	public ArrayList<StationItem> getStations() {
		return stations;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setStations(ArrayList<StationItem> stations) {
		this.stations = stations;
	}

	@Override
	public String toString() {
		return "StationsDataResp{" + "stations=" + stations + ", size=" + size + '}';
	}
}
