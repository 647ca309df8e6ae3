/*
 * Has the same shape as StationsInfo: an int id and a list of station items set in the
 * constructor, setters to replace either, and no JSON key annotations.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;
import java.util.List;

public class SwitchFragmentInfo implements Serializable {

    private static final long serialVersionUID = 6149894949426897725L;
    private int id;
    private List<StationItem> stationsList;

    /**
     * The list is kept by reference, so caller and object see the same changes, and a null list is
     * stored as is and prints as null.
     */
    public SwitchFragmentInfo(int id, List<StationItem> stationsList) {
        this.id = id;
        this.stationsList = stationsList;
    }

    public int getId() {
        return id;
    }

    public List<StationItem> getStationsList() {
        return stationsList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStationsList(List<StationItem> stationsList) {
        this.stationsList = stationsList;
    }

    @Override
    public String toString() {
        return "SwitchFragmentInfo{" +
                "id=" + id +
                ", stationsList=" + stationsList +
                '}';
    }
}
