/*
 * Pairs the common result and message fields with one BookingRecordDataResp payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.BookingRecordDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 预约记录
 * 
 */
public class BookingRecordResp extends CommonResp {

	/**
	 * A fixed ID, so Java serialization does not derive a new one when members change.
	 */
	private static final long serialVersionUID = -78630413573107101L;
	@SerializedName("data")
	private BookingRecordDataResp data;

	public BookingRecordDataResp getData() {
		return data;
	}

	public void setData(BookingRecordDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "BookingRecordResp{" +
				"data=" + data +
				'}';
	}
}
