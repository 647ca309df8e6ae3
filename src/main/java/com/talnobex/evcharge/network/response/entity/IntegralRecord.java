/*
 * Holds one points record as Gson reads it, with ids and codes as strings and the points, style,
 * time and validity as numbers; the accessors copy values unchanged.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 积分记录
 */

public class IntegralRecord implements Serializable {
	/**
	 * Declared so that serialized copies survive compatible edits to the class.
	 */
	private static final long serialVersionUID = -2546411986569427597L;
	@SerializedName("giftCode")
	private String giftCode;
	@SerializedName("id")
	private String id;
	/**
	 * An int point count; it reads 0 when the key is absent.
	 */
	@SerializedName("integral")
	private int integral;
	/**
	 * serialnum is text, so compare it with equals.
	 */
	@SerializedName("serialnum")
	private String serialnum;
	@SerializedName("style")
	private int style;
	/**
	 * time and validity are long values whose unit is not set in this class, so read both with the
	 * same convention before comparing them.
	 */
	@SerializedName("time")
	private long time;
	@SerializedName("userId")
	private String userId;
	@SerializedName("validity")
	private long validity;

	public String getGiftCode() {
		return giftCode;
	}

	public String getId() {
		return id;
	}

	public int getIntegral() {
		return integral;
	}

	public String getSerialnum() {
		return serialnum;
	}

	public int getStyle() {
		return style;
	}

	public long getTime() {
		return time;
	}

	public String getUserId() {
		return userId;
	}

	public long getValidity() {
		return validity;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public void setSerialnum(String serialnum) {
		this.serialnum = serialnum;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setValidity(long validity) {
		this.validity = validity;
	}
}
