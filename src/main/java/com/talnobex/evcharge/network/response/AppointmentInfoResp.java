/*
 * Pairs the common result and message fields with one AppointmentInfoDataResp payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.AppointmentInfoDataResp;
import com.google.gson.annotations.SerializedName;

public class AppointmentInfoResp extends CommonResp {
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private AppointmentInfoDataResp data;

	public AppointmentInfoDataResp getData() {
		return data;
	}

	public void setData(AppointmentInfoDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Prints only the payload, so result and message do not show in this text.
		return "AppointmentInfoResp{" +
				"data=" + data +
				'}';
	}

}
