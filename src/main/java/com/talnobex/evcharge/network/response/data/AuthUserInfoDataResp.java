/*
 * Holds the user's identity-authentication record, which the server sends under the JSON key
 * "userAuthentication". Gson binds that key to the differently named authUserInfo field.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.AuthUserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 认证信息
 *
 */
public class AuthUserInfoDataResp extends BaseDataResp {

	/**
	 * Fixed serialization version, which Java serialization checks when it reads an instance back.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("userAuthentication")
	private AuthUserInfo authUserInfo;

	public AuthUserInfo getAuthUserInfo() {
		return authUserInfo;
	}

	public void setAuthUserInfo(AuthUserInfo authUserInfo) {
		this.authUserInfo = authUserInfo;
	}

	@Override
	public String toString() {
		return "AuthUserInfoDataResp{" +
				"authUserInfo=" + authUserInfo +
				'}';
	}
}
