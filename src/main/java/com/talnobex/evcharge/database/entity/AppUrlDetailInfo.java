/*
 * Holds one image record that SugarRecord persists as a table row: remote URL, file name, local
 * storage path, platform and size type, an integer status and three boolean flags. Every member is
 * a plain unchecked getter or setter, and Serializable lets a whole instance travel through Java
 * serialization.
 */
package com.talnobex.evcharge.database.entity;

import com.orm.SugarRecord;

import java.io.Serializable;

public class AppUrlDetailInfo extends SugarRecord implements Serializable{

	/**
	 * Kept at 1; changing it makes Java serialization reject data written with the old value.
	 */
	private static final long serialVersionUID = 1L;
	/** 设置id*/
	private String sId;
	/** 平台类型*/
	private String osType;
	/** 图片大小类型 */
	private String sizeType;
	/** 启动页图片url*/
	private String imgUrl;
	/** 图片名称*/
	private String imgName;
	/** 图片sd卡存储路径*/
	private String imgSDUrl;
	/** 数据状态*/
	private int status;
	
	private boolean isDownload;
	/**该启动页是否为新版本*/
	private boolean isNew;
	
	private boolean isShowOld;
	

	/**
	 * SugarRecord builds loaded rows through this no-argument constructor, so fields start as
	 * null, 0 or false.
	 */
	public AppUrlDetailInfo(){

	}
	
	public String getImgName() {
		return imgName;
	}

	public String getImgSDUrl() {
		return imgSDUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getOsType() {
		return osType;
	}

	public String getSizeType() {
		return sizeType;
	}

	public int getStatus() {
		return status;
	}

	public String getsId() {
		return sId;
	}

	public boolean isDownload() {
		return isDownload;
	}

	public boolean isNew() {
		return isNew;
	}

	public boolean isShowOld() {
		return isShowOld;
	}

	public void setDownload(boolean isDownload) {
		this.isDownload = isDownload;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public void setImgSDUrl(String imgSDUrl) {
		this.imgSDUrl = imgSDUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setShowOld(boolean isShowOld) {
		this.isShowOld = isShowOld;
	}

	public void setSizeType(String sizeType) {
		this.sizeType = sizeType;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setsId(String sId) {
		this.sId = sId;
	}

	@Override
	public String toString() {
		// Prints only sId, osType, sizeType and imgUrl, and sizeType is the one value left
		// unquoted.
		return "URLInfo{" +
				"sId='" + sId + '\'' +
				", osType='" + osType + '\'' +
				", sizeType=" + sizeType +
				", imgUrl='" + imgUrl + '\'' +
				'}';
	}

	
	
	
}
