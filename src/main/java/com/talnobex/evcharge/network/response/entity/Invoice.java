/*
 * Carries one invoice's details as Gson maps them from JSON, with each field tied to the key named
 * in its annotation. Times such as applyTime and invoiceIssueTime arrive as strings and are never
 * parsed here, and status, type and flag values are plain ints. The accessors read and write
 * fields without checks, and toString prints all of them.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 发票详情
 */

public class Invoice implements Serializable {

	@SerializedName("id")
	private String id;
	@SerializedName("invoiceUserInfoId")
	private String invoiceUserInfoId;
	/**
	 * invoiceType, titleType and invoiceStatus are ints whose meanings are not defined in this
	 * class; missing keys read as 0, which cannot be told apart from a 0 that was sent.
	 */
	@SerializedName("invoiceType")
	private int invoiceType;
	/**
	 * applyTime and invoiceIssueTime stay raw strings; ordering them needs parsing first, since
	 * text order compares character by character.
	 */
	@SerializedName("applyTime")
	private String applyTime;
	@SerializedName("invoiceContent")
	private String invoiceContent;
	/**
	 * auditorId and invoiceUserInfoId are string ids, so compare them with equals.
	 */
	@SerializedName("auditorId")
	private String auditorId;
	@SerializedName("titleType")
	private int titleType;
	@SerializedName("invoiceStatus")
	private int invoiceStatus;
	@SerializedName("invoiceIssueTime")
	private String invoiceIssueTime;
	@SerializedName("invoiceIssueName")
	private String invoiceIssueName;
	@SerializedName("invoiceNum")
	private String invoiceNum;
	/**
	 * isReIssue and isPost are int flags rather than booleans, so test them numerically.
	 */
	@SerializedName("isReIssue")
	private int isReIssue;
	@SerializedName("isPost")
	private int isPost;
	/**
	 * expressName and expressNum are null until they are set or sent.
	 */
	@SerializedName("expressName")
	private String expressName;
	@SerializedName("expressNum")
	private String expressNum;
	@SerializedName("remark")
	private String remark;
	/**
	 * postage is an int, so a fractional amount cannot be held here.
	 */
	@SerializedName("postage")
	private int postage;

	public String getApplyTime() {
		return applyTime;
	}

	public String getAuditorId() {
		return auditorId;
	}

	public String getExpressName() {
		return expressName;
	}

	public String getExpressNum() {
		return expressNum;
	}

	public String getId() {
		return id;
	}

	public String getInvoiceContent() {
		return invoiceContent;
	}

	public String getInvoiceIssueName() {
		return invoiceIssueName;
	}

	public String getInvoiceIssueTime() {
		return invoiceIssueTime;
	}

	public String getInvoiceNum() {
		return invoiceNum;
	}

	public int getInvoiceStatus() {
		return invoiceStatus;
	}

	public int getInvoiceType() {
		return invoiceType;
	}

	public String getInvoiceUserInfoId() {
		return invoiceUserInfoId;
	}

	public int getIsPost() {
		return isPost;
	}

	public int getIsReIssue() {
		return isReIssue;
	}

	public int getPostage() {
		return postage;
	}

	public String getRemark() {
		return remark;
	}

	public int getTitleType() {
		return titleType;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public void setAuditorId(String auditorId) {
		this.auditorId = auditorId;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public void setExpressNum(String expressNum) {
		this.expressNum = expressNum;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInvoiceContent(String invoiceContent) {
		this.invoiceContent = invoiceContent;
	}

	public void setInvoiceIssueName(String invoiceIssueName) {
		this.invoiceIssueName = invoiceIssueName;
	}

	public void setInvoiceIssueTime(String invoiceIssueTime) {
		this.invoiceIssueTime = invoiceIssueTime;
	}

	public void setInvoiceNum(String invoiceNum) {
		this.invoiceNum = invoiceNum;
	}

	public void setInvoiceStatus(int invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	public void setInvoiceType(int invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setInvoiceUserInfoId(String invoiceUserInfoId) {
		this.invoiceUserInfoId = invoiceUserInfoId;
	}

	public void setIsPost(int isPost) {
		this.isPost = isPost;
	}

	public void setIsReIssue(int isReIssue) {
		this.isReIssue = isReIssue;
	}

	public void setPostage(int postage) {
		this.postage = postage;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setTitleType(int titleType) {
		this.titleType = titleType;
	}

	/**
	 * Prints every field in declaration order; a null string shows as null inside the quotes, for
	 * example remark='null'.
	 */
	@Override public String toString() {
		return "Invoice{" +
				"id='" + id + '\'' +
				", invoiceUserInfoId='" + invoiceUserInfoId + '\'' +
				", invoiceType=" + invoiceType +
				", applyTime='" + applyTime + '\'' +
				", invoiceContent='" + invoiceContent + '\'' +
				", auditorId='" + auditorId + '\'' +
				", titleType=" + titleType +
				", invoiceStatus=" + invoiceStatus +
				", invoiceIssueTime='" + invoiceIssueTime + '\'' +
				", invoiceIssueName='" + invoiceIssueName + '\'' +
				", invoiceNum='" + invoiceNum + '\'' +
				", isReIssue=" + isReIssue +
				", isPost=" + isPost +
				", expressName='" + expressName + '\'' +
				", expressNum='" + expressNum + '\'' +
				", remark='" + remark + '\'' +
				", postage=" + postage +
				'}';
	}
}
