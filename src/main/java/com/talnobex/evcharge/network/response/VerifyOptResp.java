/*
 * Holds the verification-code reply. The JSON key "data" becomes a VerifyOpt entity directly, not
 * a data-wrapper class like the sibling replies use.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.entity.VerifyOpt;
import com.google.gson.annotations.SerializedName;

/**
 * 验证码
 * 
 */
public class VerifyOptResp extends CommonResp {

	private static final long serialVersionUID = 1L;

	@SerializedName("data")
	private VerifyOpt data;

	public VerifyOpt getData() {
		return data;
	}

	public void setData(VerifyOpt data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "VerifyOptResp{" + "data=" + data + "}";
	}
}
