/*
 * Holds one charge-log entry for a pile, read from JSON: integer codes, identifiers and counts,
 * float money and profit, and three strings. Gson builds it through the implicit no-argument
 * constructor, so the String initializers run first; a missing key then leaves "" instead of null,
 * while numbers fall back to 0. The class only stores values and converts nothing.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 充电记录
 */
public class GetMyPilesChargeLogItem implements Serializable {


    /**
     * serialVersionUID : 2670605773581994764
     */

    private static final long serialVersionUID = 2670605773581994764L;
    @SerializedName("chargeStyle")
    private int chargeStyle;
    @SerializedName("duration")
    private int duration;
    @SerializedName("groupId")
    private int groupId;
    /**
     * money and profit are floats, which hold about seven significant digits, so a value such as
     * 123456.78 is stored as 123456.78125 and sums drift; round before display.
     */
    @SerializedName("money")
    private float money;
    @SerializedName("numberInGroup")
    private int numberInGroup;
    @SerializedName("pileId")
    private int pileId;
    @SerializedName("profit")
    private float profit;
    @SerializedName("remainder")
    private int remainder;
    /**
     * status and style are plain ints with no constants defined here, and 0 appears both when the
     * server sends 0 and when the key is absent.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("style")
    private int style;
    @SerializedName("userName")
    private String userName = "";
    @SerializedName("groupName")
    private String groupName = "";
    /**
     * startTime is a string here, unlike the Long in the appointment item, so its format is
     * whatever the server sends; this class does not parse it.
     */
    @SerializedName("startTime")
    private String startTime = "";

    public int getChargeStyle() {
        return chargeStyle;
    }

    public int getDuration() {
        return duration;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public float getMoney() {
        return money;
    }

    public int getNumberInGroup() {
        return numberInGroup;
    }

    public int getPileId() {
        return pileId;
    }

    public float getProfit() {
        return profit;
    }

    public int getRemainder() {
        return remainder;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getStyle() {
        return style;
    }

    public String getUserName() {
        return userName;
    }

    public void setChargeStyle(int chargeStyle) {
        this.chargeStyle = chargeStyle;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setNumberInGroup(int numberInGroup) {
        this.numberInGroup = numberInGroup;
    }

    public void setPileId(int pileId) {
        this.pileId = pileId;
    }

    public void setProfit(float profit) {
        this.profit = profit;
    }

    public void setRemainder(int remainder) {
        this.remainder = remainder;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
