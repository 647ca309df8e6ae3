/*
 * Holds one charging-order entry that Gson fills from a server JSON response, with each annotated
 * field bound to the JSON key named in its annotation rather than to the Java field name. Most
 * values arrive as strings, including numbers and status codes. The two minute counters are ints
 * and soc is a boxed Double. The accessors only read and write fields and compute or check
 * nothing, so callers parse and validate values themselves. Two fields carry no annotation and can
 * be changed through their setters after parsing.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so the JVM derives one from the
 * class shape; adding or removing a field changes it, and copies serialized earlier then fail to
 * read back with InvalidClassException.
 */
public class ChargeListInfo implements Serializable {

    /**
     * The annotation string is what must match the server key; a field can be renamed freely as
     * long as its annotation keeps the same key.
     */
    @SerializedName("chargeEndTime")
    private String chargeEndTime;           //充电剩余时间
    /**
     * A missing key leaves this int at 0, so an absent value cannot be told apart from zero
     * minutes; orderMins behaves the same way.
     */
    @SerializedName("chargeMins")
    private int chargeMins;                 //已充电时间(单位:分)
    /**
     * Kept as a String, so checks must compare against strings such as "3"; chargeType.equals(3)
     * compares with an Integer and never matches.
     */
    @SerializedName("chargeType")
    private String chargeType;              //充电方式0:google充电方式 1:卡充电方式 2:车机充电方式 3:APP充电方式
    @SerializedName("current")
    private String current;                 //充电电流(A)
    @SerializedName("freeStayMins")
    private String freeStayMins;            //免费停留时间(分钟)
    @SerializedName("gunName")
    private String gunName;                 //枪名
    @SerializedName("gunNum")
    private String gunNum;                  //枪编号
    @SerializedName("gunStr")
    private String gunStr;                  //桩枪编号 特定公式
    @SerializedName("majorVersion")
    private String majorVersion;            //固件主版本
    @SerializedName("minorVersion")
    private String minorVersion;            //固件小版本号
    /**
     * Like the other status codes here, this is a String that stays null when the key is missing,
     * so writing the literal first, as in "0".equals(onLine), avoids a NullPointerException.
     */
    @SerializedName("onLine")
    private String onLine;                  //设备是否在线 0：在线，1：不在线
    @SerializedName("orderMins")
    private int orderMins;                  //预约剩余时间(单位:分)
    @SerializedName("orderNo")
    private String orderNo;                 //订单号(充电流水号)
    @SerializedName("orderStartTime")
    private String orderStartTime;          //下单开始时间
    /**
     * The class maps no code to a name, so each caller decodes the listed order states itself, and
     * any value outside them passes through unchanged.
     */
    @SerializedName("orderState")
    private String orderState;              //订单状态 1.待支付2预约3充电中
    @SerializedName("physState")
    private String physState;               //物理枪状态 '1：已连接2：超时3：待连接'
    @SerializedName("power")
    private String power;                   //充电功率(W)
    /**
     * Without an annotation, Gson binds this only to a JSON key spelled exactly numIndex;
     * otherwise it stays 0 until setNumIndex is called.
     */
    private int numIndex;
    /**
     * Also unannotated, so it reads false after parsing unless the JSON has a key named cb or
     * setCb changes it.
     */
    private boolean cb;                     //是否被选中
    @SerializedName("serialInStation")
    private String serialInStation;         //充电站编号(充电桩编号)
    /**
     * Boxed Double, so it is null when the key is missing or JSON null; unboxing it into a double,
     * as in getSoc() * 100, then throws NullPointerException, so check for null first.
     */
    @SerializedName("soc")
    private Double soc;                     //	充电进度(%)
    @SerializedName("stationName")
    private String stationName;             //充电站名称
    /**
     * The annotation key uses the same spelling as the field, voltate; changing the spelling in
     * the annotation stops the value from being read.
     */
    @SerializedName("voltate")
    private String voltate;                 //充电电压(V)

    public String getChargeEndTime() {
        return chargeEndTime;
    }

    public int getChargeMins() {
        return chargeMins;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getCurrent() {
        return current;
    }

    public String getFreeStayMins() {
        return freeStayMins;
    }

    public String getGunName() {
        return gunName;
    }

    public String getGunNum() {
        return gunNum;
    }

    public String getGunStr() {
        return gunStr;
    }

    public String getMajorVersion() {
        return majorVersion;
    }

    public String getMinorVersion() {
        return minorVersion;
    }

    public int getNumIndex() {
        return numIndex;
    }

    public String getOnLine() {
        return onLine;
    }

    public int getOrderMins() {
        return orderMins;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPhysState() {
        return physState;
    }

    public String getPower() {
        return power;
    }

    public String getSerialInStation() {
        return serialInStation;
    }

    public Double getSoc() {
        return soc;
    }

    public String getStationName() {
        return stationName;
    }

    public String getVoltate() {
        return voltate;
    }

    public boolean isCb() {
        return cb;
    }

    public void setCb(boolean cb) {
        this.cb = cb;
    }

    public void setChargeEndTime(String chargeEndTime) {
        this.chargeEndTime = chargeEndTime;
    }

    public void setChargeMins(int chargeMins) {
        this.chargeMins = chargeMins;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setFreeStayMins(String freeStayMins) {
        this.freeStayMins = freeStayMins;
    }

    public void setGunName(String gunName) {
        this.gunName = gunName;
    }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
    }

    public void setGunStr(String gunStr) {
        this.gunStr = gunStr;
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion = majorVersion;
    }

    public void setMinorVersion(String minorVersion) {
        this.minorVersion = minorVersion;
    }

    public void setNumIndex(int numIndex) {
        this.numIndex = numIndex;
    }

    public void setOnLine(String onLine) {
        this.onLine = onLine;
    }

    public void setOrderMins(int orderMins) {
        this.orderMins = orderMins;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPhysState(String physState) {
        this.physState = physState;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setSerialInStation(String serialInStation) {
        this.serialInStation = serialInStation;
    }

    public void setSoc(Double soc) {
        this.soc = soc;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setVoltate(String voltate) {
        this.voltate = voltate;
    }

    @Override
    public String toString() {
        // Lists every field, numIndex and cb first, in an order different from declaration; null
        // references print as the text null, and string fields are wrapped in single quotes, so an
        // empty string shows as ''.
        return "ChargeListInfo{" +
                "numIndex=" + numIndex +
                ", cb=" + cb +
                ", orderNo='" + orderNo + '\'' +
                ", orderState='" + orderState + '\'' +
                ", orderMins=" + orderMins +
                ", chargeEndTime='" + chargeEndTime + '\'' +
                ", freeStayMins='" + freeStayMins + '\'' +
                ", chargeType='" + chargeType + '\'' +
                ", stationName='" + stationName + '\'' +
                ", serialInStation='" + serialInStation + '\'' +
                ", gunName='" + gunName + '\'' +
                ", gunNum='" + gunNum + '\'' +
                ", gunStr='" + gunStr + '\'' +
                ", physState='" + physState + '\'' +
                ", soc=" + soc +
                ", power='" + power + '\'' +
                ", current='" + current + '\'' +
                ", voltate='" + voltate + '\'' +
                ", orderStartTime='" + orderStartTime + '\'' +
                ", chargeMins=" + chargeMins +
                ", onLine='" + onLine + '\'' +
                ", majorVersion='" + majorVersion + '\'' +
                ", minorVersion='" + minorVersion + '\'' +
                '}';
    }
}
