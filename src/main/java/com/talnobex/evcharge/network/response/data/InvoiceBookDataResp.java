/*
 * Holds invoice booking records: a count from the JSON key "bookCount" and the records themselves
 * from "invoiceBooks", typed as TradingRecord entries. The count is parsed separately, and nothing
 * here ties it to the size of the list.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.TradingRecord;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 开发票记录（新）
 * 
 */
public class InvoiceBookDataResp extends BaseDataResp {
	/**
	 * Fixed serialization version; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = -78630413573107101L;
	@SerializedName("bookCount")
	private int bookCount;
	@SerializedName("invoiceBooks")
	private List<TradingRecord> invoiceBooks;

	public int getBookCount() {
		return bookCount;
	}

	public List<TradingRecord> getInvoiceBooks() {
		return invoiceBooks;
	}

	public void setBookCount(int bookCount) {
		this.bookCount = bookCount;
	}

	public void setInvoiceBooks(List<TradingRecord> invoiceBooks) {
		this.invoiceBooks = invoiceBooks;
	}

	@Override
	public String toString() {
		return "InvoiceBookDataResp{" +
				"invoiceBooks=" + invoiceBooks +
				", bookCount=" + bookCount +
				'}';
	}
}
