/*
 * Wraps the list of notices sent under the JSON key "appNoticeList"; the accessors pass that same
 * list in and out.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.MessageText;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageTextDataResp extends BaseDataResp {

	/**
	 * Null when the key is absent; an empty JSON array gives an empty list instead.
	 */
	@SerializedName("appNoticeList")
	private List<MessageText> appNoticeList;

	public List<MessageText> getAppNoticeList() {
		return appNoticeList;
	}

	public void setAppNoticeList(List<MessageText> appNoticeList) {
		this.appNoticeList = appNoticeList;
	}

	@Override
	public String toString() {
		return "MessageTextDataResp{" + "appNoticeList=" + appNoticeList + '}';
	}
}
