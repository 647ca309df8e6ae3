/*
 * Bundles a station list and one station detail object with plain accessors; neither field carries
 * a @SerializedName annotation.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.GetStationInfoItem;
import com.talnobex.evcharge.network.response.entity.StationItem;

import java.util.ArrayList;

public class StationAddressDataResp extends BaseDataResp {

    /**
     * Without an annotation, Gson takes the JSON key from the field name through its naming
     * policy, so renaming this field changes which key is read.
     */
    private ArrayList<StationItem> stationList;

    /**
     * This field is also matched by its own name, getStationInfoItem, which is why its getter is
     * named getGetStationInfoItem.
     */
    private GetStationInfoItem getStationInfoItem;

    public GetStationInfoItem getGetStationInfoItem() {
        return getStationInfoItem;
    }

    public ArrayList<StationItem> getStationList() {
        return stationList;
    }

    public void setGetStationInfoItem(GetStationInfoItem getStationInfoItem) {
        this.getStationInfoItem = getStationInfoItem;
    }

    public void setStationList(ArrayList<StationItem> stationList) {
        this.stationList = stationList;
    }

    @Override
    public String toString() {
        return "StationAddressDataResp{" + "stationList=" + stationList + ", getStationInfoItem=" + getStationInfoItem + '}';
    }
}
