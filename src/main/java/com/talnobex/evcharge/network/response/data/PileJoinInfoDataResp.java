/*
 * Wraps the GetPileJoinInfoItem sent under the JSON key "allianceInfo".
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.GetPileJoinInfoItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Unlike the other reply classes here, it extends nothing and implements Serializable itself. It
 * declares no serialVersionUID, so Java computes one from the class shape.
 */
public class PileJoinInfoDataResp implements Serializable {

	@SerializedName("allianceInfo")
	private GetPileJoinInfoItem allianceInfo;

	public GetPileJoinInfoItem getAllianceInfo() {
		return allianceInfo;
	}

	public void setAllianceInfo(GetPileJoinInfoItem allianceInfo) {
		this.allianceInfo = allianceInfo;
	}

	@Override
	public String toString() {
		return "PileJoinInfoDataResp{" + "allianceInfo=" + allianceInfo + '}';
	}
}
