/*
 * Base class of the response types. Gson fills result and message from their annotated keys. The
 * unannotated requestSuccess, tag and viewDatas map by their own field names.
 */
package com.talnobex.evcharge.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class CommonResp extends JSONObject implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("result")
	private String result;

	@SerializedName("message")
	private String message;

	private boolean requestSuccess;

	private int tag;

	private Object[] viewDatas;

	/**
	 * 服务器返回的数据是否适配结构体
	 */
	public boolean hasAdaptaData() {
		// True only when result is exactly the string "0". A null result or any other value, such
		// as "1", gives false. The null check runs first, so equals is never called on null.
		if (result != null && result.equals("0")) {
			return true;
		} else {
			return false;
		}
	}


	public String getMessage() {
		return message;
	}

	public String getResult() {
		return result;
	}

	public int getTag() {
		return tag;
	}

	public Object[] getViewDatas() {
		return viewDatas;
	}

	/**
	 * Returns the requestSuccess flag that setSuccess stores, which is separate from result.
	 */
	public boolean isSuccess() {
		return requestSuccess;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setSuccess(boolean isSuccess) {
		this.requestSuccess = isSuccess;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setViewDatas(Object[] viewDatas) {
		this.viewDatas = viewDatas;
	}
}
