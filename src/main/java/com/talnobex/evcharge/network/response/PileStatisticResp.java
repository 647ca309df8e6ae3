/*
 * Holds a pile-statistics reply whose values sit at the top level of the JSON, not under "data": a
 * double "commission", three int counts and a string "serialNumber".
 */
package com.talnobex.evcharge.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * 获取充电桩统计响应
 */
public class PileStatisticResp extends CommonResp {
	private static final long serialVersionUID = 1L;
	/**
	 * Parsed as a double, so fractional amounts keep their decimals; a missing key leaves 0.0.
	 */
	@SerializedName("commission")
	private double commission;
	/**
	 * Each of the three counts stays 0 when its key is missing, so a zero count and an absent one
	 * look alike.
	 */
	@SerializedName("countPilesFree")
	private int countPilesFree;
	@SerializedName("countPilesCharging")
	private int countPilesCharging;
	@SerializedName("countPilesFault")
	private int countPilesFault;
	@SerializedName("serialNumber")
	private String serialNumber;
	
	public double getCommission() {
		return commission;
	}
	public int getCountPilesCharging() {
		return countPilesCharging;
	}
	public int getCountPilesFault() {
		return countPilesFault;
	}
	public int getCountPilesFree() {
		return countPilesFree;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public void setCommission(double commission) {
		this.commission = commission;
	}
	public void setCountPilesCharging(int countPilesCharging) {
		this.countPilesCharging = countPilesCharging;
	}
	public void setCountPilesFault(int countPilesFault) {
		this.countPilesFault = countPilesFault;
	}
	public void setCountPilesFree(int countPilesFree) {
		this.countPilesFree = countPilesFree;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	/**
	 * Only serialNumber is quoted in the output; the numbers print bare, and a null serial prints
	 * as 'null'.
	 */
	@Override
	public String toString() {
		return "PileStatisticResp{" +
				"commission=" + commission +
				" ,countPilesFree=" + countPilesFree +
				" ,countPilesCharging=" + countPilesCharging +
				" ,countPilesFault=" + countPilesFault +
				" ,serialNumber='" + serialNumber + '\'' +
				'}';
	}
}
