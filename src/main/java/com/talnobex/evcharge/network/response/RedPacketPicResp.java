/*
 * Wraps a server reply whose JSON "data" object Gson maps into a RedPacketPicDataResp; with no
 * toString override, printing falls back to the inherited one.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.RedPacketPicDataResp;
import com.google.gson.annotations.SerializedName;

public class RedPacketPicResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	
	@SerializedName("data")
	private RedPacketPicDataResp data;

	public RedPacketPicDataResp getData() {
		return data;
	}

	public void setData(RedPacketPicDataResp data) {
		this.data = data;
	}

}
