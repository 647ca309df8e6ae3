/*
 * Holds customer-service data: a CustomerInfo from the JSON key "info" and an integer count from
 * "yhzdCount". The count stays 0 when the reply lacks that key.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.CustomerInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 客服返回数据
 * 
 */
public class CustomerDataResp extends BaseDataResp {

	private static final long serialVersionUID = 1L;

	@SerializedName("info")
	private CustomerInfo info;

	@SerializedName("yhzdCount")
	private int yhzdCount;

	public CustomerInfo getInfo() {
		return info;
	}

	public int getYhzdCount() {
		return yhzdCount;
	}

	public void setInfo(CustomerInfo info) {
		this.info = info;
	}

	public void setYhzdCount(int yhzdCount) {
		this.yhzdCount = yhzdCount;
	}

	/**
	 * Only info is printed; the count does not appear in this output.
	 */
	@Override
	public String toString() {
		return "CustomerDataResp{" +
				"info=" + info +
				'}';
	}
}
