/*
 * Lists the activity promotions that Gson parses from the JSON array "activityPromotions" into an
 * ArrayList of ActivityPromotions entities.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.ActivityPromotions;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 我的活动 实体类
 * 
 */
public class ActivityPromotionsDataResp extends BaseDataResp {

	/**
	 * This stays null rather than empty when the reply omits the array, so check it before
	 * iterating.
	 */
	@SerializedName("activityPromotions")
	private ArrayList<ActivityPromotions> activityPromotions;

	public ArrayList<ActivityPromotions> getActivityPromotions() {
		return activityPromotions;
	}

	public void setActivityPromotions(ArrayList<ActivityPromotions> activityPromotions) {
		this.activityPromotions = activityPromotions;
	}

	@Override
	public String toString() {
		return "ActivityPromotions{" +
				"activityPromotions=" + activityPromotions +
				'}';
	}
}
