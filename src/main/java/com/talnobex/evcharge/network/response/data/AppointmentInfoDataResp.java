/*
 * Holds an appointment order's details from the JSON key "appointmentInfo", plus an isRelief flag
 * that says whether the appointment fee is waived.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.AppointmentInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 订单
 * 
 */
public class AppointmentInfoDataResp extends BaseDataResp {

	@SerializedName("appointmentInfo")
	private AppointmentInfo appointmentInfo;

	/**
	 * Being a primitive int, this field stays 0 when the reply lacks the key, and 0 reads as the
	 * no-waiver case.
	 */
	@SerializedName("isRelief")
//	是否减免预约费     0:不减免;1:减免
	private int isRelief;
	public AppointmentInfo getAppointmentInfo() {
		return appointmentInfo;
	}

	public int getIsRelief() {
		return isRelief;
	}

	public void setAppointmentInfo(AppointmentInfo appointmentInfo) {
		this.appointmentInfo = appointmentInfo;
	}

	public void setIsRelief(int isRelief) {
		this.isRelief = isRelief;
	}

	@Override
	public String toString() {
		return "AppointmentInfoDataResp{" +
				"appointmentInfo=" + appointmentInfo +
				'}';
	}
}
