/*
 * Wraps version information parsed from the JSON key "data" as a VersionInfoDataResp, readable
 * through getData once Gson has filled it. The field stays null when the key is absent.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.VersionInfoDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 点击下载 请求返回接口
 * 
 */
public class VersionInfoResp extends CommonResp {
	@SerializedName("data")
	private VersionInfoDataResp data;

	public VersionInfoDataResp getData() {
		return data;
	}

	public void setData(VersionInfoDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "VersionInfoResp{" +
				"data=" + data +
				'}';
	}
}
