/*
 * Wraps a server reply whose JSON "data" object Gson maps into a NewsDataResp; toString shows only
 * that object, not inherited fields.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.NewsDataResp;
import com.google.gson.annotations.SerializedName;

public class NewsResp extends CommonResp {
	@SerializedName("data")
	private NewsDataResp data;
	
	public NewsDataResp getData() {
		return data;
	}
	public void setData(NewsDataResp data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "NewsResp{" +
				"data=" + data +
				'}';
	}
}
