/*
 * Reads the JSON key "data" into the same UserInfoDataResp type that UserInfoResp uses, so both
 * replies give callers the same kind of user-information object through getData.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.UserInfoDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 用户信息返回
 * 
 */
public class UserResp extends CommonResp {

	private static final long serialVersionUID = 1L;

	@SerializedName("data")
	private UserInfoDataResp data;

	public UserInfoDataResp getData() {
		return data;
	}

	public void setData(UserInfoDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "UserInfoResp{" +
				"data=" + data +
				'}';
	}
}
