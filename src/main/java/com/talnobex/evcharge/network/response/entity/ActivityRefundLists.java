/*
 * Pairs an application time, kept as an unparsed string, with a list of RefundDetailList entries
 * read from the key list.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 活动退款记录的接口
 */
public class ActivityRefundLists implements Serializable {
    /**
     * Maps the snake_case key application_time onto a camelCase field.
     */
    @SerializedName("application_time")
    private String applicationTime;
    /**
     * The key list fills a field named refunDetailList, and its accessors use that same spelling.
     */
    @SerializedName("list")
    private ArrayList<RefundDetailList> refunDetailList;

    public String getApplicationTime() {
        return applicationTime;
    }

    public ArrayList<RefundDetailList> getRefunDetailList() {
        return refunDetailList;
    }

    public void setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
    }

    public void setRefunDetailList(ArrayList<RefundDetailList> refunDetailList) {
        this.refunDetailList = refunDetailList;
    }

    @Override
    public String toString() {
        // The nested list prints through each element's own toString.
        return "ActivityRefundLists{" +
                "applicationTime='" + applicationTime + '\'' +
                ", refunDetailList=" + refunDetailList +
                '}';
    }
}
