/*
 * Wraps the sub-account list sent under the JSON key "accounts".
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.SubCustomerInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCustomerDataResp extends BaseDataResp {

	/**
	 * Its own serialization version is 1L, distinct from the value in the invoice and recharge
	 * classes; it only needs to stay stable within this class.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("accounts")
	private List<SubCustomerInfo> accounts;

	public List<SubCustomerInfo> getAccounts() {
		return accounts;
	}

	public void setAccounts(List<SubCustomerInfo> accounts) {
		this.accounts = accounts;
	}

	@Override
	public String toString() {
		return "SubCustomerDataResp{" + "accounts=" + accounts + '}';
	}
}
