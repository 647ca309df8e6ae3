/*
 * Holds a reply whose pile list sits at the top level under the JSON key "plies", which Gson reads
 * into a list of GetMyPilesListItem.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.entity.GetMyPilesListItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 获得我的桩列表响应
 */
public class MyPilesListResp extends CommonResp {
	private static final long serialVersionUID = -3560483418626724387L;
	/**
	 * Changing this key string changes which JSON member Gson reads; the Java field name itself
	 * plays no part.
	 */
	@SerializedName("plies")
	private ArrayList<GetMyPilesListItem> plies;
	
	public ArrayList<GetMyPilesListItem> getPlies() {
		return plies;
	}

	public void setPlies(ArrayList<GetMyPilesListItem> plies) {
		this.plies = plies;
	}
	
	@Override
	public String toString() {
		return "MyPilesListResp{" +
				"plies=" + plies +
				'}';
	}
}
