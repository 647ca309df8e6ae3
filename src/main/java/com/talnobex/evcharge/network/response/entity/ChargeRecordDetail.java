/*
 * Holds the detail of one finished charging record, filled by Gson from a JSON response, with each
 * field tied to the key in its annotation. Money and energy figures are doubles and the bill state
 * and stop reason are int codes. The two durations differ in type: one is an int and the other a
 * double. Times, names and ids are strings kept as received. The class only stores values: the
 * total, charge, service, stay and discount amounts all come from the server, and none is derived
 * from the others here.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//充电详单信息
public class ChargeRecordDetail implements Serializable {

    /**
     * A missing key leaves 0, which is also one of the listed codes, so an absent value cannot be
     * told apart from that state.
     */
    @SerializedName("accountStatus")
    private int accountStatus;              //账单状态 0:已出账 1:待出账
    /**
     * Amounts are binary doubles, so arithmetic can show rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; format to a fixed number of decimals when displaying sums.
     */
    @SerializedName("chargeAmount")
    private double chargeAmount;            //充电费用(元)
    /**
     * The key is spelled chargeElctricity in the annotation, and that exact string is what binds
     * the JSON value, so it must stay as is even if the field is renamed.
     */
    @SerializedName("chargeElctricity")
    private double chargeElctricity;        //充电电量(度)
    /**
     * The raw int is kept and never mapped to a name here; a code outside the listed range passes
     * through unchanged, and a missing key reads as 0.
     */
    @SerializedName("chargeStopType")
    private int chargeStopType;             //停止充电类型 0:正常 1:满溢 2:急停  3:连接中断 4:绝缘故障 5:输出连接件故障 6:电流不匹配 7:车辆位置检测故障 8:CC2异常中断  9:充电桩急停 10:达到用户设定充电金额',
    /**
     * A String although its comment lists numeric codes; whatever text the server sends is stored
     * as is, and it is null when absent.
     */
    @SerializedName("chargeTypeName")
    private String chargeTypeName;          //充电方式 '0:google充电方式 1:卡充电方式 2:车机充电方式 3:APP充电方式',
    /**
     * The field spelling disCountDetail differs from the JSON key discountDetail; the annotation
     * makes the binding, the accessors follow the field spelling, and the value is null when the
     * key is absent.
     */
    @SerializedName("discountDetail")
    private DisCountDetail disCountDetail;  //折扣信息
    @SerializedName("discountAmount")
    private double discountAmount;          //优惠费用(元)
    /**
     * duration is an int while stayDuration below is a double, so duration never holds fractions
     * of a minute but stayDuration may.
     */
    @SerializedName("duration")
    private int duration;                   //充电时长(单位:分)
    @SerializedName("endTime")
    private String endTime;                 //充电结束时间
    @SerializedName("leaveTime")
    private String leaveTime;               //开始滞留时间
    @SerializedName("evaluation")
    private String evaluation;              //评价
    @SerializedName("gunName")
    private String gunName;                 //充电枪名称
    @SerializedName("gunNo")
    private String gunNo;                   //充电枪编号(特殊加密生成)
    /**
     * Stored as text, so numeric use needs parsing; Integer.parseInt throws NumberFormatException
     * on null or on non-digit text.
     */
    @SerializedName("integrala")
    private String integrala;               //获得积分
    /**
     * One String as received; the class does not split it into separate entries.
     */
    @SerializedName("pictures")
    private String pictures;                //图片
    @SerializedName("pileTypeName")
    private String pileTypeName;            //充电终端类型(快充/慢充)
    @SerializedName("serialInStation")
    private String serialInStation;         //充电桩编号
    @SerializedName("serialnum")
    private String serialnum;               //充电流水号
    @SerializedName("serviceCharge")
    private double serviceCharge;           //服务费用(元)
    /**
     * A primitive int, so a missing key reads as 0.
     */
    @SerializedName("star")
    private int star;                       //评分
    @SerializedName("startTime")
    private String startTime;               //充电开始时间
    @SerializedName("stationName")
    private String stationName;             //充电站名称
    @SerializedName("stayAmount")
    private double stayAmount;              //滞留费用
    @SerializedName("stayDuration")
    private double stayDuration;            //滞留时长(单位:分)
    @SerializedName("totalAmount")
    private double totalAmount;             //总共费用

    public int getAccountStatus() {
        return accountStatus;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public double getChargeElctricity() {
        return chargeElctricity;
    }

    public int getChargeStopType() {
        return chargeStopType;
    }

    public String getChargeTypeName() {
        return chargeTypeName;
    }

    public DisCountDetail getDisCountDetail() {
        return disCountDetail;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public String getGunName() {
        return gunName;
    }

    public String getGunNo() {
        return gunNo;
    }

    public String getIntegrala() {
        return integrala;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getPictures() {
        return pictures;
    }

    public String getPileTypeName() {
        return pileTypeName;
    }

    public String getSerialInStation() {
        return serialInStation;
    }

    public String getSerialnum() {
        return serialnum;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public int getStar() {
        return star;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStationName() {
        return stationName;
    }

    public double getStayAmount() {
        return stayAmount;
    }

    public double getStayDuration() {
        return stayDuration;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setChargeElctricity(double chargeElctricity) {
        this.chargeElctricity = chargeElctricity;
    }

    public void setChargeStopType(int chargeStopType) {
        this.chargeStopType = chargeStopType;
    }

    public void setChargeTypeName(String chargeTypeName) {
        this.chargeTypeName = chargeTypeName;
    }

    public void setDisCountDetail(DisCountDetail disCountDetail) {
        this.disCountDetail = disCountDetail;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public void setGunName(String gunName) {
        this.gunName = gunName;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public void setIntegrala(String integrala) {
        this.integrala = integrala;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setPileTypeName(String pileTypeName) {
        this.pileTypeName = pileTypeName;
    }

    public void setSerialInStation(String serialInStation) {
        this.serialInStation = serialInStation;
    }

    public void setSerialnum(String serialnum) {
        this.serialnum = serialnum;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStayAmount(double stayAmount) {
        this.stayAmount = stayAmount;
    }

    public void setStayDuration(double stayDuration) {
        this.stayDuration = stayDuration;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        // Starts with serialnum and prints the nested discount detail through its own toString, or
        // the text null when absent.
        return "ChargeRecordDetail{" +
                "serialnum='" + serialnum + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", duration=" + duration +
                ", leaveTime='" + leaveTime + '\'' +
                ", stayDuration=" + stayDuration +
                ", totalAmount=" + totalAmount +
                ", chargeAmount=" + chargeAmount +
                ", stayAmount=" + stayAmount +
                ", discountAmount=" + discountAmount +
                ", chargeElctricity=" + chargeElctricity +
                ", chargeStopType=" + chargeStopType +
                ", evaluation='" + evaluation + '\'' +
                ", integrala='" + integrala + '\'' +
                ", star=" + star +
                ", chargeTypeName='" + chargeTypeName + '\'' +
                ", pileTypeName='" + pileTypeName + '\'' +
                ", stationName='" + stationName + '\'' +
                ", serialInStation='" + serialInStation + '\'' +
                ", pictures='" + pictures + '\'' +
                ", serviceCharge=" + serviceCharge +
                ", gunNo='" + gunNo + '\'' +
                ", gunName='" + gunName + '\'' +
                ", accountStatus=" + accountStatus +
                ", disCountDetail=" + disCountDetail +
                '}';
    }
}
