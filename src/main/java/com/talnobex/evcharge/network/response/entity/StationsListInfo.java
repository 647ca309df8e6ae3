/*
 * Carries two lists of station items side by side. They are set together in the constructor or
 * separately by setters, with no key annotations. It shares its serialVersionUID value with other
 * entities here, which does not clash because the ID is checked per class.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;
import java.util.List;

public class StationsListInfo implements Serializable {

    private static final long serialVersionUID = 6149894949426897725L;
    private List<StationItem> stationsList;

    private List<StationItem> stationsAllList;

    /**
     * Both references are stored as given, so the two fields may point to the same list, and
     * either may be null.
     */
    public StationsListInfo(List<StationItem> stationsList, List<StationItem> stationsAllList) {
        this.stationsList = stationsList;
        this.stationsAllList = stationsAllList;
    }

    public List<StationItem> getStationsAllList() {
        return stationsAllList;
    }

    public List<StationItem> getStationsList() {
        return stationsList;
    }

    public void setStationsAllList(List<StationItem> stationsAllList) {
        this.stationsAllList = stationsAllList;
    }

    public void setStationsList(List<StationItem> stationsList) {
        this.stationsList = stationsList;
    }

    @Override
    public String toString() {
        return "StationsListInfo{" +
                "stationsList=" + stationsList +
                ", stationsAllList=" + stationsAllList +
                '}';
    }
}
