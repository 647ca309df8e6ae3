/*
 * A Serializable type with no fields; it declares only its serialVersionUID.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;

/**
 * 状态
 */
public class GunStatus implements Serializable {
	private static final long serialVersionUID = 6149894949426897725L;
}
