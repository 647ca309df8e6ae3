/*
 * Pairs an int id with a list of station items, both given at construction and replaceable by
 * setters. No key annotations bind it to JSON.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;
import java.util.List;

public class StationsInfo implements Serializable {

    private static final long serialVersionUID = 6149894949426897725L;
    private int id;
    private List<StationItem> stationsList;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getStationsList and toString.
     */
    public StationsInfo(int id, List<StationItem> stationsList) {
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
        return "StationsInfo{" +
                "id=" + id +
                ", stationsList=" + stationsList +
                '}';
    }
}
