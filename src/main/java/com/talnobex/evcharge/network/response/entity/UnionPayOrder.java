/*
 * Carries the three values of a payment order reply, orderid, txnTime and tn. Gson reads each as
 * text from the key of the same name, and its getter returns it unchanged.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnionPayOrder implements Serializable {

    /**
     * Keys are case-sensitive, so orderid must arrive in lower case to be bound; otherwise the
     * field stays null.
     */
    @SerializedName("orderid")
    private String orderid;
    @SerializedName("txnTime")
    private String txnTime;
    @SerializedName("tn")
    private String tn;

    public String getOrderid() {
        return orderid;
    }

    public String getTn() {
        return tn;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    @Override
    public String toString() {
        return "UnionPayOrder{" +
                "orderid='" + orderid + '\'' +
                ", txnTime='" + txnTime + '\'' +
                ", tn='" + tn + '\'' +
                '}';
    }
}
