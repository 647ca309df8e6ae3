/*
 * Request form pairing a user id with an int charge mode. Both are mapped by SerializedName on top
 * of BaseForm's fields.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class AppChargeModeForm extends BaseForm {

	private static final long serialVersionUID = 6149894949426897725L;
	/*参数:
	userId     用户id
	appChargeMode    默认 0  前台充电;   其它 后台充电*/

	@SerializedName("userId")
	private String userId;
	/**
	 * Being an int, an unset mode stays 0 and is still written to the JSON, so it lands on the
	 * default value.
	 */
	@SerializedName("appChargeMode")
	private int appChargeMode;

	public int getAppChargeMode() {
		return appChargeMode;
	}

	public String getUserId() {
		return userId;
	}

	public void setAppChargeMode(int appChargeMode) {
		this.appChargeMode = appChargeMode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "AppChargeModeForm{" + "userId='" + userId + '\'' + ", appChargeMode=" + appChargeMode + '}';
	}
}
