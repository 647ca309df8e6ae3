/*
 * Holds one record decoded by Gson, with amount, identifiers, stamps and status codes read from
 * JSON through @SerializedName keys. Plain getters and setters store and return values unchanged.
 * A fixed serialVersionUID lets a decoded record be passed on by Java serialization.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @描述 充值记录
 */
public class RechargeRecord implements Serializable {


	private static final long serialVersionUID = -1695574033942168647L;

	/**
	 * amount is a double, so a JSON value such as 0.1 is held as the nearest binary fraction, and
	 * display or summing code has to round it.
	 */
	@SerializedName("amount")
	private double amount;

	@SerializedName("channel")
	private String channel;

	@SerializedName("clientIp")
	private String clientIp;

	@SerializedName("createBy")
	private String createBy;

	/**
	 * The three long fields createTime, time and updateTime default to 0 when their keys are
	 * missing, and nothing here sets or converts their unit.
	 */
	@SerializedName("createTime")
	private long createTime;

	@SerializedName("currency")
	private String currency;

	@SerializedName("id")
	private String id;

	/**
	 * media, status and subjectid are ints, so a missing key reads as 0, and any meaning of their
	 * codes lives outside this class.
	 */
	@SerializedName("media")
	private int media;

	@SerializedName("orderId")
	private String orderId;

	@SerializedName("queryId")
	private String queryId;

	@SerializedName("status")
	private int status;

	/**
	 * The key is all lower case, matching the field and the getSubjectid and setSubjectid names.
	 */
	@SerializedName("subjectid")
	private int subjectid;

	@SerializedName("time")
	private long time;

	@SerializedName("updateBy")
	private String updateBy;

	@SerializedName("updateTime")
	private long updateTime;

	@SerializedName("userId")
	private String userId;

	
	
	public double getAmount() {
		return amount;
	}

	public String getChannel() {
		return channel;
	}

	public String getClientIp() {
		return clientIp;
	}

	public String getCreateBy() {
		return createBy;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getCurrency() {
		return currency;
	}

	public String getId() {
		return id;
	}

	public int getMedia() {
		return media;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getQueryId() {
		return queryId;
	}

	public int getStatus() {
		return status;
	}

	public int getSubjectid() {
		return subjectid;
	}

	public long getTime() {
		return time;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Setters store the argument with no check, and Gson bypasses them by setting fields directly.
	 */
	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMedia(int media) {
		this.media = media;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubjectid(int subjectid) {
		this.subjectid = subjectid;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
