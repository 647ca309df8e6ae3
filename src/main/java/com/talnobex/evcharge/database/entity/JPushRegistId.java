/*
 * Persists one push registration id string as a SugarRecord row, with only a getter and a setter.
 */
package com.talnobex.evcharge.database.entity;

import com.orm.SugarRecord;

/**
 * Describe:极光推送 RegistId 映射
 */
public class JPushRegistId extends SugarRecord{

	private String registId;
	
	public String getRegistId() {
		return registId;
	}
	public void setRegistId(String registId) {
		this.registId = registId;
	}

}
