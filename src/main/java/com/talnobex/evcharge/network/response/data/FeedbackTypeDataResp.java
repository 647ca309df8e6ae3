/*
 * Holds feedback type entries parsed from the JSON array "feedbackTypes" into FeedbackTypeInfo
 * objects. The setter replaces the whole list, and toString prints each entry through the list's
 * own toString.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.FeedbackTypeInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeedbackTypeDataResp extends BaseDataResp {

	@SerializedName("feedbackTypes")
	private ArrayList<FeedbackTypeInfo> feedbackTypes;

	public ArrayList<FeedbackTypeInfo> getFeedbackTypes() {
		return feedbackTypes;
	}

	public void setFeedbackTypes(ArrayList<FeedbackTypeInfo> feedbackTypes) {
		this.feedbackTypes = feedbackTypes;
	}

	@Override
	public String toString() {
		return "FeedbackTypeDataResp{" +
				"feedbackTypes=" + feedbackTypes +
				'}';
	}
}
