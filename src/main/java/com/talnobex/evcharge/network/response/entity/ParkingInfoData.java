/*
 * Holds one parking relief record deserialized by Gson, each field bound to the JSON key in its
 * SerializedName annotation. It groups the relief rules, the charge figures, the print and upload
 * permissions with their counters, and the plate number, effective time and status. There is no
 * logic beyond getters and setters, so any relation among the counters is left to the server and
 * to callers.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe 预约停车优惠信息
 */

public class ParkingInfoData implements Serializable {
    @SerializedName("reliefType")
    private String reliefType;
    @SerializedName("reliefTerm")
    private String reliefTerm;
    @SerializedName("reliefDesc")
    private String reliefDesc;
    /**
     * isSameTime arrives as a String rather than a boolean, so callers compare its text, and a
     * missing key gives null.
     */
    @SerializedName("isSameTime")
    private String isSameTime;
    /**
     * The charge figures are Strings, so they must be parsed before summing or comparing, and they
     * stay null when absent.
     */
    @SerializedName("chargeAmount")
    private String chargeAmount;
    @SerializedName("chargeTime")
    private String chargeTime;
    @SerializedName("chargeEle")
    private String chargeEle;
    /**
     * canPrint and canUpload are int flags that read 0 when their key is missing, the same as a
     * sent 0.
     */
    @SerializedName("canPrint")
    private int canPrint;
    @SerializedName("canUpload")
    private int canUpload;
    @SerializedName("plateNum")
    private String plateNum;
    /**
     * printCount and printCountRemain are int while printCountLimit is a String, so comparing a
     * count with the limit needs the limit parsed first, for example "5" to 5 before checking 3 <
     * 5.
     */
    @SerializedName("printCount")
    private int printCount;
    @SerializedName("printCountLimit")
    private String printCountLimit;
    @SerializedName("printCountRemain")
    private int printCountRemain;
    /**
     * applyEffectiveTime and status are plain ints with no range enforced in this class.
     */
    @SerializedName("applyEffectiveTime")
    private int applyEffectiveTime;
    @SerializedName("status")
    private int status;

    public int getApplyEffectiveTime() {
        return applyEffectiveTime;
    }

    public int getCanPrint() {
        return canPrint;
    }

    public int getCanUpload() {
        return canUpload;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public String getChargeEle() {
        return chargeEle;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public String getIsSameTime() {
        return isSameTime;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public int getPrintCount() {
        return printCount;
    }

    public String getPrintCountLimit() {
        return printCountLimit;
    }

    public int getPrintCountRemain() {
        return printCountRemain;
    }

    public String getReliefDesc() {
        return reliefDesc;
    }

    public String getReliefTerm() {
        return reliefTerm;
    }

    public String getReliefType() {
        return reliefType;
    }

    public int getStatus() {
        return status;
    }

    public void setApplyEffectiveTime(int applyEffectiveTime) {
        this.applyEffectiveTime = applyEffectiveTime;
    }

    public void setCanPrint(int canPrint) {
        this.canPrint = canPrint;
    }

    public void setCanUpload(int canUpload) {
        this.canUpload = canUpload;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setChargeEle(String chargeEle) {
        this.chargeEle = chargeEle;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public void setIsSameTime(String isSameTime) {
        this.isSameTime = isSameTime;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public void setPrintCountLimit(String printCountLimit) {
        this.printCountLimit = printCountLimit;
    }

    public void setPrintCountRemain(int printCountRemain) {
        this.printCountRemain = printCountRemain;
    }

    public void setReliefDesc(String reliefDesc) {
        this.reliefDesc = reliefDesc;
    }

    public void setReliefTerm(String reliefTerm) {
        this.reliefTerm = reliefTerm;
    }

    public void setReliefType(String reliefType) {
        this.reliefType = reliefType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
