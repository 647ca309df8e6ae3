/*
 * Carries one status snapshot that Gson decodes from JSON. Costs, times, power, soc and names
 * arrive as strings, states and durations as ints, and current and voltate as doubles. Fields are
 * filled by reflection through the @SerializedName keys, and the getters and setters only read or
 * replace them. Any parsing of the string amounts or mapping of the int codes happens in code that
 * uses this class.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PileStatusInfo implements Serializable {


	/**
	 * A fixed serialVersionUID of 1 keeps Java-serialized instances readable after changes that
	 * serialization treats as compatible. For example, a newly added field reads back as its
	 * default.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Int fields stay 0 when their key is absent or null in the JSON, so a real 0 can't be told
	 * apart from a value that was never sent.
	 */
	@SerializedName("appointmentStartStatus")
	private int appointmentStartStatus;
	@SerializedName("chargeCost")
	private String chargeCost;
	/**
	 * This field is String-typed, so Gson keeps whatever text arrives, numeric or not. Turning it
	 * into a number is left to the caller, which must handle empty or malformed text.
	 */
	@SerializedName("chargeFullTime")
	private String chargeFullTime;
	@SerializedName("chargeType")
	private int chargeType;
	@SerializedName("chargeTypeName")
	private String chargeTypeName;
	@SerializedName("connectState")
	private int connectState;
	@SerializedName("current")
	private double current;
	@SerializedName("durationCharge")
	private int durationCharge;
	/**
	 * The key, the field and both accessors all use durationOcuupy. Changing that spelling in the
	 * annotation without the JSON key matching would leave the field at 0.
	 */
	@SerializedName("durationOcuupy")
	private int durationOcuupy;
	@SerializedName("durationRemain")
	private int durationRemain;
	@SerializedName("gunName")
	private String gunName;
	@SerializedName("gunNo")
	private String gunNo;
	@SerializedName("lastTime")
	private int lastTime;
	@SerializedName("lockState")
	private int lockState;
	/**
	 * This is the only field whose name differs from its key: Gson maps the JSON key orderNo to
	 * orderNO, and the accessors are getOrderNO and setOrderNO. Removing the annotation would
	 * leave the field null.
	 */
	@SerializedName("orderNo")
	private String orderNO;
	@SerializedName("parkStayStatus")
	private int parkStayStatus;
	@SerializedName("platNum")
	private String platNum;
	@SerializedName("platNumStr")
	private String platNumStr;
	@SerializedName("power")
	private String power;
	@SerializedName("serialInStation")
	private String serialInStation;
	@SerializedName("serviceCost")
	private String serviceCost;
	@SerializedName("soc")
	private String soc;
	@SerializedName("startTime")
	private String startTime;
	@SerializedName("stationName")
	private String stationName;
	@SerializedName("totalCost")
	private String totalCost;
	@SerializedName("userStatus")
	private int userStatus;
	/**
	 * Key and field share the spelling voltate. Being a double, a decimal reading arrives with
	 * binary rounding, unlike the string cost fields, which keep the exact text.
	 */
	@SerializedName("voltate")
	private double voltate;
	
	

	public int getAppointmentStartStatus() {
		return appointmentStartStatus;
	}

	public String getChargeCost() {
		return chargeCost;
	}

	public String getChargeFullTime() {
		return chargeFullTime;
	}

	public int getChargeType() {
		return chargeType;
	}

	public String getChargeTypeName() {
		return chargeTypeName;
	}

	public int getConnectState() {
		return connectState;
	}

	public double getCurrent() {
		return current;
	}

	public int getDurationCharge() {
		return durationCharge;
	}

	public int getDurationOcuupy() {
		return durationOcuupy;
	}

	public int getDurationRemain() {
		return durationRemain;
	}

	public String getGunName() {
		return gunName;
	}

	public String getGunNo() {
		return gunNo;
	}

	public int getLastTime() {
		return lastTime;
	}

	public int getLockState() {
		return lockState;
	}

	/**
	 * Returns the value read from the orderNo key, or null if that key was absent.
	 */
	public String getOrderNO() {
		return orderNO;
	}

	public int getParkStayStatus() {
		return parkStayStatus;
	}

	public String getPlatNum() {
		return platNum;
	}

	public String getPlatNumStr() {
		return platNumStr;
	}

	public String getPower() {
		return power;
	}

	public String getSerialInStation() {
		return serialInStation;
	}

	public String getServiceCost() {
		return serviceCost;
	}

	public String getSoc() {
		return soc;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getStationName() {
		return stationName;
	}

	public String getTotalCost() {
		return totalCost;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public double getVoltate() {
		return voltate;
	}

	public void setAppointmentStartStatus(int appointmentStartStatus) {
		this.appointmentStartStatus = appointmentStartStatus;
	}

	public void setChargeCost(String chargeCost) {
		this.chargeCost = chargeCost;
	}

	public void setChargeFullTime(String chargeFullTime) {
		this.chargeFullTime = chargeFullTime;
	}

	public void setChargeType(int chargeType) {
		this.chargeType = chargeType;
	}

	public void setChargeTypeName(String chargeTypeName) {
		this.chargeTypeName = chargeTypeName;
	}

	public void setConnectState(int connectState) {
		this.connectState = connectState;
	}

	public void setCurrent(double current) {
		this.current = current;
	}

	public void setDurationCharge(int durationCharge) {
		this.durationCharge = durationCharge;
	}

	public void setDurationOcuupy(int durationOcuupy) {
		this.durationOcuupy = durationOcuupy;
	}

	public void setDurationRemain(int durationRemain) {
		this.durationRemain = durationRemain;
	}

	public void setGunName(String gunName) {
		this.gunName = gunName;
	}

	public void setGunNo(String gunNo) {
		this.gunNo = gunNo;
	}

	public void setLastTime(int lastTime) {
		this.lastTime = lastTime;
	}

	public void setLockState(int lockState) {
		this.lockState = lockState;
	}

	public void setOrderNO(String orderNO) {
		this.orderNO = orderNO;
	}

	public void setParkStayStatus(int parkStayStatus) {
		this.parkStayStatus = parkStayStatus;
	}

	public void setPlatNum(String platNum) {
		this.platNum = platNum;
	}

	public void setPlatNumStr(String platNumStr) {
		this.platNumStr = platNumStr;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public void setSerialInStation(String serialInStation) {
		this.serialInStation = serialInStation;
	}

	public void setServiceCost(String serviceCost) {
		this.serviceCost = serviceCost;
	}

	public void setSoc(String soc) {
		this.soc = soc;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public void setTotalCost(String totalCost) {
		this.totalCost = totalCost;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	public void setVoltate(double voltate) {
		this.voltate = voltate;
	}

}
