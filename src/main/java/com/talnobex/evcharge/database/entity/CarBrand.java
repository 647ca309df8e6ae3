/*
 * Car brand variant of BaseEntity: no extra members, and both constructors just delegate upward.
 */
package com.talnobex.evcharge.database.entity;

public class CarBrand extends BaseEntity {

	public CarBrand() {

	}
	public CarBrand(String tag, String name, String value, String imgUrl, boolean state, String alias, int imgRes) {
		super(tag, name, value, imgUrl, state, alias, imgRes);
	}

}
