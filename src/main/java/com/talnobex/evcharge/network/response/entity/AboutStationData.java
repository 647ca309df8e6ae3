/*
 * Holds a list of StationItem entries; with no @SerializedName the JSON key follows Gson's naming
 * policy, by default the field name list.
 */
package com.talnobex.evcharge.network.response.entity;

import com.talnobex.evcharge.network.response.data.BaseDataResp;

import java.util.ArrayList;

public class AboutStationData extends BaseDataResp {

    private ArrayList<StationItem> list;

    public ArrayList<StationItem> getList() {
        // Returns the live list, not a copy.
        return list;
    }

    public void setList(ArrayList<StationItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "AboutStationData{" +
                "list=" + list +
                '}';
    }
}
