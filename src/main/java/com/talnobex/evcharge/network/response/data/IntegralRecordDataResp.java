/*
 * Holds integral records from the JSON array "IntegralList", whose key starts with a capital
 * letter. Gson matches that key exactly and binds it to the lower-case field integralList.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.IntegralRecord;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntegralRecordDataResp  extends BaseDataResp  {

	@SerializedName("IntegralList")
	private List<IntegralRecord> integralList;

	public List<IntegralRecord> getIntegralList() {
		return integralList;
	}

	public void setIntegralList(List<IntegralRecord> integralList) {
		this.integralList = integralList;
	}

	@Override
	public String toString() {
		return "IntegralRecordDataResp{" +
				"integralList=" + integralList +
				'}';
	}
}
