/*
 * Gson fills these private fields from JSON by reflection; the class declares no accessors, so
 * other code can reach them only by reflection.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 发票额度和时限
 */

public class InvoiceBooks implements Serializable {
	/**
	 * maxCount and minCount are boxed Double, so an absent key leaves them null, and unboxing a
	 * null throws NullPointerException.
	 */
	@SerializedName("maxCount")
	private Double maxCount;
	@SerializedName("minCount")
	private Double minCount;
	@SerializedName("serialnum")
	private String serialnum;// 订单流水
	@SerializedName("orgName")
	private String orgName;// 发卡方
	@SerializedName("stationName")
	private String stationName;
	@SerializedName("eleInvoice")
	private String eleInvoice;// 电子发票开票限额
	@SerializedName("billTimeLimit")
	private String billTimeLimit;// 开票限制规则，开出此张发票的时限，截止规则
	@SerializedName("paperSpecialInvoice")
	private String paperSpecialInvoice;// 纸质专票开票限额
	@SerializedName("paperGeneralInvoice")
	private String paperGeneralInvoice;// 纸质普票开票限额
}
