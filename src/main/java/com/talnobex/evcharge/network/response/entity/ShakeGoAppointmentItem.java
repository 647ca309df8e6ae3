/*
 * Gson-mapped appointment entry for a charging pile: its address and coordinates, the group and
 * pile it belongs to, when the appointment starts and how long it runs. Each field is filled from
 * the key in its annotation, not from the Java name, and the class is Serializable with a fixed
 * version id.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShakeGoAppointmentItem implements Serializable {


    /**
     * Fixing the id keeps stored copies readable after compatible field changes; without it Java
     * would derive one from the class shape.
     */
    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName("address")
    private String address;

    @SerializedName("collectionStatus")
    private String collectionStatus;

    /**
     * Gson matches the key durationAppointment, so the shorter field and accessor names don't
     * affect parsing.
     */
    @SerializedName("durationAppointment")
    private int durationAppointmen;

    /**
     * Key case matters in Gson: the payload must say groupID, not groupId, or the field stays 0.
     */
    @SerializedName("groupID")
    private int groupId;

    @SerializedName("groupName")
    private String groupName;

    /**
     * Coordinates arrive as strings here, so map code must parse them and handle null or
     * non-numeric text.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("pileId")
    private int pileID;

    @SerializedName("pileNumber")
    private int pileNumber;

    @SerializedName("serialNumber")
    private String serialNumber;

    /**
     * Kept as the server's string; nothing here parses it into a time.
     */
    @SerializedName("startTimeAppointment")
    private String startTimeAppointment;

    public String getAddress() {
        return address;
    }

    public String getCollectionStatus() {
        return collectionStatus;
    }

    public int getDurationAppointmen() {
        return durationAppointmen;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getPileID() {
        return pileID;
    }

    public int getPileNumber() {
        return pileNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStartTimeAppointment() {
        return startTimeAppointment;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCollectionStatus(String collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public void setDurationAppointmen(int durationAppointmen) {
        this.durationAppointmen = durationAppointmen;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPileID(int pileID) {
        this.pileID = pileID;
    }

    public void setPileNumber(int pileNumber) {
        this.pileNumber = pileNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStartTimeAppointment(String startTimeAppointment) {
        this.startTimeAppointment = startTimeAppointment;
    }
}
