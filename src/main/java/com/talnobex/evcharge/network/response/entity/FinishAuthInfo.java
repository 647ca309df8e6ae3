/*
 * Field-less Serializable type that holds nothing beyond its fixed stream identifier.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;

/***
 * 获取根据充电枪编号获取交易认证ID的实体信息
 * 
 */
public class FinishAuthInfo implements Serializable {

	private static final long serialVersionUID = 6149894949426897725L;
}
