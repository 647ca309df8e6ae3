/*
 * Wraps a server reply: Gson fills the inherited CommonResp fields and reads the JSON "data"
 * object into a LoginInfoDataResp, left null when the key is absent.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.LoginInfoDataResp;
import com.google.gson.annotations.SerializedName;

public class LoginInfoResp extends CommonResp{
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private LoginInfoDataResp data;
	public LoginInfoDataResp getData() {
		return data;
	}
	public void setData(LoginInfoDataResp data) {
		this.data = data;
	}
	
	@Override
	public String toString() {
		return "LoginInfoResp{" +
				"data=" + data +
				'}';
	}
}
