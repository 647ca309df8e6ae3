/*
 * Carries one station's details as Gson maps them from a JSON object, with each field bound to the
 * key in its @SerializedName annotation rather than to the field name. Values are stored exactly
 * as received: coordinates, the price and stay ranges, and distance stay strings, so any
 * arithmetic needs the caller to parse them. The getters and setters only read and write the
 * fields, with no checks, so nulls and zeros from the JSON pass straight through.
 */
package com.talnobex.evcharge.network.response.entity;

import com.talnobex.evcharge.database.entity.ChargeType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and older serialized copies will not load.
 */
public class GetStationInfoItem implements Serializable {
	@SerializedName("stationId")
	private String stationId;
	@SerializedName("stationName")
	private String stationName;
	/**
	 * lat and lon are text, not numbers, and a missing key leaves them null, so check for null and
	 * parse them before use.
	 */
	@SerializedName("lat")
	private String lat;
	@SerializedName("lon")
	private String lon;
	@SerializedName("address")
	private String address;
	/**
	 * Primitive int fields fall back to 0 when the key is absent, which cannot be told apart from
	 * a 0 that was actually sent.
	 */
	@SerializedName("pileCount")
	private int pileCount;
	/**
	 * The six min and max fields come in three pairs keyed with underscores (ele_, ser_, stay_);
	 * the Java names drop the underscore, so keep the annotation strings unchanged when renaming.
	 */
	@SerializedName("ele_min")
	private String eleMin;
	@SerializedName("ele_max")
	private String eleMax;
	@SerializedName("ser_min")
	private String serMin;
	@SerializedName("ser_max")
	private String serMax;
	@SerializedName("stay_min")
	private String stayMin;
	@SerializedName("stay_max")
	private String stayMax;
	@SerializedName("levels")
	private int levels;
	@SerializedName("collectionStatus")
	private int collectionStatus;
	/**
	 * Read as a nested object into the ChargeType type from the database entity package, unlike
	 * GetUserVehicleItem, whose chargeType is a plain int.
	 */
	@SerializedName("chargeType")
	private ChargeType chargeType;
	/**
	 * isPublic, isParkingRelief and isPrint are int flags, while isThirdParty below is a String,
	 * so each must be compared according to its own type.
	 */
	@SerializedName("isPublic")
	private int isPublic;
	@SerializedName("promptMessage")
	private String promptMessage;
	@SerializedName("parkingFees")
	private String parkingFees;
	@SerializedName("height")
	private double height;
	/**
	 * distance arrives as a string like the other measures here, so sorting by it needs parsing
	 * first; in string order "10" comes before "9".
	 */
	@SerializedName("distance")
	private String distance;
	@SerializedName("freeStayMins")
	private String freeStayMins;
	@SerializedName("shortName")
	private String shortName;
	@SerializedName("contactPhone")
	private String contactPhone;
	@SerializedName("isThirdParty")
	private String isThirdParty;
	@SerializedName("parkingType")
	private String parkingType;
	@SerializedName("isParkingRelief")
	private int isParkingRelief;
	@SerializedName("isPrint")
	private int isPrint;
	@SerializedName("parkingDesc")
	private String parkingDesc;
	/**
	 * reliefType is an int while reliefTerm beside it is free text; both are copied through
	 * unchanged.
	 */
	@SerializedName("reliefType")
	private int reliefType;
	@SerializedName("reliefTerm")
	private String reliefTerm;
	/**
	 * Boxed Boolean: it stays null when the key is missing, so unboxing getDiscount() into a
	 * boolean throws NullPointerException; test for null first.
	 */
	@SerializedName("isDiscount")
	private Boolean isDiscount;

	public String getAddress() {
		return address;
	}

	public ChargeType getChargeType() {
		return chargeType;
	}

