/*
 * Request form of six string fields and three int code fields, each bound to a JSON key by
 * SerializedName, on top of BaseForm's client fields. Strings start null and ints start 0. With a
 * default Gson the null strings are dropped from the JSON, while the three ints are always
 * written, so a flag that was never set goes out as its 0 code.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：
 * 电站运营商申请入盟
 */
public class ApplyAllianceForm extends BaseForm{

    /**
     * Every SerializedName here repeats the Java field name, which pins the JSON key, so renaming
     * a field in Java leaves the key on the wire unchanged.
     */
    @SerializedName("userId")
    private String userId;
    //运营商名称
    @SerializedName("name")
    private String name;
    //联系人
    @SerializedName("contacts")
    private String contacts;
    //联系方式
    @SerializedName("contactPhone")
    private String contactPhone;
    //入盟性质  0:第三方运营商   1:自建站
    @SerializedName("allianceNature")
    private int allianceNature;
    //电站地址
    @SerializedName("stationAddress")
    private String stationAddress;
    //邮箱
    @SerializedName("email")
    private String email;
    //停车位类型 0:非立体车位    1:立体车位
    @SerializedName("parkingSpaceType")
    private int parkingSpaceType;
    //是否安装桩  0:没有桩      1:有桩
    @SerializedName("pileInstall")
    private int pileInstall;

    public int getAllianceNature() {
        return allianceNature;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContacts() {
        return contacts;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public int getParkingSpaceType() {
        return parkingSpaceType;
    }

    public int getPileInstall() {
        return pileInstall;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Accepts any int; the 0 and 1 codes noted on the field are not enforced, so any other value
     * goes into the JSON as given.
     */
    public void setAllianceNature(int allianceNature) {
        this.allianceNature = allianceNature;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This setter has no range check either, so any int is written as given.
     */
    public void setParkingSpaceType(int parkingSpaceType) {
        this.parkingSpaceType = parkingSpaceType;
    }

    public void setPileInstall(int pileInstall) {
        this.pileInstall = pileInstall;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints all nine fields in declaration order; string values are quoted and int values are
     * not.
     */
    @Override
    public String toString() {
        return "ApplyAllianceForm{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", contacts='" + contacts + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", allianceNature=" + allianceNature +
                ", stationAddress='" + stationAddress + '\'' +
                ", email='" + email + '\'' +
                ", parkingSpaceType=" + parkingSpaceType +
                ", pileInstall=" + pileInstall +
                '}';
    }
}
