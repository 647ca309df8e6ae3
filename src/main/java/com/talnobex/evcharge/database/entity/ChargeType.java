/*
 * Holds one charging-gun type read from JSON by Gson, with each field tied to a key through
 * @SerializedName. Identity rests on chargeType alone: equals and hashCode ignore the name,
 * durations and counts. Two objects with the same chargeType therefore count as one in sets and as
 * map keys.
 */
package com.talnobex.evcharge.database.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargeType implements Serializable{

	/**枪类型标识*/
	@SerializedName(value = "chargeType")
	private String chargeType;
	/**枪类型名称*/
	@SerializedName(value = "chargeTypeName")
	private String chargeTypeName;
	/**单次充电最小时长*/
	@SerializedName(value = "minDuration")
	private int minDuration;
	/**单次充电最大时长*/
	@SerializedName(value = "maxDuration")
	private int maxDuration;
	/**费用总计*/
	@SerializedName(value = "feeCount")
	private int feeCount;
	/**单价总计*/
	@SerializedName(value = "totalCount")
	private int totalCount;

	/**
	 * Demands the exact class rather than instanceof, so a subclass never equals a ChargeType. Two
	 * null chargeType values are equal, and two objects with chargeType "AC" but different fees
	 * still match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o != null && ChargeType.class == o.getClass()) {
			ChargeType that = (ChargeType) o;
			return this.chargeType != null ? chargeType.equals(that.chargeType) : that.chargeType == null;
		}
		return false;
	}

	public String getChargeType() {
		return chargeType;
	}

	public String getChargeTypeName() {
		return chargeTypeName;
	}

	public int getFeeCount() {
		return feeCount;
	}

	public int getMaxDuration() {
		return maxDuration;
	}

	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * Agrees with equals: null hashes to 0, otherwise the result is the chargeType string's own
	 * hash.
	 */
	@Override
	public int hashCode() {
		return chargeType != null ? chargeType.hashCode() : 0;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public void setChargeTypeName(String chargeTypeName) {
		this.chargeTypeName = chargeTypeName;
	}

	public void setFeeCount(int feeCount) {
		this.feeCount = feeCount;
	}

	public void setMaxDuration(int maxDuration) {
		this.maxDuration = maxDuration;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public String toString() {
		return "ChargeType{" +
				"chargeType='" + chargeType + '\'' +
				", chargeTypeName='" + chargeTypeName + '\'' +
				", maxDuration=" + maxDuration +
				", feeCount=" + feeCount +
				", totalCount=" + totalCount +
				'}';
	}
}
