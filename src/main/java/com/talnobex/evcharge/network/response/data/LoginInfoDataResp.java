/*
 * Holds the token string and user details from a login reply, both filled by Gson from keys of the
 * same names.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.LoginInfoItem;
import com.google.gson.annotations.SerializedName;

public class LoginInfoDataResp extends BaseDataResp {

	/**
	 * Gson leaves this null when the reply has no "token" key, so callers check for null before
	 * using it.
	 */
	@SerializedName("token")
	private String token;

	@SerializedName("userInfo")
	private LoginInfoItem userInfo;

	public String getToken() {
		return token;
	}

	public LoginInfoItem getUserInfo() {
		return userInfo;
	}


	public void setToken(String token) {
		this.token = token;
	}

	public void setUserInfo(LoginInfoItem userInfo) {
		this.userInfo = userInfo;
	}

	@Override
	public String toString() {
		return "LoginInfoDataResp{" + "token=" + token + ",userInfo=" + userInfo + '}';
	}
}
