/*
 * Pairs the common result and message fields with one ChargeRecordDetailDataResp payload, which
 * Gson reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.ChargeRecordDetailDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 获取充值记录详情Resp
 * 
 */
public class ChargeRecordDetailResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private ChargeRecordDetailDataResp data;

	public ChargeRecordDetailDataResp getData() {
		return data;
	}

	public void setData(ChargeRecordDetailDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Prints only the payload, such as ChargeRecordDetailResp{data=null}, and leaves out
		// result and message.
		return "ChargeRecordDetailResp{" +
				"data=" + data +
				'}';
	}
}
