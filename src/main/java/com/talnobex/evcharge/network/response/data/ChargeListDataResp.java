/*
 * Holds the charging-station list read from the JSON array "chargeList" as ChargeListInfo entries.
 * A missing array leaves the field null, while an empty array gives an empty ArrayList.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.ChargeListInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 充电站列表
 * 
 */
public class ChargeListDataResp extends BaseDataResp {
	@SerializedName("chargeList")
	private ArrayList<ChargeListInfo> chargeList;

	public ArrayList<ChargeListInfo> getChargeList() {
		return chargeList;
	}

	public void setChargeList(ArrayList<ChargeListInfo> chargeList) {
		this.chargeList = chargeList;
	}

	@Override
	public String toString() {
		return "ChargeListDataResp{" +
				"chargeList=" + chargeList +
				'}';
	}
}
