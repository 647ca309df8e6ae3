/*
 * One request body shared by many user actions. Its fields cover login credentials, profile data,
 * device and login details, notice, station, order and blacklist ids, and paging. Each field
 * carries a Gson key equal to its field name, except registId, which is sent as "registerId".
 * Callers set only what an action needs. A default-configured Gson leaves unset strings out, but
 * always writes the int fields, as 0 when unset. isMultipe starts at 1 and has no accessor.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * 用户登陆请求参数
 *
 */
public class UserForm extends BaseForm {
    /**
     * The same serialization version value declared by the other forms here; it takes effect only
     * when the class is serializable.
     */
    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    /**
     * password and newPassword are separate keys, so one request can carry both values.
     */
    @SerializedName("password")
    private String password;
    @SerializedName("newPassword")
    private String newPassword;
    /**
     * The field name and the JSON key differ: Gson reads and writes this value under "registerId",
     * while the getter and setter say registId. Renaming the annotation changes the key that is
     * sent; renaming the field does not.
     */
    @SerializedName("registerId")
    private String registId;
    @SerializedName("verificationCode")
    private String verificationCode;
    /**
     * A single String despite the plural name; combining several ids into it is left to the
     * caller.
     */
    @SerializedName("noticeIds")
    private String noticeIds;
    @SerializedName("stationId")
    private String stationId;
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("blackListItem")
    private String blackListItem;
    /**
     * Page index for list-style actions, 0 until set.
     */
    @SerializedName("packageCurrent")
    private int packageCurrent;
    /**
     * Stored as an int, so it reads 0 when never set; no allowed set of values is checked.
     */
    @SerializedName("sex")
    private int sex;
    /**
     * The birth date is kept as free text, with no format parsing or validation here.
     */
    @SerializedName("birthdate")
    private String birthdate;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headPicUrl")
    private String headPicUrl;
    /**
     * The phone number is text, so leading zeros and symbols are kept as given.
     */
    @SerializedName("phoneNum")
    private String phoneNum;
    /**
     * An int that reads 0 until set, with no range check.
     */
    @SerializedName("sendType")
    private int sendType;
    @SerializedName("imei")
    private String imei;
    /**
     * Latitude and longitude are Strings here, passed through without numeric checks.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("lon")
    private String lon;
    @SerializedName("loginIp")
    private String loginIp;
    /**
     * The only int among the login fields; the others are Strings.
     */
    @SerializedName("loginSdk")
    private int loginSdk;
    @SerializedName("loginBrand")
    private String loginBrand;
    @SerializedName("loginModel")
    private String loginModel;
    @SerializedName("loginVerName")
    private String loginVerName;
    /**
     * The login date is a String, so its format is whatever the caller supplies.
     */
    @SerializedName("loginDate")
    private String loginDate;
    @SerializedName("isThirdParty")
    private String isThirdParty;
    /**
     * The only field with an initializer. No getter or setter in this class touches it, so it
     * stays 1 for objects built through the constructor, and Gson still writes it out.
     */
    @SerializedName("isMultipe")
    private int isMultipe = 1;
    @SerializedName("orderNo")
    private String orderNo;

    /**
     * A no-argument constructor, which Gson can use to create instances; that keeps the isMultipe
     * initializer of 1 on those objects.
     */
    public UserForm() {
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getBlackListItem() {
        return blackListItem;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getImei() {
        return imei;
    }

    public String getIsThirdParty() {
        return isThirdParty;
    }

    public String getLat() {
        return lat;
    }

    public String getLoginBrand() {
        return loginBrand;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public String getLoginModel() {
        return loginModel;
    }

    public int getLoginSdk() {
        return loginSdk;
    }

    public String getLoginVerName() {
        return loginVerName;
    }

    public String getLon() {
        return lon;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNoticeIds() {
        return noticeIds;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPackageCurrent() {
        return packageCurrent;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * Returns the value that Gson sends under the key "registerId".
     */
    public String getRegistId() {
        return registId;
    }

    public int getSendType() {
        return sendType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getSex() {
        return sex;
    }

    public String getStationId() {
        return stationId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBlackListItem(String blackListItem) {
        this.blackListItem = blackListItem;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsThirdParty(String isThirdParty) {
        this.isThirdParty = isThirdParty;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLoginBrand(String loginBrand) {
        this.loginBrand = loginBrand;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public void setLoginModel(String loginModel) {
        this.loginModel = loginModel;
    }

    public void setLoginSdk(int loginSdk) {
        this.loginSdk = loginSdk;
    }

    public void setLoginVerName(String loginVerName) {
        this.loginVerName = loginVerName;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNoticeIds(String noticeIds) {
        this.noticeIds = noticeIds;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPackageCurrent(int packageCurrent) {
        this.packageCurrent = packageCurrent;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setRegistId(String registId) {
        this.registId = registId;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public String toString() {
        // Lists all 29 fields in declaration order. registId appears under its field name rather
        // than its JSON key, and null strings print as 'null'.
        return "UserForm{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", newPassword='" + newPassword + '\'' +
                ", registId='" + registId + '\'' +
                ", verificationCode='" + verificationCode + '\'' +
                ", noticeIds='" + noticeIds + '\'' +
                ", stationId='" + stationId + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", blackListItem='" + blackListItem + '\'' +
                ", packageCurrent=" + packageCurrent +
                ", sex=" + sex +
                ", birthdate='" + birthdate + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headPicUrl='" + headPicUrl + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", sendType=" + sendType +
                ", imei='" + imei + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", loginIp='" + loginIp + '\'' +
                ", loginSdk=" + loginSdk +
                ", loginBrand='" + loginBrand + '\'' +
                ", loginModel='" + loginModel + '\'' +
                ", loginVerName='" + loginVerName + '\'' +
                ", loginDate='" + loginDate + '\'' +
                ", isThirdParty='" + isThirdParty + '\'' +
                ", isMultipe=" + isMultipe +
                ", orderNo='" + orderNo + '\'' +
                '}';
    }
}
