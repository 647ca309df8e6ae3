/*
 * Wraps a server reply whose JSON "data" object Gson reads into a ModifyResInfo entity rather than
 * a data-package type; a missing key leaves it null.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.entity.ModifyResInfo;
import com.google.gson.annotations.SerializedName;

public class ModifyResResp extends CommonResp{
	private static final long serialVersionUID = -9011041962554631234L;
	@SerializedName("data")
	private ModifyResInfo data;

	public ModifyResInfo getData() {
		return data;
	}

	public void setData(ModifyResInfo data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "ModifyResResp{" +
				"data=" + data +
				'}';
	}
}
