/*
 * Holds the user's charging booking records, parsed from the JSON array "bookRecords" into
 * BookingRecord entries. The field is declared as a List, so Gson supplies an ArrayList by
 * default.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.BookingRecord;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 充电预约记录列表
 * 
 */
public class BookingRecordDataResp extends BaseDataResp {

	@SerializedName("bookRecords")
	private List<BookingRecord> bookRecords;

	public List<BookingRecord> getBookRecords() {
		return bookRecords;
	}

	public void setBookRecords(List<BookingRecord> bookRecords) {
		this.bookRecords = bookRecords;
	}

	@Override
	public String toString() {
		return "BookingRecordDataResp{" +
				"bookRecords=" + bookRecords +
				'}';
	}
}
