/*
 * Gson-mapped detail record for one charging station: identity and place, owner ids, flags for
 * operation, third-party and public status, a discount rate, a pile count, a prompt message and
 * create, operate and update stamps. Fields come from the annotated keys; any key missing from the
 * JSON leaves the Java default of null, 0 or 0.0. toString lists every field for logging, led by
 * id.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationInfoItem implements Serializable {

    @SerializedName("address")
    private String address;

    @SerializedName("cityId")
    private String cityId;

    /**
     * createBy is a string while updateBy below is an int, so the two can't be compared directly.
     */
    @SerializedName("createBy")
    private String createBy;

    /**
     * createTime, operateTime and updateTime below are long.
     */
    @SerializedName("createTime")
    private long createTime;

    /**
     * An int field: Gson rejects a fractional number here with a parse error instead of rounding
     * it.
     */
    @SerializedName("discountRate")
    private int discountRate;

    @SerializedName("id")
    private String id;

    /**
     * isOperate, isThirdParty and isPublic are kept as ints; this class attaches no meaning to
     * their values, and an absent key reads as 0.
     */
    @SerializedName("isOperate")
    private int isOperate;

    @SerializedName("isThirdParty")
    private int isThirdParty;

    @SerializedName("isPublic")
    private int isPublic;

    /**
     * Unlike StationItem, coordinates are doubles here; a missing key gives 0.0, which is itself a
     * valid position, so absence can't be detected from the value.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    @SerializedName("operateTime")
    private long operateTime;

    /**
     * Only the id string is kept; the strategy itself is not part of this record.
     */
    @SerializedName("operationStrategyId")
    private String operationStrategyId;

    @SerializedName("orgId")
    private String orgId;

    /**
     * pileCount is taken as sent and isn't checked against any list of piles.
     */
    @SerializedName("pileCount")
    private int pileCount;

    /**
     * Null when the key is absent; display code should allow for that.
     */
    @SerializedName("promptMessage")
    private String promptMessage;

    /**
     * status is an int whose meaning isn't fixed here; 0 is both the default and a possible real
     * value.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("chargeStationName")
    private String chargeStationName;

    /**
     * Gson reads a number or a numeric string here; other text fails parsing of the whole item.
     */
    @SerializedName("updateBy")
    private int updateBy;

    /**
     * Declared long, like createTime and operateTime, so a millisecond epoch value fits.
     */
    @SerializedName("updateTime")
    private long updateTime;


    public String getAddress() {
        return address;
    }

    public String getChargeStationName() {
        return chargeStationName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public String getId() {
        return id;
    }

    public int getIsOperate() {
        return isOperate;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public int getIsThirdParty() {
        return isThirdParty;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public long getOperateTime() {
        return operateTime;
    }

    public String getOperationStrategyId() {
        return operationStrategyId;
    }

    public String getOrgId() {
        return orgId;
    }

    public int getPileCount() {
        return pileCount;
    }

    public String getPromptMessage() {
        return promptMessage;
    }

    public int getStatus() {
        return status;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    public int getUpdateTime() {
        return (int) updateTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChargeStationName(String chargeStationName) {
        this.chargeStationName = chargeStationName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOperate(int isOperate) {
        this.isOperate = isOperate;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setIsThirdParty(int isThirdParty) {
        this.isThirdParty = isThirdParty;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * Stores the long as given; no unit or range is checked.
     */
    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperationStrategyId(String operationStrategyId) {
        this.operationStrategyId = operationStrategyId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPileCount(int pileCount) {
        this.pileCount = pileCount;
    }

    public void setPromptMessage(String promptMessage) {
        this.promptMessage = promptMessage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Numeric fields print bare and strings in single quotes, so a null string shows as 'null'
        // inside quotes.
        return "StationInfoItem{" +
                "id='" + id + '\'' +
                ", address='" + address + '\'' +
                ", cityId='" + cityId + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime=" + createTime +
                ", discountRate=" + discountRate +
                ", chargeStationName='" + chargeStationName + '\'' +
                ", isOperate=" + isOperate +
                ", isPublic=" + isPublic +
                ", isThirdParty=" + isThirdParty +
                ", lat=" + lat +
                ", lon=" + lon +
                ", operateTime=" + operateTime +
                ", operationStrategyId='" + operationStrategyId + '\'' +
                ", orgId='" + orgId + '\'' +
                ", pileCount=" + pileCount +
                ", promptMessage='" + promptMessage + '\'' +
                ", status=" + status +
                ", updateBy=" + updateBy +
                ", updateTime=" + updateTime +
                '}';
    }

}
