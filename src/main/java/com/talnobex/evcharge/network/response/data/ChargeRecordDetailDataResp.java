/*
 * Holds one charge record's details from the JSON key "chargeLogDetail" together with a booking
 * status code. It extends CommonResp, so it also carries whatever that common reply base declares.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.entity.ChargeRecordDetail;
import com.google.gson.annotations.SerializedName;

/**
 * 充电记录详情
 * 
 */
public class ChargeRecordDetailDataResp extends CommonResp {

	private static final long serialVersionUID = 1L;

	/**
	 * Being a primitive int, this field stays 0 when the key is missing, which the trailing note
	 * treats as the normal state.
	 */
	@SerializedName("bookIngStatus")
	private int bookIngStatus; // 0表示正常 1表示确认成功 2表示取消成功
	@SerializedName("chargeLogDetail")
	private ChargeRecordDetail chargeRecordDetail;

	public int getBookIngStatus() {
		return bookIngStatus;
	}

	public ChargeRecordDetail getChargeRecordDetail() {
		return chargeRecordDetail;
	}

	public void setBookIngStatus(int bookIngStatus) {
		this.bookIngStatus = bookIngStatus;
	}

	public void setChargeRecordDetail(ChargeRecordDetail chargeRecordDetail) {
		this.chargeRecordDetail = chargeRecordDetail;
	}

}
