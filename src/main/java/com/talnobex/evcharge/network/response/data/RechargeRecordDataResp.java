/*
 * Holds the recharge log list that Gson reads from the JSON key "payLogs", returned as the same
 * ArrayList through getPayLogs.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.RechargeRecord;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RechargeRecordDataResp extends BaseDataResp {

	/**
	 * This is the same number used by the invoice reply classes, but a serialization version only
	 * needs to stay stable within its own class.
	 */
	private static final long serialVersionUID = -78630413573107101L;

	@SerializedName("payLogs")
	private ArrayList<RechargeRecord> payLogs;

	public ArrayList<RechargeRecord> getPayLogs() {
		return payLogs;
	}

	public void setPayLogs(ArrayList<RechargeRecord> payLogs) {
		this.payLogs = payLogs;
	}

	@Override
	public String toString() {
		return "RechargeRecordDataResp{" +
				"payLogs=" + payLogs +
				'}';
	}
}
