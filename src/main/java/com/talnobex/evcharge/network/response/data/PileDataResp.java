/*
 * Wraps the single PileInfoItem sent under the JSON key "pileInfo".
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.PileInfoItem;
import com.google.gson.annotations.SerializedName;

public class PileDataResp extends BaseDataResp {

	@SerializedName("pileInfo")
	private PileInfoItem pileInfo;

	public PileInfoItem getPileInfo() {
		return pileInfo;
	}

	public void setPileInfo(PileInfoItem pileInfo) {
		this.pileInfo = pileInfo;
	}

	/**
	 * The nested text comes from PileInfoItem's own toString through string concatenation, or null
	 * if the field is unset.
	 */
	@Override
	public String toString() {
		return "PileDataResp{" + "pileInfo=" + pileInfo + '}';
	}
}
