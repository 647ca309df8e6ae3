/*
 * Form pairing a user id with a phone number, each bound by SerializedName on top of BaseForm's
 * fields. Both start null until set, and toString quotes them.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class BlackUserActionForm extends BaseForm{

	private static final long serialVersionUID = 6149894949426897725L;
	// 用户id
	@SerializedName("userId")
	private String userId;
	// 要拉黑的电话
	@SerializedName("blackPhone")
	private String blackPhone;

	public String getBlackPhone() {
		return blackPhone;
	}

	public String getUserId() {
		return userId;
	}

	public void setBlackPhone(String blackPhone) {
		this.blackPhone = blackPhone;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "BlackUserActionForm{" + "userId='" + userId + '\'' + ", blackPhone='" + blackPhone + '\'' + '}';
	}
}
