/*
 * Pairs the common result and message fields with one CardInfoDataResp payload, which Gson reads
 * from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.CardInfoDataResp;
import com.google.gson.annotations.SerializedName;

public class CardInfoResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private CardInfoDataResp data;

	/**
	 * Returns null when the response had no data key.
	 */
	public CardInfoDataResp getData() {
		return data;
	}

	public void setData(CardInfoDataResp data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "CardInfoResp{" +
				"data=" + data +
				'}';
	}
}
