/*
 * Holds vehicle models from the JSON array "vehicleModels", bound to the shorter field name
 * models. It extends nothing, so unlike most sibling data classes it is not Serializable.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.CarModelInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 车型列表
 * 
 */
public class CarModelDataResp {

	@SerializedName("vehicleModels")
	private ArrayList<CarModelInfo> models;

	public ArrayList<CarModelInfo> getModels() {
		return models;
	}

	public void setModels(ArrayList<CarModelInfo> models) {
		this.models = models;
	}

	@Override
	public String toString() {
		return "CarModelDataResp{" +
				"models=" + models +
				'}';
	}
}
