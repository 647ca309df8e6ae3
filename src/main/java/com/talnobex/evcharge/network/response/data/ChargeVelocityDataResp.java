/*
 * Holds the charging-speed options that the server lists under the JSON array "chargeVelocitys".
 * The annotation must keep that exact spelling, because Gson matches keys by their exact,
 * case-sensitive text.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.ChargeVelocityItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 充电速度列表
 * 
 */
public class ChargeVelocityDataResp extends BaseDataResp {

	@SerializedName("chargeVelocitys")
	private List<ChargeVelocityItem> chargeVelocitys;

	public List<ChargeVelocityItem> getChargeVelocitys() {
		return chargeVelocitys;
	}

	public void setChargeVelocitys(List<ChargeVelocityItem> chargeVelocitys) {
		this.chargeVelocitys = chargeVelocitys;
	}

	@Override
	public String toString() {
		return "ChargeVelocityDataResp{" +
				"chargeVelocitys=" + chargeVelocitys +
				'}';
	}
}
