/*
 * Holds a single charging-gun status code from the JSON key "gunStatus". It implements
 * Serializable directly rather than through BaseDataResp.
 */
package com.talnobex.evcharge.network.response.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 枪的状态
 * 
 */
public class GunStatusDataResp implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A missing key leaves this primitive at 0, so a status of 0 cannot be told apart from an
	 * absent value.
	 */
	@SerializedName("gunStatus")
	private int gunStatus;

	public int getGunStatus() {
		return gunStatus;
	}

	public void setGunStatus(int gunStatus) {
		this.gunStatus = gunStatus;
	}

	@Override
	public String toString() {
		return "GunStatusDataResp{" +
				"gunStatus=" + gunStatus +
				'}';
	}
}
