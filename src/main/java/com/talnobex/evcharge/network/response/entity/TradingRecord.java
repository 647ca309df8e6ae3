/*
 * Holds one transaction record from a response. Gson fills 38 annotated fields covering session
 * details, amounts and discounts, balance changes and print flags, while one boolean, checked, has
 * no annotation. Text fields stay null and numeric fields stay 0 when their key is missing, and
 * toString prints every field in declaration order. The class is Serializable without a declared
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing a field
 * makes earlier serialized copies unreadable.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TradingRecord implements Serializable {

    /**
     * This is the only key in snake case: the JSON uses user_id while the field is userId.
     * Renaming the field is safe, but the annotation value must stay exactly as is.
     */
    @SerializedName("user_id")
    private String userId;

    @SerializedName("chargeTypeName")
    private String chargeTypeName;

    /**
     * createTime, startTime and endTime are strings in whatever format the response uses, so date
     * arithmetic needs a parser that matches that format.
     */
    @SerializedName("createTime")
    private String createTime;

    /**
     * duration is an int while stayDuration and mins are strings, so the two durations need
     * different handling. A missing duration reads as 0.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("endTime")
    private String endTime;

    /**
     * platNum and platNumStr come from separate keys, and neither is derived from the other here.
     */
    @SerializedName("platNum")
    private String platNum;

    @SerializedName("serialInStation")
    private String serialInStation;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("stationName")
    private String stationName;

    /**
     * style and status are plain ints with no constants defined in this class. An absent key gives
     * 0, which looks the same as a 0 that was sent.
     */
    @SerializedName("style")
    private int style;

    /**
     * All amounts are doubles stored exactly as received, and an absent key yields 0.0. This class
     * does not check that actualAmount equals totalAmount minus discountAmount, or any other
     * relation between them.
     */
    @SerializedName("totalAmount")
    private double totalAmount;

    @SerializedName("status")
    private int status;

    /**
     * Charge, stay and service each have an amount field and a discount field, held independently.
     * Any total shown to users must be computed by the caller.
     */
    @SerializedName("chargeAmount")
    private double chargeAmount;

    @SerializedName("chargeDiscount")
    private double chargeDiscount;

    @SerializedName("stayDiscount")
    private double stayDiscount;

    @SerializedName("stayAmount")
    private double stayAmount;

    @SerializedName("serviceCharge")
    private double serviceCharge;

    @SerializedName("serviceDiscount")
    private double serviceDiscount;

    @SerializedName("stayDuration")
    private String stayDuration;

    /**
     * The key serialnum is all lower case, unlike serialInStation, and the annotation must match
     * that spelling exactly.
     */
    @SerializedName("serialnum")
    private String serialnum;

    @SerializedName("platNumStr")
    private String platNumStr;

    /**
     * Key and field are both spelled integrala. Keep the annotation unchanged, since the JSON key
     * must match it letter for letter.
     */
    @SerializedName("integrala")
    private String integrala;

    @SerializedName("discountAmount")
    private double discountAmount;

    @SerializedName("actualAmount")
    private double actualAmount;

    /**
     * gunNo is text here, as in StationPile, so numeric comparison needs parsing first.
     */
    @SerializedName("gunNo")
    private String gunNo;

    @SerializedName("gunName")
    private String gunName;

    /**
     * username and userId come from different keys and are not checked against each other here.
     */
    @SerializedName("username")
    private String username;

    /**
     * balanceChangeType is an int code and balanceChangeAmount a double. No sign or type rule is
     * applied, so both are stored as received.
     */
    @SerializedName("balanceChangeType")
    private int balanceChangeType;

    @SerializedName("balanceChangeAmount")
    private double balanceChangeAmount;

    @SerializedName("changeCause")
    private String changeCause;

    @SerializedName("accountStatus")
    private int accountStatus;

    /**
     * Has no annotation, so Gson's default field naming would bind a JSON key named checked.
     * Otherwise it stays false until setChecked is called.
     */
    private boolean checked;
    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("mins")
    private String mins;

    /**
     * accountDate is another string date, separate from createTime, and is null when absent.
     */
    @SerializedName("accountDate")
    private String accountDate;

    @SerializedName("invoiceMain")
    private String invoiceMain;

    /**
     * isRelief and isPrint are ints, not booleans, so callers compare them to numeric codes. An
     * absent key reads as 0.
     */
    @SerializedName("isRelief")
    private int isRelief;

    @SerializedName("isPrint")
    private int isPrint;

    public String getAccountDate() {
        return accountDate;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public double getBalanceChangeAmount() {
        return balanceChangeAmount;
    }

    public int getBalanceChangeType() {
        return balanceChangeType;
    }

    public String getChangeCause() {
        return changeCause;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public double getChargeDiscount() {
        return chargeDiscount;
    }

    public String getChargeTypeName() {
        return chargeTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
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

    public String getInvoiceMain() {
        return invoiceMain;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public int getIsRelief() {
        return isRelief;
    }

    public String getMins() {
        return mins;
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

    public String getSerialnum() {
        return serialnum;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public double getServiceDiscount() {
        return serviceDiscount;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStationName() {
        return stationName;
    }

    public int getStatus() {
        return status;
    }

    public double getStayAmount() {
        return stayAmount;
    }

    public double getStayDiscount() {
        return stayDiscount;
    }

    public String getStayDuration() {
        return stayDuration;
    }

    public int getStyle() {
        return style;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Returns false for a new instance unless the flag was set or parsed.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setBalanceChangeAmount(double balanceChangeAmount) {
        this.balanceChangeAmount = balanceChangeAmount;
    }

    public void setBalanceChangeType(int balanceChangeType) {
        this.balanceChangeType = balanceChangeType;
    }

    public void setChangeCause(String changeCause) {
        this.changeCause = changeCause;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setChargeDiscount(double chargeDiscount) {
        this.chargeDiscount = chargeDiscount;
    }

    public void setChargeTypeName(String chargeTypeName) {
        this.chargeTypeName = chargeTypeName;
    }

    /**
     * Changes only this object's flag; no other field depends on it.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setInvoiceMain(String invoiceMain) {
        this.invoiceMain = invoiceMain;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public void setIsRelief(int isRelief) {
        this.isRelief = isRelief;
    }

    public void setMins(String mins) {
        this.mins = mins;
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

    public void setSerialnum(String serialnum) {
        this.serialnum = serialnum;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setServiceDiscount(double serviceDiscount) {
        this.serviceDiscount = serviceDiscount;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStayAmount(double stayAmount) {
        this.stayAmount = stayAmount;
    }

    public void setStayDiscount(double stayDiscount) {
        this.stayDiscount = stayDiscount;
    }

    public void setStayDuration(String stayDuration) {
        this.stayDuration = stayDuration;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Builds a new string over all 39 fields on each call. Null text fields print as null
        // inside quotes, for example gunName='null'.
        return "TradingRecord{" +
                "userId='" + userId + '\'' +
                ", chargeTypeName='" + chargeTypeName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", duration=" + duration +
                ", endTime='" + endTime + '\'' +
                ", platNum='" + platNum + '\'' +
                ", serialInStation='" + serialInStation + '\'' +
                ", startTime='" + startTime + '\'' +
                ", stationName='" + stationName + '\'' +
                ", style=" + style +
                ", totalAmount=" + totalAmount +
                ", status=" + status +
                ", chargeAmount=" + chargeAmount +
                ", chargeDiscount=" + chargeDiscount +
                ", stayDiscount=" + stayDiscount +
                ", stayAmount=" + stayAmount +
                ", serviceCharge=" + serviceCharge +
                ", serviceDiscount=" + serviceDiscount +
                ", stayDuration='" + stayDuration + '\'' +
                ", serialnum='" + serialnum + '\'' +
                ", platNumStr='" + platNumStr + '\'' +
                ", integrala='" + integrala + '\'' +
                ", discountAmount=" + discountAmount +
                ", actualAmount=" + actualAmount +
                ", gunNo='" + gunNo + '\'' +
                ", gunName='" + gunName + '\'' +
                ", username='" + username + '\'' +
                ", balanceChangeType=" + balanceChangeType +
                ", balanceChangeAmount=" + balanceChangeAmount +
                ", changeCause='" + changeCause + '\'' +
                ", accountStatus=" + accountStatus +
                ", checked=" + checked +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", mins='" + mins + '\'' +
                ", accountDate='" + accountDate + '\'' +
                ", invoiceMain='" + invoiceMain + '\'' +
                ", isRelief=" + isRelief +
                ", isPrint=" + isPrint +
                '}';
    }
}
