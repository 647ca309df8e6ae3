/*
 * Generic reply: JSON "data" becomes T beside a "dataType" string. Gson builds a concrete T only
 * when parsing uses a TypeToken naming it; otherwise JSON objects come back as maps.
 */
package com.talnobex.evcharge.network.response;

import com.google.gson.annotations.SerializedName;

public class PileStatusResp<T> extends CommonResp{
	private static final long serialVersionUID = 1L;
	@SerializedName("data")
	private T data;
	@SerializedName("dataType")
	private String dataType;
	
	public T getData() {
		return data;
	}
	public String getDataType() {
		return dataType;
	}
	public void setData(T data) {
		this.data = data;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	@Override
	public String toString() {
		return "PileStrategyResp{" +
				"data=" + data +
				",dataType='" + dataType + '\'' +
				'}';
	}
}
