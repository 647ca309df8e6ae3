/*
 * Holds the customer's discounts, which Gson reads from the JSON array "list" into
 * CustomerDiscount entries. getList returns that list itself, and a missing key leaves it null.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.CustomerDiscount;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 优惠返回数据
 * 
 */
public class CustomerDiscountsDataResp extends BaseDataResp {

	@SerializedName("list")
	private ArrayList<CustomerDiscount> list;

	
	
	public ArrayList<CustomerDiscount> getList() {
		return list;
	}



	public void setList(ArrayList<CustomerDiscount> list) {
		this.list = list;
	}



	@Override
	public String toString() {
		return "TradingRecordDataResp{" +
				"records=" + list +
				'}';
	}
}
