/*
 * Maps the JSON key "data" of a user-information reply onto a UserInfoDataResp, which getData and
 * setData expose and toString prints.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.UserInfoDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 用户信息
 *
 */
public class UserInfoResp extends CommonResp {

	private static final long serialVersionUID = 1L;

	/**
	 * A reply without this key leaves the field null.
	 */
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
