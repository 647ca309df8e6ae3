/*
 * Wraps a server reply whose JSON "data" object Gson maps into a RedPacketDataResp, a separate
 * payload type from the picture reply's.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.RedPacketDataResp;
import com.google.gson.annotations.SerializedName;

public class RedPacketResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	
	@SerializedName("data")
	private RedPacketDataResp data;

	public RedPacketDataResp getData() {
		return data;
	}

	public void setData(RedPacketDataResp data) {
		this.data = data;
	}

}
