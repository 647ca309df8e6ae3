/*
 * Wraps the one ParkingInfoData read from the JSON key "parkingInfo"; the class declares no
 * toString of its own.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.ParkingInfoData;
import com.google.gson.annotations.SerializedName;

public class ParkingInfoDataResp extends BaseDataResp {

	/**
	 * Null when the reply lacks "parkingInfo".
	 */
	@SerializedName("parkingInfo")
	private ParkingInfoData parkingInfo;

	public ParkingInfoData getParkingInfo() {
		return parkingInfo;
	}

	public void setParkingInfo(ParkingInfoData parkingInfo) {
		this.parkingInfo = parkingInfo;
	}

}
