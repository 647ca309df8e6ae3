/*
 * Carries the summary of one charging station group parsed by Gson from JSON: address, favourite
 * flag, count of free outputs, distance, group name and a maximum charging duration, exposed
 * through plain getters and setters.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargingGroupDetailItem implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible field changes;
     * changing this number makes older stored copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6149894949426897725L;
    @SerializedName("address")
    private String address;                 //地址
    /**
     * Kept as a String, so code compares text values, and a missing key gives null.
     */
    @SerializedName("collectionStatus")
    private String collectionStatus;        //是否收藏
    /**
     * Absent keys leave countToUse, distance and maxDuration at 0, which reads the same as a real
     * value of zero.
     */
    @SerializedName("countToUse")
    private int countToUse;                 //空闲输出地数量
    @SerializedName("distance")
    private double distance;                //距离
    @SerializedName("groupName")
    private String groupName;               //电站组名称(充电枪)
    @SerializedName("maxDuration")
    private int maxDuration;                //最大持续充电时间(单位:分)

    public String getAddress() {
        return address;
    }

    public String getCollectionStatus() {
        return collectionStatus;
    }

    public int getCountToUse() {
        return countToUse;
    }

    public double getDistance() {
        return distance;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCollectionStatus(String collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public void setCountToUse(int countToUse) {
        this.countToUse = countToUse;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }
}
