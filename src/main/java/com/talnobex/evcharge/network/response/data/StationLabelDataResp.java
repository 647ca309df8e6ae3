/*
 * Holds the station labels that Gson reads from the JSON key "labels" as an ArrayList.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.StationLabel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StationLabelDataResp extends BaseDataResp {

    /**
     * Null if the key is absent; the getter returns the list itself, so changes to it show up in
     * this object.
     */
    @SerializedName("labels")
    private ArrayList<StationLabel> labels;

    public ArrayList<StationLabel> getLabels() {
        return labels;
    }

    public void setLabels(ArrayList<StationLabel> labels) {
        this.labels = labels;
    }

    @Override
    public String toString() {
        return "StationLabelDataResp{" + "labels=" + labels + '}';
    }
}
