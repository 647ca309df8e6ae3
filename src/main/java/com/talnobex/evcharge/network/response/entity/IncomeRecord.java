/*
 * Holds one income-flow entry as Gson reads it: money amounts, a deduction percent, a group, and a
 * style with its description and time text. Fields map to JSON keys through their annotations, and
 * the accessors copy values in and out unchanged.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 收益流水
 */

public class IncomeRecord implements Serializable {
	/**
	 * A fixed version id keeps earlier serialized copies loadable after compatible edits.
	 */
	private static final long serialVersionUID = -1695574033942168647L;
	/**
	 * The amounts are float, so sums drift through rounding; for example, adding 0.1f ten times
	 * does not give exactly 1.0f.
	 */
	@SerializedName("chargeMoney")
	private float chargeMoney;
	/**
	 * Held as an int, so it carries whole numbers only.
	 */
	@SerializedName("deductPecent")
	private int deductPecent;
	@SerializedName("groupId")
	private int groupId;
	@SerializedName("groupName")
	private String groupName;
	@SerializedName("money")
	private float money;
	@SerializedName("serviceMoney")
	private float serviceMoney;
	@SerializedName("stayMoney")
	private float stayMoney;
	@SerializedName("style")
	private int style;
	/**
	 * styleDescription and time start as empty strings, so a record built here, or parsed from
	 * JSON without these keys, gives empty text rather than null for those two.
	 */
	@SerializedName("styleDescription")
	private String styleDescription = "";
	@SerializedName("time")
	private String time = "";

	public float getChargeMoney() {
		return chargeMoney;
	}

	public int getDeductPecent() {
		return deductPecent;
	}

	public int getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public float getMoney() {
		return money;
	}

	public float getServiceMoney() {
		return serviceMoney;
	}

	public float getStayMoney() {
		return stayMoney;
	}

	public int getStyle() {
		return style;
	}

	public String getStyleDescription() {
		return styleDescription;
	}

	public String getTime() {
		return time;
	}

	public void setChargeMoney(float chargeMoney) {
		this.chargeMoney = chargeMoney;
	}

	public void setDeductPecent(int deductPecent) {
		this.deductPecent = deductPecent;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public void setServiceMoney(float serviceMoney) {
		this.serviceMoney = serviceMoney;
	}

	public void setStayMoney(float stayMoney) {
		this.stayMoney = stayMoney;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setStyleDescription(String styleDescription) {
		this.styleDescription = styleDescription;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
