/*
 * Stores a set of service addresses (share, picture, API, static page, pile and violation URLs)
 * with an integer status and a version string. SugarRecord persists it as a table row, and it is
 * Serializable as a whole. Fields are set only through the plain setters, so any of them may still
 * be null.
 */
package com.talnobex.evcharge.database.entity;

import com.orm.SugarRecord;

import java.io.Serializable;

public class AppUrlSettingInfo extends SugarRecord implements Serializable{

	/**
	 * Fixed at 1; a change would make previously serialized copies fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/** 分享应用地址*/
	private String shareURL;
	/** 图片服务器地址*/
	private String picUrl;
	/** api服务器地址*/
	private String apiUrl;
	/** 图文等静态网页服务器地址*/
	private String staticUrl;
	/** WS桩相关地址 */
	private String wsPileUrl;
	/** 违章查询h5地址*/
	private String violationUrl;
	/** 数据状态*/
	private int status;
	/** 版本号*/
	private String version;
	

	/**
	 * Empty constructor that SugarRecord needs to create instances from stored rows.
	 */
	public AppUrlSettingInfo() {

	}
	


	public String getApiUrl() {
		return apiUrl;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getShareURL() {
		return shareURL;
	}

	public String getStaticUrl() {
		return staticUrl;
	}

	public int getStatus() {
		return status;
	}

	public String getVersion() {
		return version;
	}



	public String getViolationUrl() {
		return violationUrl;
	}

	public void setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setShareURL(String shareURL) {
		this.shareURL = shareURL;
	}

	public void setStaticUrl(String staticUrl) {
		this.staticUrl = staticUrl;
	}




	public String getWsPileUrl() {
		return wsPileUrl;
	}
	public void setWsPileUrl(String wsPileUrl) {
		this.wsPileUrl = wsPileUrl;
	}


	public void setStatus(int status) {
		this.status = status;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setViolationUrl(String violationUrl) {
		this.violationUrl = violationUrl;
	}

	@Override
	public String toString() {
		// Prints every field but status; staticUrl is the only value written without quotes.
		return "URLInfo{" +
				"shareURL='" + shareURL + '\'' +
				", picUrl='" + picUrl + '\'' +
				", apiUrl='" + apiUrl + '\'' +
				", staticUrl=" + staticUrl +
				", wsPileUrl='" + wsPileUrl + '\'' +
				", violationUrl='" + violationUrl + '\'' +
				", version='" + version + '\'' +
				'}';
	}

	/**
	 * Always returns the constant 1 held in serialVersionUID.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
