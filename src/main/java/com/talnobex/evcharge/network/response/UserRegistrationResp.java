/*
 * Holds the registration payload that Gson parses from the JSON key "data" as a
 * UserRegistrationDataResp. No toString is declared here, so printing uses the inherited one.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.UserRegistrationDataResp;
import com.google.gson.annotations.SerializedName;

public class UserRegistrationResp extends CommonResp {

	private static final long serialVersionUID = 1L;

	@SerializedName("data")
	private UserRegistrationDataResp data;

	public UserRegistrationDataResp getData() {
		return data;
	}

	public void setData(UserRegistrationDataResp data) {
		this.data = data;
	}

}
