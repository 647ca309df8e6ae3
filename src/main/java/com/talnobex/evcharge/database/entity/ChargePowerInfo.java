/*
 * Adds nothing to BaseEntity; the two constructors delegate, giving this type its own SugarRecord
 * table.
 */
package com.talnobex.evcharge.database.entity;

public class ChargePowerInfo extends BaseEntity{

	public ChargePowerInfo() {

	}
	public ChargePowerInfo(String tag, String name, String value, String imgUrl, boolean state, String alias, int imgRes) {
		super(tag, name, value, imgUrl, state, alias, imgRes);
	}
}
