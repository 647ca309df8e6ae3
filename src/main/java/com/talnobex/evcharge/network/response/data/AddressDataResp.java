/*
 * Holds a list of addresses that Gson reads from the JSON array "addressList" into AddressItem
 * objects. getAddressList hands back that same list, so changes made by callers affect this
 * object.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.AddressItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddressDataResp extends BaseDataResp {

	@SerializedName("addressList")
	private ArrayList<AddressItem> addressList;

	public ArrayList<AddressItem> getAddressList() {
		return addressList;
	}

	public void setAddressList(ArrayList<AddressItem> addressList) {
		this.addressList = addressList;
	}

	@Override
	public String toString() {
		return "AddressDataResp{" +
				"addressList=" + addressList +
				'}';
	}
}
