/*
 * Holds the available charging methods, parsed from the JSON array "chargeTypes" into
 * ChargeTypeItem entries. getChargeTypes returns the list itself, not a copy, so edits made by
 * callers reach this object.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.ChargeTypeItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 充电方式列表
 * 
 */
public class ChargeTypeDataResp extends BaseDataResp {

	@SerializedName("chargeTypes")
	private List<ChargeTypeItem> chargeTypes;

	public List<ChargeTypeItem> getChargeTypes() {
		return chargeTypes;
	}

	public void setChargeTypes(List<ChargeTypeItem> chargeTypes) {
		this.chargeTypes = chargeTypes;
	}

	@Override
	public String toString() {
		return "ChargeTypeDataResp{" +
				"chargeTypes=" + chargeTypes +
				'}';
	}
}
