/*
 * Holds a reply whose top-level JSON "groups" array Gson reads into a list of
 * ShakeGroupDetailItem; the list is null, not empty, when the key is missing.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.entity.ShakeGroupDetailItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShakeGroupsResp extends CommonResp{
	private static final long serialVersionUID = 1L;
	@SerializedName("groups")
	private ArrayList<ShakeGroupDetailItem> groups;
	
	public ArrayList<ShakeGroupDetailItem> getGroups() {
		return groups;
	}

	public void setGroups(ArrayList<ShakeGroupDetailItem> groups) {
		this.groups = groups;
	}

	@Override
	public String toString() {
		return "ShakeGroupsResp{" +
				"groups=" + groups +
				'}';
	}

}