	public int getCollectionStatus() {
		return collectionStatus;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	/**
	 * Named getDiscount rather than getIsDiscount; it returns the boxed value, null included.
	 */
	public Boolean getDiscount() {
		return isDiscount;
	}

	public String getDistance() {
		return distance;
	}

	public String getEleMax() {
		return eleMax;
	}

	public String getEleMin() {
		return eleMin;
	}

	public String getFreeStayMins() {
		return freeStayMins;
	}

	public double getHeight() {
		return height;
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

	public int getLevels() {
		return levels;
	}

	public String getLon() {
		return lon;
	}

	public String getParkingDesc() {
		return parkingDesc;
	}

	public String getParkingFees() {
		return parkingFees;
	}

	public String getParkingType() {
		return parkingType;
	}

	public int getPileCount() {
		return pileCount;
	}

	public String getPromptMessage() {
		return promptMessage;
	}

	public String getReliefTerm() {
		return reliefTerm;
	}

	public int getReliefType() {
		return reliefType;
	}

	public String getSerMax() {
		return serMax;
	}

	public String getSerMin() {
		return serMin;
	}

	public String getShortName() {
		return shortName;
	}

	public String getStationId() {
		return stationId;
	}

	public String getStationName() {
		return stationName;
	}

	public String getStayMax() {
		return stayMax;
	}

	public String getStayMin() {
		return stayMin;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setChargeType(ChargeType chargeType) {
		this.chargeType = chargeType;
	}

	public void setCollectionStatus(int collectionStatus) {
		this.collectionStatus = collectionStatus;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	/**
	 * Accepts null, which restores the same state as an absent JSON key.
	 */
	public void setDiscount(Boolean isDiscount) {
		this.isDiscount = isDiscount;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setEleMax(String eleMax) {
		this.eleMax = eleMax;
	}

	public void setEleMin(String eleMin) {
		this.eleMin = eleMin;
	}

	public void setFreeStayMins(String freeStayMins) {
		this.freeStayMins = freeStayMins;
	}

	public void setHeight(double height) {
		this.height = height;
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

	public void setLevels(int levels) {
		this.levels = levels;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setParkingDesc(String parkingDesc) {
		this.parkingDesc = parkingDesc;
	}

	public void setParkingFees(String parkingFees) {
		this.parkingFees = parkingFees;
	}

	public void setParkingType(String parkingType) {
		this.parkingType = parkingType;
	}

	public void setPileCount(int pileCount) {
		this.pileCount = pileCount;
	}

	public void setPromptMessage(String promptMessage) {
		this.promptMessage = promptMessage;
	}

	public void setReliefTerm(String reliefTerm) {
		this.reliefTerm = reliefTerm;
	}

	public void setReliefType(int reliefType) {
		this.reliefType = reliefType;
	}

	public void setSerMax(String serMax) {
		this.serMax = serMax;
	}

	public void setSerMin(String serMin) {
		this.serMin = serMin;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setStationId(String stationId) {
		this.stationId = stationId;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public void setStayMax(String stayMax) {
		this.stayMax = stayMax;
	}

	public void setStayMin(String stayMin) {
		this.stayMin = stayMin;
	}

	/**
	 * Concatenates the fields in declaration order into one line, leaving out isDiscount; null
	 * references print as the text null.
	 */
	@Override public String toString() {
		return "GetStationInfoItem{" +
				"stationId='" + stationId + '\'' +
				", stationName='" + stationName + '\'' +
				", lat='" + lat + '\'' +
				", lon='" + lon + '\'' +
				", address='" + address + '\'' +
				", pileCount=" + pileCount +
				", eleMin='" + eleMin + '\'' +
				", eleMax='" + eleMax + '\'' +
				", serMin='" + serMin + '\'' +
				", serMax='" + serMax + '\'' +
				", stayMin='" + stayMin + '\'' +
				", stayMax='" + stayMax + '\'' +
				", levels=" + levels +
				", collectionStatus=" + collectionStatus +
				", chargeType=" + chargeType +
				", isPublic=" + isPublic +
				", promptMessage='" + promptMessage + '\'' +
				", parkingFees='" + parkingFees + '\'' +
				", height=" + height +
				", distance='" + distance + '\'' +
				", freeStayMins='" + freeStayMins + '\'' +
				", shortName='" + shortName + '\'' +
				", contactPhone='" + contactPhone + '\'' +
				", isThirdParty='" + isThirdParty + '\'' +
				", parkingType=" + parkingType +
				", isParkingRelief=" + isParkingRelief +
				", isPrint=" + isPrint +
				", parkingDesc='" + parkingDesc + '\'' +
				", reliefType=" + reliefType +
				", reliefTerm='" + reliefTerm + '\'' +
				'}';
	}
}
