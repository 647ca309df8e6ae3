/*
 * Time-slot entry holding start and end times plus ele and service strings. All four come from the
 * constructor, only endTime can change afterwards through its setter, and startTime has no getter.
 */
package com.talnobex.evcharge.network.response.entity;

public class EleServiceStrategyItem {
    private String startTime;
    private String endTime;
    private String ele;
    private String service;

    public EleServiceStrategyItem(String startTime, String endTime, String ele, String service) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.ele = ele;
        this.service = service;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEle() {
        return ele;
    }

    public String getService() {
        return service;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
