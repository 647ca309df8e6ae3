/*
 * Wraps a single connection-state value for a charging gun, filled by Gson from the connectState
 * key.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 充电枪连接状态
 */
public class GunState implements Serializable {
	private static final long serialVersionUID = 6149894949426897725L;

	/**
	 * 枪连接状态
	 */
	@SerializedName("connectState") private int connectState;

	/**
	 * Returns 0 if the key was missing.
	 */
	public int getConnectState() {
		return connectState;
	}

	public void setConnectState(int connectState) {
		this.connectState = connectState;
	}
}
