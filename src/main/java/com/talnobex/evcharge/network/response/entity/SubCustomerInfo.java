/*
 * Maps one account record from JSON, binding accountBalance, accountId, accountNo, accountStatus
 * and maxAmount to fields of the same name, read and written through plain accessors.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubCustomerInfo implements Serializable {

    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * Balance and maxAmount are doubles, so an absent key reads as 0.0 and binary rounding
     * applies: 0.1 plus 0.2 gives 0.30000000000000004. Round or format these values before display
     * or equality checks.
     */
    @SerializedName("accountBalance")
    private double accountBalance;
    @SerializedName("accountId")
    private String accountId;
    @SerializedName("accountNo")
    private String accountNo;
    /**
     * A missing accountStatus reads as 0, like any absent int key.
     */
    @SerializedName("accountStatus")
    private int accountStatus;
    @SerializedName("maxAmount")
    private double maxAmount;

    public double getAccountBalance() {
        return accountBalance;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }
}
