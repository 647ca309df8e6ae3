/*
 * Plain notification record stored by SugarRecord and Serializable as a whole: text content, user
 * and business ids, a long time value, a read flag, a title, and integer tag and type. Every
 * member is an unchecked accessor, and SugarRecord rebuilds rows through the implicit no-argument
 * constructor.
 */
package com.talnobex.evcharge.database.entity;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * Describe: 消息数据实体类
 */
public class NotificationInfo extends SugarRecord implements Serializable{

	/**
	 * 内容
	 */
	private String content;
	/**
	 * 用户ID
	 */
	private String userID;
	/**
	 * 业务ID
	 */
	private String objID;
	/**
	 * 时间
	 */
	private long time;
	/**
	 * 是否已读
	 */
	private boolean isRead;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 标签
	 */
	private int tag;
	/**
	 * 类型
	 */
	private int type;

	public String getContent() {
		return content;
	}

	public String getObjID() {
		return objID;
	}

	public int getTag() {
		return tag;
	}

	public long getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getUserID() {
		return userID;
	}

	public boolean isRead() {
		return isRead;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setObjID(String objID) {
		this.objID = objID;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	@Override
	public String toString() {
		// Leaves out title and time; the braces group content and the two ids under data.
		return "type:"+type+" data:{ Content:"+content+" ObjID:"+objID+" UserID:"+userID+"} isRead:"+isRead+" tag:"+tag;
	}
}
