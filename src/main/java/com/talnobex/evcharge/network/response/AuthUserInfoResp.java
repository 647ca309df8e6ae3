/*
 * Pairs the common result and message fields with one AuthUserInfoDataResp payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.AuthUserInfoDataResp;
import com.google.gson.annotations.SerializedName;

public class AuthUserInfoResp extends CommonResp {

	/**
	 * No serialVersionUID is declared, so Java derives one from the class shape.
	 */
	@SerializedName("data")
	private AuthUserInfoDataResp data;

	public AuthUserInfoDataResp getData() {
		return data;
	}

	public void setData(AuthUserInfoDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "AuthUserInfoResp{" +
				"data=" + data +
				'}';
	}
}
