/*
 * Describes one pile entry of a station as delivered in a response. Gson fills each field from the
 * JSON key named in its annotation, including a nested list of appointment time items, and plain
 * getters and setters expose them. The class is Serializable with a fixed serialVersionUID, so an
 * instance can be passed or stored whole. For that to succeed, the element type of appointments
 * must also be Serializable, because ArrayList writes out each element.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StationPile implements Serializable {

    /**
     * The fixed ID keeps instances that were already serialized readable after compatible edits.
     * Change it only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = -98937088240255035L;

    @Override
    public String toString() {
        // Lists all seventeen fields. Appointments are printed through ArrayList.toString, which
        // calls each item's toString, or printed as null when no list was received.
        return "StationPile{" +
                "status=" + status +
                ", serialInStation='" + serialInStation + '\'' +
                ", chargeType='" + chargeType + '\'' +
                ", chargeTypeName='" + chargeTypeName + '\'' +
                ", maxToAppointment=" + maxToAppointment +
                ", appointments=" + appointments +
                ", maxPower=" + maxPower +
                ", platNum='" + platNum + '\'' +
                ", platNumStr='" + platNumStr + '\'' +
                ", gunNum='" + gunNum + '\'' +
                ", gunNo='" + gunNo + '\'' +
                ", gunName='" + gunName + '\'' +
                ", normalToAppointment=" + normalToAppointment +
                ", soc='" + soc + '\'' +
                ", volRang='" + volRang + '\'' +
                ", chargeFullTime='" + chargeFullTime + '\'' +
                ", chargeEndTime='" + chargeEndTime + '\'' +
                '}';
    }

    /**
     * If the JSON omits this key, Gson leaves the int at 0, so a status of 0 and a missing status
     * look the same.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("serialInStation")
    private String serialInStation;
    @SerializedName("chargeType")
    private String chargeType;
    @SerializedName("chargeTypeName")
    private String chargeTypeName;
    /**
     * Both appointment counts are ints. A missing key reads as 0, and a fractional JSON number
     * such as 1.5 makes Gson fail the parse.
     */
    @SerializedName("maxToAppointment")
    private int maxToAppointment;
    @SerializedName("normalToAppointment")
    private int normalToAppointment;
    @SerializedName("maxPower")
    private int maxPower;
    @SerializedName("platNum")
    private String platNum;
    @SerializedName("platNumStr")
    private String platNumStr;
    @SerializedName("gunNum")
    private String gunNum;
    @SerializedName("gunNo")
    private String gunNo;
    @SerializedName("gunName")
    private String gunName;
    /**
     * soc and volRang arrive as text, so any arithmetic on them needs parsing, and
     * Integer.parseInt or Double.parseDouble throws on null or non-numeric input.
     */
    @SerializedName("soc")
    private String soc;
    @SerializedName("volRang")
    private String volRang;
    /**
     * Unlike the time fields in TradingRecord, which are strings, these two are ints and default
     * to 0 when absent.
     */
    @SerializedName("chargeFullTime")
    private int chargeFullTime;
    @SerializedName("chargeEndTime")
    private int chargeEndTime;
    /**
     * The explicit null matches the default. The field stays null when the key is absent and
     * becomes an empty list for an empty JSON array, so check for null before iterating.
     */
    @SerializedName("appointments")
    private ArrayList<GetGroupAppointmentInfoTimeItem> appointments = null;

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<GetGroupAppointmentInfoTimeItem> getAppointments() {
        return appointments;
    }

    public int getChargeEndTime() {
        return chargeEndTime;
    }

    public int getChargeFullTime() {
        return chargeFullTime;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getChargeTypeName() {
        return chargeTypeName;
    }

    public String getGunName() {
        return gunName;
    }

    public String getGunNo() {
        return gunNo;
    }

    public String getGunNum() {
        return gunNum;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public int getMaxToAppointment() {
        return maxToAppointment;
    }

    public int getNormalToAppointment() {
        return normalToAppointment;
    }

    public String getPlatNum() {
        return platNum;
    }

    public String getPlatNumStr() {
        return platNumStr;
    }

    public String getSerialInStation() {
        return serialInStation;
    }

    public String getSoc() {
        return soc;
    }

    public int getStatus() {
        return status;
    }

    public String getVolRang() {
        return volRang;
    }

    /**
     * Stores the caller's list by reference, without copying it.
     */
    public void setAppointments(ArrayList<GetGroupAppointmentInfoTimeItem> appointments) {
        this.appointments = appointments;
    }

    public void setChargeEndTime(int chargeEndTime) {
        this.chargeEndTime = chargeEndTime;
    }

    public void setChargeFullTime(int chargeFullTime) {
        this.chargeFullTime = chargeFullTime;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setChargeTypeName(String chargeTypeName) {
        this.chargeTypeName = chargeTypeName;
    }

    public void setGunName(String gunName) {
        this.gunName = gunName;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public void setMaxToAppointment(int maxToAppointment) {
        this.maxToAppointment = maxToAppointment;
    }

    public void setNormalToAppointment(int normalToAppointment) {
        this.normalToAppointment = normalToAppointment;
    }

    public void setPlatNum(String platNum) {
        this.platNum = platNum;
    }

    public void setPlatNumStr(String platNumStr) {
        this.platNumStr = platNumStr;
    }

    public void setSerialInStation(String serialInStation) {
        this.serialInStation = serialInStation;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVolRang(String volRang) {
        this.volRang = volRang;
    }
}
