/*
 * Holds one customer account record read from a JSON response, with each field bound to its JSON
 * key through Gson's SerializedName. It is Serializable, so it can be written to a stream or
 * passed between components. Gson fills the fields directly, so a key missing from the response
 * leaves numeric fields at zero and String fields at null. The getters and setters only read and
 * replace these values, without checks or conversion.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerInfo implements Serializable {

    /**
     * Fixed stream identifier, so serialized copies still load after compatible field changes.
     * Several other classes in this package use the same number; that does not clash, because Java
     * matches the identifier per class name.
     */
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * balance, maxAmount and childBalance are doubles, so arithmetic on them carries binary
     * floating-point rounding; for example 0.1 + 0.2 gives 0.30000000000000004, so round before
     * comparing or displaying.
     */
    @SerializedName("balance")
    private double balance;
    @SerializedName("id")
    private String id;
    @SerializedName("childCount")
    private int childCount;
    @SerializedName("name")
    private String name;
    @SerializedName("tel")
    private String tel;
    @SerializedName("contacts")
    private String contacts;
    @SerializedName("username")
    private String username;
    /**
     * createTime is a bare long with no unit enforced here, and it stays 0 when the response omits
     * it, so 0 cannot be told apart from a missing key.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("type")
    private int type;
    @SerializedName("status")
    private int status;
    @SerializedName("userType")
    private int userType;
    @SerializedName("maxAmount")
    private double maxAmount;
    /**
     * isLimitCount is declared double, and its getter and setter keep that type, so a JSON integer
     * such as 1 is read as 1.0.
     */
    @SerializedName("isLimitCount")
    private double isLimitCount;
    @SerializedName("childBalance")
    private double childBalance;
    @SerializedName("orgName")
    private String orgName;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public double getChildBalance() {
        return childBalance;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setChildBalance(double childBalance) {
        this.childBalance = childBalance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserType() {
        return userType;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getIsLimitCount() {
        return isLimitCount;
    }

    public void setIsLimitCount(double isLimitCount) {
        this.isLimitCount = isLimitCount;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }
}
