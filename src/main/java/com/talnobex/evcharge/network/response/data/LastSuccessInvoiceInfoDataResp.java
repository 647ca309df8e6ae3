/*
 * Carries three parts of one reply: an id string, an Invoice and an InvoiceUserInfo. Gson fills
 * each from its own JSON key, and the plain getters and setters pass the same references in and
 * out.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.Invoice;
import com.talnobex.evcharge.network.response.entity.InvoiceUserInfo;
import com.google.gson.annotations.SerializedName;

public class LastSuccessInvoiceInfoDataResp extends BaseDataResp {
	
	/**
	 * Fixes the Java serialization version of this class; changing it makes instances written with
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -78630413573107101L;
	
	@SerializedName("cacheUserInfoId")
	private String cacheUserInfoId;
	
	@SerializedName("invoice")
	private Invoice invoice;
	
	@SerializedName("userInfo")
	private InvoiceUserInfo userInfo;

	public String getCacheUserInfoId() {
		return cacheUserInfoId;
	}

	public Invoice getInvoice() {
		return invoice;
	}

	public InvoiceUserInfo getUserInfo() {
		return userInfo;
	}

	public void setCacheUserInfoId(String cacheUserInfoId) {
		this.cacheUserInfoId = cacheUserInfoId;
	}

	public void setInvoice(Invoice invoice) {
		this.invoice = invoice;
	}

	public void setUserInfo(InvoiceUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * The text lists userInfo before invoice, which is the reverse of the field order, and any
	 * missing part prints as null.
	 */
	@Override
	public String toString() {
		return "LastSuccessInvoiceInfoDataResp{" +
				"cacheUserInfoId='" + cacheUserInfoId + '\'' +
				", userInfo=" + userInfo +
				", invoice=" + invoice +
				'}';
	}
}
