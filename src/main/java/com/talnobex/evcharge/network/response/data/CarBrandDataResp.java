/*
 * Holds the vehicle brand list that the server sends as the JSON array "vehicleBrands". Gson fills
 * it with CarBrandInfo entries, and getVehicleBrands returns them in the order the server sent
 * them.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.CarBrandInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 车辆品牌列表
 * 
 */
public class CarBrandDataResp extends BaseDataResp {

	@SerializedName("vehicleBrands")
	private ArrayList<CarBrandInfo> vehicleBrands;

	public ArrayList<CarBrandInfo> getVehicleBrands() {
		return vehicleBrands;
	}

	public void setVehicleBrands(ArrayList<CarBrandInfo> vehicleBrands) {
		this.vehicleBrands = vehicleBrands;
	}

	@Override
	public String toString() {
		return "CarBrandDataResp{" +
				"vehicleBrands=" + vehicleBrands +
				'}';
	}
}
