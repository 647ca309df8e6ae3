/*
 * Delegates both constructors to BaseEntity and adds no fields, methods or behaviour.
 */
package com.talnobex.evcharge.database.entity;

public class OperatorInfo extends BaseEntity{

	public OperatorInfo() {
	}
	public OperatorInfo(String tag, String name, String value, String imgUrl, boolean state, String alias, int imgRes) {
		super(tag, name, value, imgUrl, state, alias, imgRes);
	}
}
