/*
 * Holds one join record and its review details, read from JSON: applicant and contact strings, a
 * station address, several integer codes whose meanings are listed on their fields, and a review
 * time. Gson fills the fields by key. String fields start as null and numbers as 0, so a missing
 * key gives null or 0.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * changing a field stops older serialized copies from loading.
 */
public class GetPileJoinInfoItem implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * areaId is kept as a String rather than a number, so any leading zeros in the value survive
     * parsing.
     */
    @SerializedName("areaId")
    private String areaId;
    /**
     * 1：待审核
     * 2:已通过
     * 3:不通过
     */
    @SerializedName("status")
    private int status;
    @SerializedName("contacts")
    private String contacts;
    @SerializedName("contactPhone")
    private String contactPhone;
    /**
     * 1、开放(自然人或自营电站)
     * 2、部分开放(车企、物业开放车主使用，对游客不开放)
     * 3、不开放(个人车位)
     */
    @SerializedName("allianceNature")
    private int allianceNature;
    @SerializedName("createBy")
    private String createBy;
    /**
     * reviewedReason, reviewedBy and reviewedUsername stay null whenever the response omits them,
     * so display code must guard against null.
     */
    @SerializedName("reviewedReason")
    private String reviewedReason;
    @SerializedName("email")
    private String email;
    @SerializedName("reviewedBy")
    private String reviewedBy;
    @SerializedName("reviewedUsername")
    private String reviewedUsername;
    @SerializedName("userId")
    private String userId;
    @SerializedName("stationAddress")
    private String stationAddress;
    /**
     * 1、地上
     * 2、地上地下兼有
     * 3、地下
     */
    @SerializedName("parkingSpaceType")
    private int parkingSpaceType;

    /**
     * 停车位类别 1公共车位 2物业出租车位，3个人车位，4未知车位
     */
    @SerializedName("pileInstall")
    private int pileInstall;

    /**
     * 提交时间
     */
    @SerializedName("reviewedTime")
    private long reviewedTime;

    /**
     * The listed allianceNature codes start at 1, so 0 here means the response had no
     * allianceNature key; other values pass through unchecked.
     */
    public int getAllianceNature() {
        return allianceNature;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContacts() {
        return contacts;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns 0 when the key was absent, which lies outside the documented 1 to 3.
     */
    public int getParkingSpaceType() {
        return parkingSpaceType;
    }

    /**
     * The documented pileInstall codes run from 1 to 4, so 0 marks a missing key.
     */
    public int getPileInstall() {
        return pileInstall;
    }

    public String getReviewedBy() {
        return reviewedBy;
    }

    public String getReviewedReason() {
        return reviewedReason;
    }

    /**
     * Returns 0 when the response omits reviewedTime; no unit or time zone is applied here.
     */
    public long getReviewedTime() {
        return reviewedTime;
    }

    public String getReviewedUsername() {
        return reviewedUsername;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    /**
     * Returns the code exactly as sent, with no check against the documented 1 to 3; 0 appears
     * only when the key was missing, so treat 0 as absent.
     */
    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setAllianceNature(int allianceNature) {
        this.allianceNature = allianceNature;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParkingSpaceType(int parkingSpaceType) {
        this.parkingSpaceType = parkingSpaceType;
    }

    public void setPileInstall(int pileInstall) {
        this.pileInstall = pileInstall;
    }

    public void setReviewedBy(String reviewedBy) {
        this.reviewedBy = reviewedBy;
    }

    public void setReviewedReason(String reviewedReason) {
        this.reviewedReason = reviewedReason;
    }

    public void setReviewedTime(long reviewedTime) {
        this.reviewedTime = reviewedTime;
    }

    public void setReviewedUsername(String reviewedUsername) {
        this.reviewedUsername = reviewedUsername;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Lists all seventeen fields in declaration order and quotes each string, so a null value
     * prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "GetPileJoinInfoItem{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", areaId='" + areaId + '\'' +
                ", status=" + status +
                ", contacts='" + contacts + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", allianceNature=" + allianceNature +
                ", createBy='" + createBy + '\'' +
                ", reviewedReason='" + reviewedReason + '\'' +
                ", email='" + email + '\'' +
                ", reviewedBy='" + reviewedBy + '\'' +
                ", reviewedUsername='" + reviewedUsername + '\'' +
                ", userId='" + userId + '\'' +
                ", stationAddress='" + stationAddress + '\'' +
                ", parkingSpaceType=" + parkingSpaceType +
                ", pileInstall=" + pileInstall +
                ", reviewedTime=" + reviewedTime +
                '}';
    }
}
