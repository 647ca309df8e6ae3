/*
 * Keeps a city name and code as a single stored SugarRecord row.
 */
package com.talnobex.evcharge.database.entity;

import com.orm.SugarRecord;

import java.io.Serializable;

public class CityBean extends SugarRecord implements Serializable {

	private String areaName;
	private String areaCode;

	public CityBean(String areaName, String areaCode) {
		this.areaName = areaName;
		this.areaCode = areaCode;
	}

	public CityBean() {
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	@Override
	public long save() {
		// Clears every stored CityBean before inserting, so after a successful save this is the
		// only row in the table.
		SugarRecord.deleteAll(CityBean.class);
		return super.save();
	}

	public void setAreaCode(String code) {
		this.areaCode = code;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
