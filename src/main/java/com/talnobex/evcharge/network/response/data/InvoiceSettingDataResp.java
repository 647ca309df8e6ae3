/*
 * Wraps the invoice settings list that Gson reads from the JSON key "invoiceSetting" and returns
 * by reference.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.InvoiceSetting;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceSettingDataResp extends BaseDataResp {
	
	private static final long serialVersionUID = -78630413573107101L;
	
	/**
	 * The field is named list, but the accessors use the key's name; Gson reads only the
	 * annotation, so renaming the field does not change parsing.
	 */
	@SerializedName("invoiceSetting")
	private List<InvoiceSetting> list;

	public List<InvoiceSetting> getInvoiceSetting() {
		return list;
	}

	public void setInvoiceSetting(List<InvoiceSetting> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "InvoiceSettingDataResp{" +
				"invoiceSetting=" + list +
				'}';
	}
}
