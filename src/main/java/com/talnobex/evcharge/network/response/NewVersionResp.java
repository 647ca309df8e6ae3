/*
 * Holds a version-check reply read by Gson from five top-level JSON keys: the ints "code" and
 * "update" and the strings "content", "url" and "version".
 */
package com.talnobex.evcharge.network.response;

import com.google.gson.annotations.SerializedName;

public class NewVersionResp extends CommonResp{
	private static final long serialVersionUID = 1L;
	@SerializedName("code")
	private int code;
	@SerializedName("content")
	private String content;
	/**
	 * An int rather than a boolean; Gson leaves it 0 both when the server sends 0 and when the key
	 * is absent.
	 */
	@SerializedName("update")
	private int update;
	@SerializedName("url")
	private String url;
	@SerializedName("version")
	private String version;
	
	public int getCode() {
		return code;
	}
	public String getContent() {
		return content;
	}
	public int getUpdate() {
		return update;
	}
	public String getUrl() {
		return url;
	}
	public String getVersion() {
		return version;
	}

	public void setCode(int code) {
		this.code = code;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setUpdate(int update) {
		this.update = update;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	/**
	 * Wraps the three strings in single quotes and prints the two ints bare, so a null url appears
	 * as 'null'.
	 */
	@Override
	public String toString() {
		return "NewVersionResp{" +
				"version='" + version +
				"' ,url='" + url +
				"' ,content='" + content +
				"' ,update=" + update +
				" ,code=" + code +
				"}";
	}
}
