/*
 * Gson-mapped station entry: ids and names, a location with string coordinates, a distance, charge
 * types, pictures, region ids, parking and discount details, several int and string flags, and the
 * current and next pricing strategies as nested objects. Every instance field but favorable takes
 * its JSON key from an annotation; favorable has none, so Gson matches it by its own field name
 * and otherwise leaves it false until setFavorable is called. The class is Serializable with a
 * fixed version id, so each nested type it holds must also be Serializable for the whole item to
 * be written.
 */
package com.talnobex.evcharge.network.response.entity;

import com.talnobex.evcharge.database.entity.ChargeType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StationItem implements Serializable {

    /**
     * This id only has to match across versions of StationItem itself; other classes using the
     * same number don't clash, as the id is checked per class.
     */
    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName("stationId")
    private String stationId;

    @SerializedName("stationName")
    private String stationName;

    @SerializedName("address")
    private String address;

    /**
     * Coordinates are strings here, unlike the doubles in StationInfoItem; callers must parse
     * them, and null or non-numeric text makes Double.parseDouble throw.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("lon")
    private String lon;

    @SerializedName("pileCount")
    private int pileCount;

    /**
     * Declared as List; Gson fills it with an ArrayList, and ChargeType elements must be
     * Serializable for the item to be written with Java serialization.
     */
    @SerializedName("chargeTypes")
    private List<ChargeType> chargeTypes;

    /**
     * A long as sent by the server; no unit conversion happens in this class.
     */
    @SerializedName("distance")
    private long distance;

    /**
     * No annotation and not transient, so it is both read by name from JSON and kept when the item
     * is serialized.
     */
    private boolean favorable;


    /**
     * isPublic() and getIsPublic() both return this same int; either may be used.
     */
    @SerializedName("isPublic")
    private int isPublic;

    @SerializedName("operatorType")
    private int operatorType;

    /**
     * pileInfoStatus and pileInfoStatus2 are independent ints taken as sent; nothing here relates
     * one to the other.
     */
    @SerializedName("pileInfoStatus")
    private int pileInfoStatus;

    @SerializedName("pileInfoStatus2")
    private int pileInfoStatus2;

    @SerializedName("isOpen")
    private int isOpen;

    @SerializedName("townId")
    private String townId;

    @SerializedName("districtId")
    private String districtId;

    @SerializedName("cityId")
    private String cityId;

    @SerializedName("provinceId")
    private String provinceId;

    @SerializedName("areaId")
    private String areaId;

    @SerializedName("height")
    private String height;

    @SerializedName("parkingFees")
    private String parkingFees;

    /**
     * isDiscount and corDiscount are strings, so checks must compare text; a missing key leaves
     * null, so calling equals on the field itself would throw.
     */
    @SerializedName("isDiscount")
    private String isDiscount;

    /**
     * The pics list holds StationPic objects and must be Serializable so the whole item can be
     * serialized; it is null when the key is missing.
     */
    @SerializedName("pics")
    private ArrayList<StationPic> pics;

    @SerializedName("corDiscount")
    private String corDiscount;

    @SerializedName("isPrint")
    private int isPrint;

    /**
     * A string here but an int in StationInfoItem, so values from the two classes need conversion
     * before comparison.
     */
    @SerializedName("isThirdParty")
    private String isThirdParty;

    /**
     * isParkingRelief is an int while parkingType and parkingFees are strings; each is stored
     * exactly as sent.
     */
    @SerializedName("isParkingRelief")
    private int isParkingRelief;

    @SerializedName("parkingType")
    private String parkingType;

    /**
     * The JSON key is currentStrategy but the field name differs; only the annotation string links
     * them, and null means no strategy object arrived.
     */
    @SerializedName("currentStrategy")
    private CurrentStrategyInfo currentStrategyInfo;

    /**
     * Same mapping for nextStrategy; the two strategy objects are independent and either can be
     * null alone.
     */
    @SerializedName("nextStrategy")
    private NextStrategyInfo nextStrategyInfo;

    /**
     * A second accessor for isPublic with a boolean-style name but an int return type.
     */
    public int isPublic() {
        return isPublic;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public int getPileInfoStatus() {
        return pileInfoStatus;
    }

    public int getPileInfoStatus2() {
        return pileInfoStatus2;
    }


    public String getAddress() {
        return address;
    }

    public String getAreaId() {
        return areaId;
    }

    public List<ChargeType> getChargeTypes() {
        return chargeTypes;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCorDiscount() {
        return corDiscount;
    }

    public CurrentStrategyInfo getCurrentStrategyInfo() {
        return currentStrategyInfo;
    }

    public long getDistance() {
        return distance;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getHeight() {
        return height;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getIsParkingRelief() {
        return isParkingRelief;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public int getIsPublic() {
        return isPublic;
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

    public NextStrategyInfo getNextStrategyInfo() {
        return nextStrategyInfo;
    }

    public String getParkingFees() {
        return parkingFees;
    }

    public String getParkingType() {
        return parkingType;
    }

    /**
     * Returns the live list, so changes by a caller show in this item.
     */
    public ArrayList<StationPic> getPics() {
        return pics;
    }

    public int getPileCount() {
        return pileCount;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getTownId() {
        return townId;
    }

    public boolean isFavorable() {
        return favorable;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Stores the given list as is; later changes to it by the caller show through.
     */
    public void setChargeTypes(List<ChargeType> chargeTypes) {
        this.chargeTypes = chargeTypes;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCorDiscount(String corDiscount) {
        this.corDiscount = corDiscount;
    }

    public void setCurrentStrategyInfo(CurrentStrategyInfo currentStrategyInfo) {
        this.currentStrategyInfo = currentStrategyInfo;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    /**
     * The only way favorable changes when the JSON lacks the key.
     */
    public void setFavorable(boolean favorable) {
        this.favorable = favorable;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsParkingRelief(int isParkingRelief) {
        this.isParkingRelief = isParkingRelief;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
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

    public void setNextStrategyInfo(NextStrategyInfo nextStrategyInfo) {
        this.nextStrategyInfo = nextStrategyInfo;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public void setParkingFees(String parkingFees) {
        this.parkingFees = parkingFees;
    }

    public void setParkingType(String parkingType) {
        this.parkingType = parkingType;
    }

    public void setPics(ArrayList<StationPic> pics) {
        this.pics = pics;
    }

    public void setPileCount(int pileCount) {
        this.pileCount = pileCount;
    }

    public void setPileInfoStatus(int pileInfoStatus) {
        this.pileInfoStatus = pileInfoStatus;
    }

    public void setPileInfoStatus2(int pileInfoStatus2) {
        this.pileInfoStatus2 = pileInfoStatus2;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    /**
     * Nested strategies and lists print through their own toString, so their output format depends
     * on those classes.
     */
    @Override
    public String toString() {
        return "StationItem{" +
                "stationId='" + stationId + '\'' +
                ", stationName='" + stationName + '\'' +
                ", address='" + address + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", pileCount=" + pileCount +
                ", chargeTypes=" + chargeTypes +
                ", distance=" + distance +
                ", favorable=" + favorable +
                ", isPublic=" + isPublic +
                ", operatorType=" + operatorType +
                ", pileInfoStatus=" + pileInfoStatus +
                ", pileInfoStatus2=" + pileInfoStatus2 +
                ", isOpen=" + isOpen +
                ", townId='" + townId + '\'' +
                ", districtId='" + districtId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", areaId='" + areaId + '\'' +
                ", height='" + height + '\'' +
                ", parkingFees='" + parkingFees + '\'' +
                ", isDiscount='" + isDiscount + '\'' +
                ", pics=" + pics +
                ", corDiscount='" + corDiscount + '\'' +
                ", isPrint=" + isPrint +
                ", isThirdParty='" + isThirdParty + '\'' +
                ", isParkingRelief=" + isParkingRelief +
                ", parkingType='" + parkingType + '\'' +
                ", currentStrategyInfo=" + currentStrategyInfo +
                ", nextStrategyInfo=" + nextStrategyInfo +
                '}';
    }

}
