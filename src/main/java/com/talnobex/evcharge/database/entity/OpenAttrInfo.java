/*
 * Another empty BaseEntity subtype; as a separate class, SugarRecord stores its rows in their own
 * table.
 */
package com.talnobex.evcharge.database.entity;

public class OpenAttrInfo extends BaseEntity{

	public OpenAttrInfo() {

	}
	public OpenAttrInfo(String tag, String name, String value, String imgUrl, boolean state, String alias, int imgRes) {
		super(tag, name, value, imgUrl, state, alias, imgRes);
	}


}
