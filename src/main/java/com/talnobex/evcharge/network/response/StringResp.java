/*
 * Holds a reply's "content" string; with no annotation on the field, Gson matches the JSON key by
 * the field name.
 */
package com.talnobex.evcharge.network.response;

/**
 * 字符串响应
 *
 */
public class StringResp extends CommonResp{
	private String content;
	
	public String getContent() {
		return content;
	}
	
	/**
	 * @return 响应内容是否为空
	 */
	public boolean isEmptyOrNull(){
		if(this.content == null) {
			return true;
		}
		if(this.content.equals("")) {
			return true;
		}
		return false;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	@Override
	public String toString() {
		return "StringResp{" +
				", content='" + content + '\'' +
				'}';
	}
}
