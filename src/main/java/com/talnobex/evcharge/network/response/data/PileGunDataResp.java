/*
 * Holds the gun entries that Gson reads from the JSON key "guns" as an ArrayList.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.PileGunInfoItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PileGunDataResp extends BaseDataResp {

	/**
	 * Null when the reply omits "guns"; setGuns accepts only an ArrayList, not any List.
	 */
	@SerializedName("guns")
	private ArrayList<PileGunInfoItem> guns;

	public ArrayList<PileGunInfoItem> getGuns() {
		return guns;
	}

	public void setGuns(ArrayList<PileGunInfoItem> guns) {
		this.guns = guns;
	}

	@Override
	public String toString() {
		return "PileGunDataResp{" + "guns=" + guns + '}';
	}
}
