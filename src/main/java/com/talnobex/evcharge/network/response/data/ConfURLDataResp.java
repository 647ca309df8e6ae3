/*
 * Holds URL configuration in two parts: an AppUrlSetting from the JSON key "appUrlSetting", bound
 * to urlInfo, and a list of AppUrlDetail entries from "appUrlDetails". Either part is null when
 * its key is absent.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.AppUrlDetail;
import com.talnobex.evcharge.network.response.entity.AppUrlSetting;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * URL配置返回数据
 */
public class ConfURLDataResp extends BaseDataResp {
	/**
	 * The field name differs from the JSON key and only the annotation ties them, so renaming
	 * urlInfo does not change parsing.
	 */
	@SerializedName("appUrlSetting")
	private AppUrlSetting urlInfo;

	@SerializedName("appUrlDetails")
	private List<AppUrlDetail> appUrlDetails;

	public List<AppUrlDetail> getAppUrlDetails() {
		return appUrlDetails;
	}

	public AppUrlSetting getUrlInfo() {
		return urlInfo;
	}

	public void setAppUrlDetails(List<AppUrlDetail> appUrlDetails) {
		this.appUrlDetails = appUrlDetails;
	}

	public void setUrlInfo(AppUrlSetting urlInfo) {
		this.urlInfo = urlInfo;
	}

	@Override
	public String toString() {
		return "ConfURLDataResp{" +
				"confURLs=" + urlInfo +
				"appUrlDetails=" + appUrlDetails +
				'}';
	}
}
