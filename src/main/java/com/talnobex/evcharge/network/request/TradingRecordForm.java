/*
 * Carries a customer id, a user id, a start time, an end time and paging values for a transaction
 * history query. Each field maps to a Gson key with the same name as the field. Nothing here
 * checks that startTime comes before endTime. Times that are never set stay 0, as do the int
 * paging fields.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description：交易流水请求参数实体
 *
 */
public class TradingRecordForm extends BaseForm implements Serializable {
    @SerializedName("customerId")
    private String customerId;
    /**
     * Declared as long rather than int, so values beyond the int range fit; the time unit is not
     * fixed by this class.
     */
    @SerializedName("endTime")
    private long endTime;
    /**
     * The page index and page size are ints that read 0 until set; no lower bound is checked.
     */
    @SerializedName("packageCurrent")
    private int packageCurrent;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("userId")
    private String userId;


    public String getCustomerId() {
        return customerId;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPackageCurrent() {
        return packageCurrent;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPackageCurrent(int packageCurrent) {
        this.packageCurrent = packageCurrent;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declaration. Numbers print bare, and
        // strings print inside quotes.
        return "TradingRecordForm{" +
                "pageSize=" + pageSize +
                ", endTime=" + endTime +
                ", startTime=" + startTime +
                ", packageCurrent=" + packageCurrent +
                ", userId='" + userId + '\'' +
                '}';
    }
}
