/*
 * Wraps the single MonthChargeData object that Gson reads from the JSON key "monthCharge".
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.MonthChargeData;
import com.google.gson.annotations.SerializedName;

public class MonthRecordStatisticsDataResp extends BaseDataResp {
	/**
	 * A missing key or a JSON null leaves this null, and toString then prints monthCharge=null.
	 */
	@SerializedName("monthCharge")
	private MonthChargeData monthCharge;

	public MonthChargeData getMonthCharge() {
		return monthCharge;
	}

	public void setMonthCharge(MonthChargeData monthCharge) {
		this.monthCharge = monthCharge;
	}

	@Override
	public String toString() {
		return "MonthRecordStatisticsDataResp{" +
				"monthCharge=" + monthCharge +
				'}';
	}
}
