/*
 * Holds the invoice list from one server reply: Gson fills invoiceList from the JSON key
 * "invoiceList", and getInvoiceList hands back that same list object rather than a copy.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.InvoiceRecord;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvoiceRecordDataResp extends BaseDataResp {
	
	private static final long serialVersionUID = -78630413573107101L;
	
	/**
	 * A reply without this key leaves the field null, while an empty JSON array gives an empty
	 * list.
	 */
	@SerializedName("invoiceList")
	private ArrayList<InvoiceRecord> invoiceList;

	public ArrayList<InvoiceRecord> getInvoiceList() {
		return invoiceList;
	}

	public void setInvoiceList(ArrayList<InvoiceRecord> invoiceList) {
		this.invoiceList = invoiceList;
	}

	@Override
	public String toString() {
		return "InvoiceRecordDataResp{" +
				"invoiceList=" + invoiceList +
				'}';
	}
}
