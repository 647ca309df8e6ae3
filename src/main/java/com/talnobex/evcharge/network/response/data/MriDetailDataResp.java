/*
 * Pairs one MriInfo with a list of ActivityDetail entries. Gson parses each from its own JSON key,
 * and the getters return the held references.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.ActivityDetail;
import com.talnobex.evcharge.network.response.entity.MriInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MriDetailDataResp extends BaseDataResp{

	@SerializedName("mriInfo")
	private MriInfo mriInfo;

	/**
	 * Declared as ArrayList, so setActivityList needs that concrete type rather than any List.
	 */
	@SerializedName("activityList")
	private ArrayList<ActivityDetail> activityList;

	public ArrayList<ActivityDetail> getActivityList() {
		return activityList;
	}

	public MriInfo getMriInfo() {
		return mriInfo;
	}

	public void setActivityList(ArrayList<ActivityDetail> activityList) {
		this.activityList = activityList;
	}

	public void setMriInfo(MriInfo mriInfo) {
		this.mriInfo = mriInfo;
	}

	/**
	 * The text starts with ActivityPromotions and joins the two fields with no comma between them.
	 */
	@Override
	public String toString() {
		return "ActivityPromotions{" + "mriInfo=" + mriInfo + "activityList=" + activityList + '}';
	}
}
