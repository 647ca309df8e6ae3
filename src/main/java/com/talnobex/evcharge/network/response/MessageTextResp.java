/*
 * Wraps a server reply whose JSON "data" object Gson maps into a MessageTextDataResp; toString
 * prints only that object, not the inherited CommonResp fields.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.MessageTextDataResp;
import com.google.gson.annotations.SerializedName;

public class MessageTextResp extends CommonResp {
	private static final long serialVersionUID = -78630413573107101L;
	@SerializedName("data")
	private MessageTextDataResp data;
	public MessageTextDataResp getData() {
		return data;
	}
	public void setData(MessageTextDataResp data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "MessageTextResp{" +
				"data=" + data +
				'}';
	}
}
