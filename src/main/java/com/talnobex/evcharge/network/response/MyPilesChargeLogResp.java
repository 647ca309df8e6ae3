/*
 * Holds a reply whose payload sits at the top level rather than under "data": Gson fills a
 * GetMyPilesChargeLogItem list from "chargeLogs" and ints from "packageCount" and
 * "packageCurrent".
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.entity.GetMyPilesChargeLogItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyPilesChargeLogResp extends CommonResp {
	private static final long serialVersionUID = 3520139405614733062L;
	/**
	 * Left null, not empty, when the reply lacks "chargeLogs", so iterating it needs a null check.
	 */
	@SerializedName("chargeLogs")
	private ArrayList<GetMyPilesChargeLogItem> chargeLogs;
	/**
	 * Stays 0 when its key is absent, as does packageCurrent, so a zero value and a missing one
	 * look alike.
	 */
	@SerializedName("packageCount")
	private int packageCount;
	@SerializedName("packageCurrent")
	private int packageCurrent;
	
	public ArrayList<GetMyPilesChargeLogItem> getChargeLogs() {
		return chargeLogs;
	}
	public int getPackageCount() {
		return packageCount;
	}
	public int getPackageCurrent() {
		return packageCurrent;
	}
	public void setChargeLogs(ArrayList<GetMyPilesChargeLogItem> chargeLogs) {
		this.chargeLogs = chargeLogs;
	}
	public void setPackageCount(int packageCount) {
		this.packageCount = packageCount;
	}
	public void setPackageCurrent(int packageCurrent) {
		this.packageCurrent = packageCurrent;
	}
	@Override
	public String toString() {
		return "MyPilesChargeLogResp{" +
				"chargeLogs=" + chargeLogs +
				" ,packageCount=" + packageCount +
				" ,packageCurrent=" + packageCurrent +
				'}';
	}
	
}
