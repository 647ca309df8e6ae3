/*
 * Wraps a list of station grid info items. The list starts out null, and setList stores the
 * caller's reference, so later changes to that list show through the event.
 */
package com.talnobex.evcharge.network.event;

import com.talnobex.evcharge.network.response.entity.StationMapGridViewInfo;

import java.util.List;

/**
 * 筛选地图展示站点
 */

public class StationMapByFilterEvent {

    private List<StationMapGridViewInfo> list;

    public List<StationMapGridViewInfo> getList() {
        return list;
    }

    public void setList(List<StationMapGridViewInfo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "StationMapByFilterEvent{" + "list=" + list + '}';
    }
}
