/*
 * Shared base for stored option items. Each item keeps a tag, name, value, alias, image URL, image
 * resource id, a charge-time integer, and two booleans, state and defState. The subtypes in this
 * package add no fields of their own and get separate SugarRecord tables, while this class
 * supplies the storage and the accessors.
 */
package com.talnobex.evcharge.database.entity;

import com.orm.SugarRecord;

import java.io.Serializable;

public abstract class BaseEntity extends SugarRecord implements Serializable{

	private static final long serialVersionUID = 1L;

	private   String tag;
	private   String name;
	private   String value;
	private   String imgUrl;
	private   boolean state;
	private   boolean defState;
	private   String alias;
	private   int imgRes;
	/** 充电时间*/
	private int maxChargeTime;

	/**
	 * No-argument form that SugarRecord uses when loading; both flags start false.
	 */
	public BaseEntity() {
	}

	/**
	 * Seeds state and defState with the same value; maxChargeTime is not a parameter and stays 0
	 * until setMaxChargeTime is called.
	 */
	public BaseEntity(String tag, String name, String value, String imgUrl, boolean state, String alias, int imgRes) {
		this.tag = tag;
		this.name = name;
		this.value = value;
		this.imgUrl = imgUrl;
		this.state = state;
		this.defState = state;
		this.alias = alias;
		this.imgRes = imgRes;
	}


	public String getAlias() {
		return alias;
	}

	public int getImgRes() {
		return imgRes;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getMaxChargeTime() {
		return maxChargeTime;
	}

	public String getName() {
		return name;
	}

	public String getTag() {
		return tag;
	}

	public String getValue() {
		return value;
	}

	public boolean isDefState() {
		return defState;
	}

	public boolean isState() {
		return state;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setDefState(boolean defState) {
		this.defState = defState;
	}

	public void setImgRes(int imgRes) {
		this.imgRes = imgRes;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setMaxChargeTime(int maxChargeTime) {
		this.maxChargeTime = maxChargeTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {

		// Omits imgUrl, alias, imgRes, defState and maxChargeTime.
		return "tag:"+tag+" name:"+name+" value:"+value+" state:"+state;
	}
}
