/*
 * Holds the filter, position, sort and paging values for a station list query as plain fields.
 * Each field is read and written through its own getter and setter, with no checking or conversion
 * in between. Callers fill in only the values a query needs; strings they leave unset stay null,
 * and int fields they leave unset stay 0. toString renders every field for logging. The class
 * carries no serialization annotations, so any name-based mapping uses the Java field names
 * exactly as declared, including the underscore in area_code.
 */
package com.talnobex.evcharge.network.request;

/**
 * toString prints only the fields declared here, not anything inherited from BaseForm.
 */
public class StationsListForm extends BaseForm {
    private String userId;
    /**
     * Snake-case name, unlike the camel-case fields around it; the getter and setter keep the
     * underscore, so a name-based mapping sees "area_code".
     */
    private String area_code;
    /**
     * Plural names stored as a single String: if several values are wanted, the caller must pack
     * them into one string, since nothing here splits or joins them.
     */
    private String chargeTypes;
    private String chargeVelocitys;
    private String stationStatus;
    /**
     * Coordinates are kept as text rather than numbers, so no parsing or range check happens here,
     * and a malformed value passes through unchanged.
     */
    private String lon;
    private String lat;
    /**
     * A primitive int, so an unset sort type reads as 0 rather than null; isAct, parkingLength,
     * pageSize and packageCurrent behave the same way.
     */
    private int sortType;
    private String searchKey;
    private String stationId;
    private String cardBrands;
    /**
     * Flag-like values held as Strings, so null (never set) stays distinct from any value a caller
     * supplies.
     */
    private String isPublicBuf;
    private String isOperateBuf;
    private String maxVoltages;
    private String orgId;
    private String distanceSearch;
    private String isScope;
    private String isParkingFree;
    private String isHeight;
    private String pileInfoStatus;
    /**
     * Unlike the String-typed is* fields, this one is an int and cannot be null; it reads 0 until
     * set.
     */
    private int isAct;
    private String isThirdParty;
    private int parkingLength;
    /**
     * Paging values: both pageSize and packageCurrent read 0 when never set, and nothing here
     * enforces a positive value.
     */
    private int pageSize;
    private int packageCurrent;

    public String getArea_code() {
        return area_code;
    }

    public String getCardBrands() {
        return cardBrands;
    }

    public String getChargeTypes() {
        return chargeTypes;
    }

    public String getChargeVelocitys() {
        return chargeVelocitys;
    }

    public String getDistanceSearch() {
        return distanceSearch;
    }

    public int getIsAct() {
        return isAct;
    }

    public String getIsHeight() {
        return isHeight;
    }

    public String getIsOperateBuf() {
        return isOperateBuf;
    }

    public String getIsParkingFree() {
        return isParkingFree;
    }

    public String getIsPublicBuf() {
        return isPublicBuf;
    }

    public String getIsScope() {
        return isScope;
    }

    public String getIsThirdParty() {
        return isThirdParty;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getMaxVoltages() {
        return maxVoltages;
    }

    public String getOrgId() {
        return orgId;
    }

    public int getPackageCurrent() {
        return packageCurrent;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getParkingLength() {
        return parkingLength;
    }

    public String getPileInfoStatus() {
        return pileInfoStatus;
    }

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Returns 0 when setSortType was never called.
     */
    public int getSortType() {
        return sortType;
    }


    public String getStationId() {
        return stationId;
    }

    public String getStationStatus() {
        return stationStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setCardBrands(String cardBrands) {
        this.cardBrands = cardBrands;
    }

    public void setChargeTypes(String chargeTypes) {
        this.chargeTypes = chargeTypes;
    }

    public void setChargeVelocitys(String chargeVelocitys) {
        this.chargeVelocitys = chargeVelocitys;
    }

    public void setDistanceSearch(String distanceSearch) {
        this.distanceSearch = distanceSearch;
    }

    public void setIsAct(int isAct) {
        this.isAct = isAct;
    }

    public void setIsHeight(String isHeight) {
        this.isHeight = isHeight;
    }

    public void setIsOperateBuf(String isOperateBuf) {
        this.isOperateBuf = isOperateBuf;
    }

    /**
     * The parameter name starts with a capital letter, but the setter still assigns the
     * isParkingFree field.
     */
    public void setIsParkingFree(String IsParkingFree) {
        this.isParkingFree = IsParkingFree;
    }

    public void setIsPublicBuf(String isPublicBuf) {
        this.isPublicBuf = isPublicBuf;
    }

    public void setIsScope(String isScope) {
        this.isScope = isScope;
    }

    public void setIsThirdParty(String isThirdParty) {
        this.isThirdParty = isThirdParty;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMaxVoltages(String maxVoltages) {
        this.maxVoltages = maxVoltages;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPackageCurrent(int packageCurrent) {
        this.packageCurrent = packageCurrent;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParkingLength(int parkingLength) {
        this.parkingLength = parkingLength;
    }

    public void setPileInfoStatus(String pileInfoStatus) {
        this.pileInfoStatus = pileInfoStatus;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }


    public void setStationStatus(String stationStatus) {
        this.stationStatus = stationStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // String concatenation turns a null reference into the text "null", so an unset string
        // field prints as 'null' inside quotes. Int fields print bare, and show 0 when unset.
        return "StationsListForm{" +
                "userId='" + userId + '\'' +
                ", area_code='" + area_code + '\'' +
                ", chargeTypes='" + chargeTypes + '\'' +
                ", chargeVelocitys='" + chargeVelocitys + '\'' +
                ", stationStatus='" + stationStatus + '\'' +
                ", lon='" + lon + '\'' +
                ", lat='" + lat + '\'' +
                ", sortType=" + sortType +
                ", searchKey='" + searchKey + '\'' +
                ", stationId='" + stationId + '\'' +
                ", cardBrands='" + cardBrands + '\'' +
                ", isPublicBuf='" + isPublicBuf + '\'' +
                ", isOperateBuf='" + isOperateBuf + '\'' +
                ", maxVoltages='" + maxVoltages + '\'' +
                ", orgId='" + orgId + '\'' +
                ", distanceSearch='" + distanceSearch + '\'' +
                ", isScope='" + isScope + '\'' +
                ", isParkingFree='" + isParkingFree + '\'' +
                ", isHeight='" + isHeight + '\'' +
                ", pileInfoStatus='" + pileInfoStatus + '\'' +
                ", isAct=" + isAct +
                ", isThirdParty='" + isThirdParty + '\'' +
                ", parkingLength=" + parkingLength +
                ", pageSize=" + pageSize +
                ", packageCurrent=" + packageCurrent +
                '}';
    }
}
