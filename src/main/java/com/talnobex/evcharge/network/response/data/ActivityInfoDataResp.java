/*
 * Holds one activity's details under the JSON key "activityInfoDate" as an ActivityInfo entity. As
 * a BaseDataResp subclass it is Serializable, so the ActivityInfo it holds must be Serializable
 * too whenever an instance is written out.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.ActivityInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 活动详情
 * 
 */
public class ActivityInfoDataResp extends BaseDataResp {

	@SerializedName("activityInfoDate")
	private ActivityInfo activityInfoDate;

	public ActivityInfo getActivityInfoDate() {
		return activityInfoDate;
	}

	public void setActivityInfoDate(ActivityInfo activityInfoDate) {
		this.activityInfoDate = activityInfoDate;
	}

	@Override
	public String toString() {
		return "ActivityInfoDataResp{" +
				"activityInfoDate=" + activityInfoDate +
				'}';
	}
}
