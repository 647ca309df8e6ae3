/*
 * Holds an organisation's invoice configuration as sent by the server: String settings for
 * electronic, general paper and special paper invoices, minimum and maximum counts, a billing time
 * limit, postage switches and amount, and a list of serial numbers. Gson fills each annotated
 * field from its key. serialnumList has no annotation, so under Gson's default naming it is
 * matched by its field name as written; it can also be set through its setter. The class keeps
 * values as given, with no checks between them such as minCount not exceeding maxCount.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and any field
 * change breaks reading instances serialized before that change.
 */
public class InvoiceSetting implements Serializable {

    @SerializedName("billTimeLimit")
    private String billTimeLimit;
    @SerializedName("eleInvoice")
    private String eleInvoice;
    @SerializedName("id")
    private String id;

    /**
     * isPostBalance, isPostForward and isPostFree are ints, not booleans. Gson therefore expects
     * JSON numbers here and fails on a JSON true or false; a missing key reads as 0.
     */
    @SerializedName("isPostBalance")
    private int isPostBalance;
    @SerializedName("isPostForward")
    private int isPostForward;
    @SerializedName("isPostFree")
    private int isPostFree;
    /**
     * maxCount and minCount are boxed Doubles, so either one is null when the server leaves it
     * out. Compare them only after a null check.
     */
    @SerializedName("maxCount")
    private Double maxCount;
    @SerializedName("minCount")
    private Double minCount;
    @SerializedName("orgId")
    private String orgId;
    @SerializedName("orgName")
    private String orgName;
    @SerializedName("paperGeneralInvoice")
    private String paperGeneralInvoice;
    @SerializedName("paperSpecialInvoice")
    private String paperSpecialInvoice;
    /**
     * A primitive int, so an absent postFreeAmount reads as 0.
     */
    @SerializedName("postFreeAmount")
    private int postFreeAmount;

    private List<String> serialnumList;

    public String getBillTimeLimit() {
        return billTimeLimit;
    }

    public String getEleInvoice() {
        return eleInvoice;
    }

    public String getId() {
        return id;
    }

    public int getIsPostBalance() {
        return isPostBalance;
    }

    public int getIsPostForward() {
        return isPostForward;
    }

    public int getIsPostFree() {
        return isPostFree;
    }

    public Double getMaxCount() {
        return maxCount;
    }

    public Double getMinCount() {
        return minCount;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPaperGeneralInvoice() {
        return paperGeneralInvoice;
    }

    public String getPaperSpecialInvoice() {
        return paperSpecialInvoice;
    }

    public int getPostFreeAmount() {
        return postFreeAmount;
    }

    public List<String> getSerialnumList() {
        return serialnumList;
    }

    public void setBillTimeLimit(String billTimeLimit) {
        this.billTimeLimit = billTimeLimit;
    }

    public void setEleInvoice(String eleInvoice) {
        this.eleInvoice = eleInvoice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPostBalance(int isPostBalance) {
        this.isPostBalance = isPostBalance;
    }

    public void setIsPostForward(int isPostForward) {
        this.isPostForward = isPostForward;
    }

    public void setIsPostFree(int isPostFree) {
        this.isPostFree = isPostFree;
    }

    public void setMaxCount(Double maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(Double minCount) {
        this.minCount = minCount;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPaperGeneralInvoice(String paperGeneralInvoice) {
        this.paperGeneralInvoice = paperGeneralInvoice;
    }

    public void setPaperSpecialInvoice(String paperSpecialInvoice) {
        this.paperSpecialInvoice = paperSpecialInvoice;
    }

    public void setPostFreeAmount(int postFreeAmount) {
        this.postFreeAmount = postFreeAmount;
    }

    public void setSerialnumList(List<String> serialnumList) {
        this.serialnumList = serialnumList;
    }

    /**
     * Prints all fourteen fields in an order of its own. postFreeAmount is an int but is wrapped
     * in single quotes like the Strings, for example postFreeAmount='0'.
     */
    @Override
    public String toString() {
        return "InvoiceSetting{" +
                "id='" + id + '\'' +
                ", orgId='" + orgId + '\'' +
                ", eleInvoice='" + eleInvoice + '\'' +
                ", paperGeneralInvoice='" + paperGeneralInvoice + '\'' +
                ", paperSpecialInvoice='" + paperSpecialInvoice + '\'' +
                ", maxCount=" + maxCount +
                ", minCount=" + minCount +
                ", orgName='" + orgName + '\'' +
                ", billTimeLimit='" + billTimeLimit + '\'' +
                ", isPostBalance=" + isPostBalance +
                ", isPostForward=" + isPostForward +
                ", isPostFree=" + isPostFree +
                ", postFreeAmount='" + postFreeAmount + '\'' +
                ", serialnumList=" + serialnumList +
                '}';
    }
}
